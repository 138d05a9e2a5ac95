/*
 * Countdown for a code-send button. While it runs, the view is disabled and shows the remaining
 * seconds; at the end it shows a retry label and is enabled again. The context is not kept.
 */
package com.dortera.ppjmw.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时中不能再点
        mTextView.setEnabled(false);
        // Integer division drops the fraction: 59500 ms shows "59s后重发".
        mTextView.setText(millisUntilFinished / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
