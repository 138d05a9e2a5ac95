package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * Search conditions (searchConditon): industries or amounts. click is not in the JSON: it marks the
 * industries the member picked.
 */
public class RetrievalConditionBean {

    private String code;
    private List<ObjectBean> object;

    public String getCode() {
        return code;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private int id;
        private String name;
        private String value;
        private boolean click;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
