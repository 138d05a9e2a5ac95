package com.dortera.ppjmw.mvp.model.bean;

/**
 * Reply of the start and feedback pages: a code and a page link.
 */
public class FeedBean {

    private String code;
    private String link;

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }
}
