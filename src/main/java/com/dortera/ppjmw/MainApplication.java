/*
 * Starts process-wide services when the app launches: ARouter routing with logging and debug mode
 * on, a static application context and main-thread Handler, and JPush in debug mode. getOrgin
 * reads the JPUSH_CHANNEL meta-data through that static context and maps it to an origin code.
 */
package com.dortera.ppjmw;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.util.SdkVersionUtil;

public class MainApplication extends Application {
    public static  android.os.Handler handler;
    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
        // Set here and read by getOrgin, so getOrgin cannot work before onCreate has run.
        context=getApplicationContext();
        handler=new android.os.Handler();
        jiGuang();
    }

    // 初始化极光推送
    public void jiGuang(){
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    // 配置 AROUTER
    public void initARouter() {
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
    }


    /**
     * 获取渠道值
     */
    public static String getOrgin() {
        String orign = "";

        String JPUSH_CHANNEL = SdkVersionUtil.getAppMetaData(MainApplication.context, "JPUSH_CHANNEL");
        // Unknown or missing channels fall back to "1-3", the same code as huawei; e.g. "xiaomi"
        // gives "4-3".
        if ("huawei".equals(JPUSH_CHANNEL)) {
            orign = "1-3";
        } else if ("vivo".equals(JPUSH_CHANNEL)) {
            orign = "2-3";
        } else if ("oppo".equals(JPUSH_CHANNEL)) {
            orign = "3-3";
        } else if ("xiaomi".equals(JPUSH_CHANNEL)) {
            orign = "4-3";
        } else if ("baidu".equals(JPUSH_CHANNEL)) {
            orign = "5-3";
        } else if ("yingyongbao".equals(JPUSH_CHANNEL)) {
            orign = "6-3";
        } else {
            orign = "1-3";
        }
        return orign;
    }
}
