package com.dortera.ppjmw.mvp.model.bean;

/**
 * Login reply; total 0 means the member was just registered.
 */
public class LoginMesBean {

    private String code;
    private int total;

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }
}
