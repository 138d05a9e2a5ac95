/*
 * Static wrappers around one private preferences file holding the logged-in phone, name, first-run
 * flag, zone, cost and chosen industry ids. Getters fall back to "" or true when nothing is
 * stored. Setters write with apply(), so later reads see the value at once while the disk write
 * happens in the background.
 */
package com.dortera.ppjmw.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户信息
 */
public class SharedPreferencesHelper {

    /**
     * Changing this name or any key below loses access to values already saved under the old one.
     */
    private static final String FILE_NAME = "user_info";

    private static final String KEY_PHONE = "phone";
    private static final String KEY_NAME = "name";
    private static final String KEY_FIRST = "first";
    private static final String KEY_ZONE = "zone";
    private static final String KEY_COST = "cost";
    private static final String KEY_INDUSTRY_ID = "industryId";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserPhone(Context context) {
        return getSp(context).getString(KEY_PHONE, "");
    }

    public static void setSavePhone(Context context, String phone) {
        getSp(context).edit().putString(KEY_PHONE, phone).apply();
    }

    public static String getUserName(Context context) {
        return getSp(context).getString(KEY_NAME, "");
    }

    public static void setSaveName(Context context, String name) {
        getSp(context).edit().putString(KEY_NAME, name).apply();
    }

    /**
     * 是否第一次启动，默认 true
     */
    public static boolean getUserNameFrist(Context context) {
        return getSp(context).getBoolean(KEY_FIRST, true);
    }

    public static void setSaveUserFirst(Context context, boolean first) {
        getSp(context).edit().putBoolean(KEY_FIRST, first).apply();
    }

    /**
     * This class has no setter for zone, so this returns "" unless something else writes that key.
     */
    public static String getUserZone(Context context) {
        return getSp(context).getString(KEY_ZONE, "");
    }

    public static String getUserCost(Context context) {
        return getSp(context).getString(KEY_COST, "");
    }

    public static void setSaveCost(Context context, String cost) {
        getSp(context).edit().putString(KEY_COST, cost).apply();
    }

    public static String getUserIndustryId(Context context) {
        return getSp(context).getString(KEY_INDUSTRY_ID, "");
    }

    /**
     * The ids go in as one string, for example "3,7", and BrandsConcernActivity passes it to the
     * search as is.
     */
    public static void setSaveIndustryId(Context context, String industryId) {
        getSp(context).edit().putString(KEY_INDUSTRY_ID, industryId).apply();
    }
}
