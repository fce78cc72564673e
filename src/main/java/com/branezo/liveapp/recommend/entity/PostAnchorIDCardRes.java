/*
 * Holds an int code and a data object with a list of strings. Each is read through a getter only,
 * and nothing here sets them.
 */
package com.branezo.liveapp.recommend.entity;

import java.util.List;

public class PostAnchorIDCardRes {
    public DataBean data;
    public int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        public List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
