/*
 * A reply whose nested data holds a number string, a welcome string and an isVip integer; data is
 * null until assigned.
 */
package com.branezo.liveapp.mine.entity;

public class PersonInfoRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String number;
        public String welcome;
        /**
         * isVip is an int, so callers decide which values count as set.
         */
        public int isVip;

        public String getNumber() {
            return number;
        }

        public String getWelcome() {
            return welcome;
        }

        public int getIsVip() {
            return isVip;
        }
    }
}
