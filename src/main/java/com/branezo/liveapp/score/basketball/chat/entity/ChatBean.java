/*
 * Holds a chat message's content string and its sender. The sender is a nested user record with
 * identity level and logo, level and level logo, nickname and user type. Every field has a getter
 * and a setter that assign directly.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatBean {

    public String content;
    /**
     * user stays null until set, so readers must check it before reaching nickName or the logos.
     */
    public ChatBean.UserBean user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChatBean.UserBean getUser() {
        return user;
    }

    public void setUser(ChatBean.UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        /**
         * Levels and userType are ints that read 0 until set. The logos are Strings stored as
         * given.
         */
        public int identityLevel;
        public String identityLogo;
        public int level;
        public String levelLogo;
        public String nickName;
        public int userType;

        public int getIdentityLevel() {
            return identityLevel;
        }

        public void setIdentityLevel(int identityLevel) {
            this.identityLevel = identityLevel;
        }

        public String getIdentityLogo() {
            return identityLogo;
        }

        public void setIdentityLogo(String identityLogo) {
            this.identityLogo = identityLogo;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelLogo() {
            return levelLogo;
        }

        public void setLevelLogo(String levelLogo) {
            this.levelLogo = levelLogo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
