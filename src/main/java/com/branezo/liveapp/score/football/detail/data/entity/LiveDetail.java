/*
 * Holds a list of DataBean records, each a flat set of numeric and text fields with matching
 * getters and setters and no logic of its own. Every field is public, so callers may read or write
 * it directly and bypass the accessors, which add no checks either way.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class LiveDetail {

    /**
     * Null until set; getData and setData pass the same list reference through, so edits to the
     * returned list change this object.
     */
    public List<LiveDetail.DataBean> data;

    public List<LiveDetail.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveDetail.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The long, int and double fields read 0 or 0.0 when never set, while score and time read
         * null.
         */
        public long changeTime;
        public int close;
        public double left;
        public double middle;
        public double right;
        public String score;
        public int status;
        public String time;

        public long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(long changeTime) {
            this.changeTime = changeTime;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public double getLeft() {
            return left;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public double getMiddle() {
            return middle;
        }

        public void setMiddle(double middle) {
            this.middle = middle;
        }

        public double getRight() {
            return right;
        }

        public void setRight(double right) {
            this.right = right;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
