/*
 * Small UI helpers: toasts posted through the application's handler so that any thread can call
 * them, a check for an 11-digit mobile number, and dp-to-pixel conversion using the app context's
 * display density.
 */
package com.dortera.ppjmw.util;

import android.widget.Toast;

import com.dortera.ppjmw.MainApplication;

import java.util.regex.Pattern;

/**
 * 通用界面工具
 */
public class UIUtils {

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 在主线程弹出 Toast，可在任意线程调用
     *
     * @param isLong true 为长时间显示
     */
    public static void toast(final String msg, final boolean isLong) {
        MainApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.context, msg,
                        isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 判断是否为手机号
     */
    public static boolean isPhone(String phone) {
        // matches() requires the whole string to fit the pattern, so a number with spaces or a
        // country prefix is rejected.
        return PHONE.matcher(phone).matches();
    }

    public static int dp2px(int dp) {
        float density = MainApplication.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
