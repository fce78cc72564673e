/*
 * Holds a reply with a nested data part carrying a real name and an identity card string; data
 * stays null until something assigns it.
 */
package com.branezo.liveapp.mine.entity;

public class AuthCheckRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String realName;
        public String identityCard;

        public String getRealName() {
            return realName;
        }

        public String getIdentityCard() {
            return identityCard;
        }
    }
}
