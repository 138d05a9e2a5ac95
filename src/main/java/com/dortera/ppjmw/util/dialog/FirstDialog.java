/*
 * Shows a notice with yes and no buttons and a tappable coloured range inside its info text. Each
 * tap is reported to an optional DialogListener as "yes", "no" or "info". The yes and no buttons
 * also dismiss the dialog, while the info range leaves it open.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;

public class FirstDialog extends Dialog {

    @BindView(R.id.first_yes)
    TextView yesTv;
    @BindView(R.id.first_no)
    TextView noTv;
    @BindView(R.id.first_info)
    TextView infoTv;
    private DialogListener mDialogListener;
    private Context mContext;

    public FirstDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Uses R.style.FirstDialogStyle as the theme.
     */
    public FirstDialog(Context context) {
        this(context, R.style.FirstDialogStyle);
        mContext = context;

    }

    public void setConsultationListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_first);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Both spans cover characters 22 up to 35 of the layout's text, end excluded, so that text
        // must be at least 35 characters long or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(infoTv.getText());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#f93b00"));
        builder.setSpan(redSpan, 22, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps inside infoTv to the ClickableSpan; without it the range
        // would be coloured but not respond.
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), 22, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTv.setText(builder);
        // Colour drawn behind the range while it is pressed.
        infoTv.setHighlightColor(Color.parseColor("#333333"));
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onClick(FirstDialog.this, "yes");
                }
                dismiss();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onClick(FirstDialog.this, "no");
                }
                dismiss();
            }
        });
    }


    /**
     * Tappable part of infoTv that reports "info" without dismissing.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View view) {
            if (mDialogListener != null) {
                mDialogListener.onClick(FirstDialog.this, "info");
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#f93b00"));

        }
    }
}
