/*
 * Plain holder for a message form's name, phone and content; each setter stores its value as
 * given, null included, with no validation.
 */
package com.dortera.ppjmw.util.dialog;

/**
 * 留言表单内容
 */
public class ConsultationBean {

    private String name;
    private String phone;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
