package com.dortera.ppjmw.mvp.model.bean;

/**
 * EventBus events of the industry drop-down.
 */
public class IndustriesBean {

    /**
     * An industry picked: ids is the first-level id and s the second-level id, both -1 for "all".
     */
    public static class OneBean {

        private int position;
        private String title;
        private int ids;
        private int s;

        public OneBean(int position, String title, int ids, int s) {
            this.position = position;
            this.title = title;
            this.ids = ids;
            this.s = s;
        }

        public String getTitle() {
            return title;
        }

        public int getIds() {
            return ids;
        }

        public int getS() {
            return s;
        }
    }
}
