/*
 * Holds an int code, a message and a nested data object with a token string and an int newUser.
 * Fields are public and are read through getters only.
 */
package com.branezo.liveapp.mine.login.entity;

public class LoginRes {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String token;
        /**
         * An int rather than a boolean, so it reads 0 when never assigned, like code above.
         */
        public int newUser;

        public String getToken() {
            return token;
        }

        public int getNewUser() {
            return newUser;
        }
    }
}
