/*
 * Wraps a nested data object whose only field is the int newUser, read through getters.
 */
package com.branezo.liveapp.mine.login.entity;

public class RegRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int newUser;

        public int getNewUser() {
            return newUser;
        }
    }
}
