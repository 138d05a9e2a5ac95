package com.dortera.ppjmw.mvp.model.bean;

/**
 * Plain reply of the form and member requests: code "200" on success, msg otherwise.
 */
public class AllPhoneMesBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
