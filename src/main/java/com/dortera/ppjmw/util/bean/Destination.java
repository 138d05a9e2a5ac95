/*
 * One Gson-mapped value of AppConfig's destination map; isIsFragment simply returns the isFragment
 * field.
 */
package com.dortera.ppjmw.util.bean;

/**
 * 导航目的地配置 (assets/destination.json 的一项)
 */
public class Destination {
    public int id;
    public String clazName;
    public String pageUrl;
    public boolean asStarter;
    public boolean isFragment;

    public boolean isIsFragment() {
        return isFragment;
    }
}
