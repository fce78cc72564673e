/*
 * Holds a message string and a nested data object with iv and key strings. Every member is a
 * public field read through a plain getter, and no setters exist.
 */
package com.branezo.liveapp.mine.login.entity;

public class KeyRes {
    public DataBean data;
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Nested holder for the two strings. Either one stays null when it is never assigned.
     */
    public static class DataBean {
        public String iv;
        public String key;

        public String getIv() {
            return iv;
        }

        public String getKey() {
            return key;
        }
    }
}
