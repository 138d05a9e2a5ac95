/*
 * Shows a fixed message in a DialogStyle dialog; tapping the OK view reports true to the
 * registered listener and then dismisses the dialog.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;

/**
 * 提示框：点确定回调 true 并关闭
 */
public class PromptBoxDialog extends Dialog {

    private String msg;
    /**
     * Set through setConsultationListener before the user can tap OK, because the click handler
     * calls it directly.
     */
    private DialogListener<Boolean> mDialogListener;

    public PromptBoxDialog(Context context, String msg) {
        super(context, R.style.DialogStyle);
        this.msg = msg;
    }

    public void setConsultationListener(DialogListener<Boolean> mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_box);
        TextView tvContent = findViewById(R.id.tv_prompt_content);
        tvContent.setText(msg);
        findViewById(R.id.tv_prompt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and receives this dialog as its first argument.
                mDialogListener.onClick(PromptBoxDialog.this, true);
                dismiss();
            }
        });
    }
}
