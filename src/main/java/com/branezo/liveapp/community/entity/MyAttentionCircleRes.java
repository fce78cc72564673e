/*
 * Response listing circles with only a logo and a title each, a lighter shape than the full
 * Circle.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

public class MyAttentionCircleRes {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String logo;
        public String title;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
