package com.dortera.ppjmw.banner.bean;

/**
 * 轮播图的一项
 */
public class DataBean {
    public String imageUrl;
    // 首页轮播里是品牌 id (banner 的 link)
    public String bid;

    public DataBean(String imageUrl, String title, int viewType, String bid) {
        this.imageUrl = imageUrl;
        this.bid = bid;
    }
}
