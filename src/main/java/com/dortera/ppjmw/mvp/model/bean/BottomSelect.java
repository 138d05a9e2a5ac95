/*
 * Serializable holder pairing a selected position with either a link string or a SearchBean,
 * chosen by which constructor builds it.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.io.Serializable;

public class BottomSelect implements Serializable {

    /**
     * A fixed serialVersionUID lets instances deserialize across builds as long as this value
     * stays unchanged.
     */
    private static final long serialVersionUID = -8579702629924096505L;
    private int selectPosition;
    private SearchBean searchBean;
    private String link;

    /**
     * Leaves searchBean null, while the other constructor leaves link null, so readers must check
     * which one was set.
     */
    public BottomSelect(int selectPosition, String link) {
        this.selectPosition = selectPosition;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public BottomSelect(int selectPosition, SearchBean searchBean) {
        this.selectPosition = selectPosition;
        this.searchBean = searchBean;
    }
}
