/*
 * Wraps a list of banner entries, each with a cover as text, an int id and a title.
 */
package com.branezo.liveapp.score.hot.entity;

import java.util.List;

public class HeadlineBannerRes {

    public List<HeadlineBannerRes.HeadlineBannerBean> data;

    public List<HeadlineBannerRes.HeadlineBannerBean> getData() {
        return data;
    }

    public void setData(List<HeadlineBannerRes.HeadlineBannerBean> data) {
        this.data = data;
    }

    public static class HeadlineBannerBean {

        /**
         * Text; this class does not check its format.
         */
        public String cover;
        /**
         * An int, so an absent id reads as 0.
         */
        public int id;
        public String title;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
