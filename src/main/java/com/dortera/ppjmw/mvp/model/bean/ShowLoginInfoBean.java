package com.dortera.ppjmw.mvp.model.bean;

/**
 * EventBus: the phone number that just logged in.
 */
public class ShowLoginInfoBean {

    private String phone;

    public ShowLoginInfoBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
