package com.dortera.ppjmw.util.navigation;

import android.app.Application;

import com.dortera.ppjmw.MainApplication;

public class AppGlobals {

    public static Application getApplication() {
        if (MainApplication.context instanceof Application) {
            return (Application) MainApplication.context;
        }
        // MainApplication 还没初始化时，取当前进程的 Application
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
