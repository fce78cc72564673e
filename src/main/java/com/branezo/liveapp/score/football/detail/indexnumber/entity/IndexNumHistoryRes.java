/*
 * Holds a list of history rows under data. Each row pairs a long timestamp with three double
 * values, a text rate, an int status and a time string. Every field is public, so callers can read
 * or write fields directly as well as through the accessors, which add no checks.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

public class IndexNumHistoryRes {

    /**
     * Stays null until set, because nothing here defaults it to an empty list, so any loop over it
     * needs a null check first.
     */
    public List<IndexNumHistoryRes.DataBean> data;

    public List<IndexNumHistoryRes.DataBean> getData() {
        return data;
    }

    public void setData(List<IndexNumHistoryRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a long, apart from the text time below; no code here ties the two together.
         */
        public long changeTime;
        public double left;
        public double middle;
        /**
         * Text rather than a number, unlike left, middle and right, so any arithmetic on it needs
         * parsing first.
         */
        public String returnRate;
        public double right;
        public int status;
        public String time;

        public long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(long changeTime) {
            this.changeTime = changeTime;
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

        public String getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public double getRight() {
            return right;
        }

        public void setRight(double right) {
            this.right = right;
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
