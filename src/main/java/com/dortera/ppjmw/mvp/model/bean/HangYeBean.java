/*
 * Gson target of the industry tree. industrys lists first-level entries, each with
 * SonIndustrysBean children that carry the b and s ids a search needs. Setters exist only for the
 * selection fields, so the view records its choices in this parsed object, and those choices last
 * only as long as this instance.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * Two-level industry list (getIndustryInfoForApp). currentState and currentPosition are not in the
 * JSON: HangYeView keeps its selection in them.
 */
public class HangYeBean {

    /**
     * null if the reply has no industrys key.
     */
    private List<IndustrysBean> industrys;
    private int currentState;//选中的一级行业, 0 = 全部
    private int currentPosition;//右侧显示的一级行业

    public List<IndustrysBean> getIndustrys() {
        return industrys;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Gson never fills this field, so it starts at 0 and changes only through this setter.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public static class IndustrysBean {

        private String name;
        /**
         * Second-level entries of this industry, in the order the server sent them.
         */
        private List<SonIndustrysBean> sonIndustrys;
        private int currentState;//选中的二级行业

        public String getName() {
            return name;
        }

        public List<SonIndustrysBean> getSonIndustrys() {
            return sonIndustrys;
        }

        public int getCurrentState() {
            return currentState;
        }

        public void setCurrentState(int currentState) {
            this.currentState = currentState;
        }
    }

    public static class SonIndustrysBean {

        private String name;
        private int b;//一级行业id
        private int s;//二级行业id, 0 = 该行业全部

        public String getName() {
            return name;
        }

        public int getB() {
            return b;
        }

        public int getS() {
            return s;
        }
    }
}
