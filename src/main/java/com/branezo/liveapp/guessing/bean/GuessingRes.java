/*
 * Holds a response whose data is a list of entries, each with a logo, a state, a type and a URL;
 * the state and type are plain ints that this class does not interpret.
 */
package com.branezo.liveapp.guessing.bean;

import java.util.List;

public class GuessingRes {

    /**
     * Null until set; getData returns the same list object, so changing it changes this response.
     */
    public List<GuessingRes.DataBean> data;

    public List<GuessingRes.DataBean> getData() {
        return data;
    }

    public void setData(List<GuessingRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String logo;
        public int state;
        public int type;
        public String url;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
