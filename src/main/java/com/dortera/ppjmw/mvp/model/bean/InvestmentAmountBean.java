/*
 * Two EventBus event types, each carrying a position, a title and a name set once in its
 * constructor. Only OneAmountBean exposes them through getters, so a TwoAmountBean subscriber can
 * act on the event type alone.
 */
package com.dortera.ppjmw.mvp.model.bean;

/**
 * EventBus events of the amount drop-down: OneAmountBean from page 1, TwoAmountBean from others.
 */
public class InvestmentAmountBean {

    /**
     * Immutable after construction: the fields have getters but no setters.
     */
    public static class OneAmountBean {

        private int position;
        private String title;
        private String name;

        public OneAmountBean(int position, String title, String name) {
            this.position = position;
            this.title = title;
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Its fields have no getters, so receivers read nothing from it.
     */
    public static class TwoAmountBean {

        private int position;
        private String title;
        private String name;

        public TwoAmountBean(int position, String title, String name) {
            this.position = position;
            this.title = title;
            this.name = name;
        }
    }
}
