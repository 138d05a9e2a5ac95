/*
 * Loads the navigation configuration from two asset JSON files on first request and caches each
 * result in a static field, so later calls return the same objects. parseFile reads an asset as
 * UTF-8 through the Application that AppGlobals supplies. Gson then turns the text into a
 * name-to-Destination map or a BottomBar.
 */
package com.dortera.ppjmw.util.navigation;

import android.content.res.AssetManager;

import com.dortera.ppjmw.util.bean.BottomBar;
import com.dortera.ppjmw.util.bean.Destination;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取 assets 里的导航配置：destination.json (目的地) 和 main_tabs_config.json (底部导航栏)
 */
public class AppConfig {
    private static Map<String, Destination> sDestConfig;
    private static BottomBar sBottomBar;

    public static Map<String, Destination> getsDestConfig() {
        if (sDestConfig == null) {
            String content = parseFile("destination.json");
            // LinkedHashMap 保持文件里的顺序
            sDestConfig = new Gson().fromJson(content,
                    new TypeToken<LinkedHashMap<String, Destination>>() {
                    }.getType());
        }
        // Every caller shares this one map instance, so any change made to it is seen app-wide.
        return sDestConfig;
    }

    public static BottomBar getsBottomBar() {
        if (sBottomBar == null) {
            String content = parseFile("main_tabs_config.json");
            sBottomBar = new Gson().fromJson(content, BottomBar.class);
        }
        return sBottomBar;
    }

    private static String parseFile(String fileName) {
        // Needs MainApplication.context to be set already, since AppGlobals casts it to
        // Application.
        AssetManager assets = AppGlobals.getApplication().getAssets();
        StringBuilder builder = new StringBuilder();
        try {
            InputStream stream = assets.open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined directly; JSON needs
                // no whitespace between its tokens.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On an IOException the stack trace is printed and whatever was read so far, possibly
            // nothing, is returned to the Gson parse.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
