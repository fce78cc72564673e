/*
 * Wraps a user whose only data is an int userId; user is null until set, so getUser().getUserId()
 * needs a null check first.
 */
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

        public int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
