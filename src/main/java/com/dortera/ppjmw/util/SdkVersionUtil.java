/*
 * Reads one application meta-data value from the package manager and returns it as text.
 */
package com.dortera.ppjmw.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 AndroidManifest 中 application 的 meta-data
 */
public class SdkVersionUtil {

    /**
     * 读不到时返回 ""
     */
    public static String getAppMetaData(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object o = info.metaData.get(key);
                if (o != null) {
                    // toString turns any stored type into text, so integer meta-data 5 comes back
                    // as "5".
                    value = o.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
