/*
 * Gson target of a brand search page. code is the reply status; each ObjectBean is one brand card
 * with its id, VIP flag, logo, name, service, city, investment text and counts.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * A page of searchBrand results; total counts all matches, not only this page.
 */
public class BrandSearchBean {

    private String code;
    private int total;
    private List<ObjectBean> object;

    /**
     * Kept as text, so a caller has to compare it as a string rather than as a number.
     */
    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Gson fills these private fields by JSON key name. A key missing from the reply leaves 0,
     * false or null.
     */
    public static class ObjectBean {

        /**
         * Brand id, the same int type that AllDataModel.getShowBrand takes for a brand.
         */
        private int bid;
        private boolean vip;
        private String logo;
        private String brandname;
        private String service;
        private String city;
        private String suminvest;//投资金额, 字符串
        private int messageNum;//申请数量
        private int shopqts;
        private int hitn;//浏览量

        public int getBid() {
            return bid;
        }

        public boolean isVip() {
            return vip;
        }

        public String getLogo() {
            return logo;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getService() {
            return service;
        }

        public String getCity() {
            return city;
        }

        public String getSuminvest() {
            return suminvest;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public int getShopqts() {
            return shopqts;
        }

        public int getHitn() {
            return hitn;
        }
    }
}
