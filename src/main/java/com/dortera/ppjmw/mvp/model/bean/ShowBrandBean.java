/*
 * Holds a brand detail reply: a status code plus one object with name, origin, run type, hit and
 * message counts, three shop counts, investment text, an HTML introduction and an array of image
 * addresses. All fields are exposed through getters only.
 */
package com.dortera.ppjmw.mvp.model.bean;

/**
 * One brand's details (showBrand). introduce is HTML; note shopquts, not shopqts.
 */
public class ShowBrandBean {

    private String code;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String brandname;
        private String origin;
        private String runtype;
        private int hitn;
        private int messageNum;
        /**
         * These are three separate shop counts; nothing here relates them to each other.
         */
        private int shopquts;
        private int directshopquts;
        private int joinshopquts;
        private String suminvest;
        private String introduce;
        /**
         * This is a plain array, returned by reference, so a caller that changes it changes this
         * bean.
         */
        private String[] showimgs;

        public String getBrandname() {
            return brandname;
        }

        public String getOrigin() {
            return origin;
        }

        public String getRuntype() {
            return runtype;
        }

        public int getHitn() {
            return hitn;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public int getShopquts() {
            return shopquts;
        }

        public int getDirectshopquts() {
            return directshopquts;
        }

        public int getJoinshopquts() {
            return joinshopquts;
        }

        public String getSuminvest() {
            return suminvest;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String[] getShowimgs() {
            return showimgs;
        }
    }
}
