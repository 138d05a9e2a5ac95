/*
 * Holds the reply of the member lookup: a status code, a count and a member object. Only the
 * member's name is read from that object, and the bean offers getters only.
 */
package com.dortera.ppjmw.mvp.model.bean;

/**
 * The logged-in member (getMemberInfo); total 0 means no member found.
 */
public class MemberInfoBean {

    private String code;
    private int total;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
