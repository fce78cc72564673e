/*
 * A reply with an int code, a message and a nested data part holding one url string; reading the
 * url through getData() needs data to be non-null.
 */
package com.branezo.liveapp.mine.entity;

public class IconRes {
    public int code;
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
