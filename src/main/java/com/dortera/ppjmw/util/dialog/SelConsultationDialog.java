/*
 * Confirmation dialog showing a name and a phone number, with two actions that each report a
 * boolean to the registered listener and then dismiss. The text views are looked up in onCreate,
 * so they exist only once the dialog has been created. Callers therefore show the dialog first and
 * fill it afterwards.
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
 * 提交咨询前确认姓名和手机号。确认提交回调 true，重新登录回调 false，然后关闭。
 * setContent 要在 show() 之后调用。
 */
public class SelConsultationDialog extends Dialog {

    /**
     * Called by both buttons, so it must be registered before the dialog is shown.
     */
    private DialogListener<Boolean> mDialogListener;
    private TextView tvName;
    private TextView tvPhone;

    public SelConsultationDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setConsultationListener(DialogListener<Boolean> mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sel_consultation);
        // Kept as fields because setContent fills them after creation.
        tvName = findViewById(R.id.tv_sel_con_name);
        tvPhone = findViewById(R.id.tv_sel_con_phone);
        findViewById(R.id.tv_sel_con_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogListener.onClick(SelConsultationDialog.this, true);
                dismiss();
            }
        });
        findViewById(R.id.tv_sel_con_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogListener.onClick(SelConsultationDialog.this, false);
                dismiss();
            }
        });
    }

    public void setContent(String name, String phone) {
        // Each value gets a fixed label prefix; a null name is shown as the text null.
        tvName.setText("姓名：" + name);
        tvPhone.setText("手机号：" + phone);
    }
}
