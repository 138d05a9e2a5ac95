/*
 * Gson-mapped shape of the bottom navigation bar config: active and inactive colors shared by all
 * tabs, plus one entry per tab.
 */
package com.dortera.ppjmw.util.bean;

import java.util.List;

/**
 * 底部导航栏配置 (assets/main_tabs_config.json)
 */
public class BottomBar {
    public String activeColor;
    public String inActiveColor;
    public List<Tabs> tabs;

    public static class Tabs {
        public boolean enable;
        public String pageUrl;
        public int index;
        public String title;
        public int size;
        public String tintColor;
    }
}
