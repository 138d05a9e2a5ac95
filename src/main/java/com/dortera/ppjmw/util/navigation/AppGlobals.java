/*
 * Returns the app-wide context cast to Application, which AppConfig uses to reach the assets.
 */
package com.dortera.ppjmw.util.navigation;

import android.app.Application;

import com.dortera.ppjmw.MainApplication;

public class AppGlobals {

    // MainApplication.context 是 getApplicationContext()，即 Application 本身
    public static Application getApplication() {
        return (Application) MainApplication.context;
    }
}
