/*
 * Response listing circles in titled groups. Each DataBean pairs a group title with its list of
 * child circles.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

public class CommunityAllRes {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public List<Circle> children;

        public String getTitle() {
            return title;
        }

        public List<Circle> getChildren() {
            return children;
        }

        /**
         * Lets a caller replace a group's circle list after the response is parsed.
         */
        public void setChildren(List<Circle> children) {
            this.children = children;
        }
    }
}
