/*
 * Serializable holder for a response with a code string, the ints p and total, and a list of
 * ObjectBean records. Each ObjectBean carries ids, names, location strings, counts and image
 * references. Every accessor stores or returns its field as is, with no checks or conversions.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class StrictBrandSearchBean implements Serializable {

    /**
     * This fixed id keeps serialized instances of the outer class compatible as long as it is
     * unchanged.
     */
    private static final long serialVersionUID = -4930472960375717855L;

    private String code;
    private int p;
    private int total;
    /**
     * Stays null until setObject runs, so callers must handle null as well as an empty list.
     */
    private List<ObjectBean> object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    /**
     * Returned as stored; nothing here ties it to the size of object.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through this
     * bean.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class structure, and adding or
     * removing members changes it.
     */
    public static class ObjectBean implements Serializable {

        /**
         * Int fields read as 0 and String fields as null until set, so a 0 cannot tell a missing
         * value from a real zero.
         */
        private int bid;
        private int bigIndustryId;
        private String brandname;
        private String city;
        private String companyname;
        private int directshopqts;
        private int hitn;
        private int joinshopqts;
        private int level;
        private String logo;
        private int messageNum;//消息数量
        private String province;
        private String runtype;
        private String service;
        private int shopqts;
        /**
         * Held as a String while bigIndustryId is an int, so the two ids cannot be compared
         * without converting one of them.
         */
        private String smallIndustryId;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
        private String suminvest;
        private int uid;
        /**
         * A separate field from logo; setting one leaves the other unchanged.
         */
        private String shopLogo;

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getBid() {
            return bid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public int getBigIndustryId() {
            return bigIndustryId;
        }

        public void setBigIndustryId(int bigIndustryId) {
            this.bigIndustryId = bigIndustryId;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public int getDirectshopqts() {
            return directshopqts;
        }

        public void setDirectshopqts(int directshopqts) {
            this.directshopqts = directshopqts;
        }

        public int getHitn() {
            return hitn;
        }

        public void setHitn(int hitn) {
            this.hitn = hitn;
        }

        public int getJoinshopqts() {
            return joinshopqts;
        }

        public void setJoinshopqts(int joinshopqts) {
            this.joinshopqts = joinshopqts;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRuntype() {
            return runtype;
        }

        public void setRuntype(String runtype) {
            this.runtype = runtype;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public int getShopqts() {
            return shopqts;
        }

        public void setShopqts(int shopqts) {
            this.shopqts = shopqts;
        }

        public String getSmallIndustryId() {
            return smallIndustryId;
        }

        public void setSmallIndustryId(String smallIndustryId) {
            this.smallIndustryId = smallIndustryId;
        }

        public String getSuminvest() {
            return suminvest;
        }

        public void setSuminvest(String suminvest) {
            this.suminvest = suminvest;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
