package com.dortera.ppjmw.mvp.model.bean;

/**
 * EventBus: open the consultation dialog for brand bid.
 */
public class LiuYanDialogBean {

    private int bid;

    public LiuYanDialogBean(int bid) {
        this.bid = bid;
    }

    public int getBid() {
        return bid;
    }
}
