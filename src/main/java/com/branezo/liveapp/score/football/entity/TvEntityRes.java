/*
 * Wraps a list of entries. Each entry holds an image and a name, a URL as text, and the int fields
 * roomId, roomState and type. The ints default to 0 when missing, so a roomId of 0 cannot be told
 * apart from an absent one.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class TvEntityRes {

    public List<TvEntityRes.DataBean> data;

    public List<TvEntityRes.DataBean> getData() {
        return data;
    }

    public void setData(List<TvEntityRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String headImg;
        public int roomId;
        /**
         * An int code whose values are not defined in this class.
         */
        public int roomState;
        public String tvName;
        /**
         * Stored as plain text; this class does not check that it is a well-formed URL.
         */
        public String tvUrl;
        public int type;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getRoomState() {
            return roomState;
        }

        public void setRoomState(int roomState) {
            this.roomState = roomState;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getTvUrl() {
            return tvUrl;
        }

        public void setTvUrl(String tvUrl) {
            this.tvUrl = tvUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
