/*
 * Message dialog whose OK view only dismisses it; showDialog swaps in a new message and then shows
 * the dialog.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortera.ppjmw.R;

/**
 * 提示框：一段文字加一个确定按钮，点确定关闭。
 */
public class TipsDialog extends Dialog {

    private String msg;
    /**
     * Kept so that showDialog can change the text of a dialog that has already been created.
     */
    private TextView tvContent;

    public TipsDialog(Context context, String msg, Activity activity) {
        super(context, R.style.DialogStyle);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        tvContent = findViewById(R.id.tv_tips_content);
        tvContent.setText(msg);
        findViewById(R.id.tv_tips_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示提示文字
     */
    public void showDialog(String msg) {
        // Stored so that, on a first show, onCreate applies this message.
        this.msg = msg;
        show();
        // Set after show(), because the first show() runs onCreate and creates tvContent; on later
        // calls this replaces the old text.
        tvContent.setText(msg);
    }
}
