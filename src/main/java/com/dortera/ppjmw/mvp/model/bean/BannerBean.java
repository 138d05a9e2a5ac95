package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * Ads of one group (searchAds). link holds a brand id or an industry link, as a string.
 */
public class BannerBean {

    private String code;
    private List<ObjectBean> object;

    public String getCode() {
        return code;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private String imgurl;
        private String showname;
        private String link;

        public String getImgurl() {
            return imgurl;
        }

        public String getShowname() {
            return showname;
        }

        public String getLink() {
            return link;
        }
    }
}
