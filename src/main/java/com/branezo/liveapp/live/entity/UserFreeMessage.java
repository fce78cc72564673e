package com.branezo.liveapp.live.entity;

public class UserFreeMessage {

    public UserFreeMessage.UserBean user;

    public UserFreeMessage.UserBean getUser() {
        return user;
    }

    public void setUser(UserFreeMessage.UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        public String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
