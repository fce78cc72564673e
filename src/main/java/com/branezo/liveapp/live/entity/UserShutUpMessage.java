/*
 * Same shape as UserFreeMessage, but its own nested UserBean also carries a nickName.
 */
package com.branezo.liveapp.live.entity;

public class UserShutUpMessage {

    public UserShutUpMessage.UserBean user;

    public UserShutUpMessage.UserBean getUser() {
        return user;
    }

    public void setUser(UserShutUpMessage.UserBean user) {
        this.user = user;
    }

    /**
     * Distinct from UserFreeMessage.UserBean despite the shared name, so instances of the two
     * can't be assigned to each other.
     */
    public static class UserBean {

        public String nickName;
        public int userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
