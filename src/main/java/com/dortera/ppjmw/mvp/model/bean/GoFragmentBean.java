package com.dortera.ppjmw.mvp.model.bean;

/**
 * EventBus: open the brand tab filtered by link.
 */
public class GoFragmentBean {

    private String link;

    public GoFragmentBean(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
