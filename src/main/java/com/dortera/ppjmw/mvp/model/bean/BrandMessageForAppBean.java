/*
 * Gson target of the member's message list. object holds one ObjectBean per entry, with the
 * message id, brand logo and name, publish time and text, all read-only through getters.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * The member's messages, one entry per brand (getBrandMessageForApp).
 */
public class BrandMessageForAppBean {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private int id;//消息id
        private String brandlogo;
        private String brandname;
        /**
         * Kept as the server's text; nothing here parses it as a time.
         */
        private String pubtime;
        private String content;

        public int getId() {
            return id;
        }

        public String getBrandlogo() {
            return brandlogo;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getContent() {
            return content;
        }
    }
}
