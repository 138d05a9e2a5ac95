/*
 * Carries one message thread reply: a status code and an object with the brand's logo, name and
 * cost text, plus the list of messages. Each message has a side marker, its text, a time string
 * and a logo. Every field is read through a getter.
 */
package com.dortera.ppjmw.mvp.model.bean;

import java.util.List;

/**
 * One message thread (getMessageInfo): the brand's header and its messages. The odd spellings
 * messgeModels and pubitme are the JSON names.
 */
public class MessageInfoBean {

    private String code;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String logo;
        private String name;
        private String cost;
        private List<MessgeModelsBean> messgeModels;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }

        public List<MessgeModelsBean> getMessgeModels() {
            return messgeModels;
        }
    }

    public static class MessgeModelsBean {

        private String location;//"left" = 品牌方, 其他 = 自己
        private String content;
        /**
         * The time stays as the raw string from the reply; nothing here parses or formats it.
         */
        private String pubitme;
        private String logo;

        public String getLocation() {
            return location;
        }

        public String getContent() {
            return content;
        }

        public String getPubitme() {
            return pubitme;
        }

        public String getLogo() {
            return logo;
        }
    }
}
