/*
 * Holds a list of history entries, each a flat record of id, identity level and logo, level and
 * level icon, statementLater and userName, all with getters and setters. ChatBean nests its sender
 * fields in a user object, but these entries keep them in one flat record next to statementLater.
 * Code that reads both types must therefore map the fields by hand.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

import java.util.List;

public class ChatHistoryRes {

    /**
     * Null until set, and an empty list is a separate case from null for callers.
     */
    public List<ChatHistoryRes.DataBean> data;

    public List<ChatHistoryRes.DataBean> getData() {
        return data;
    }

    public void setData(List<ChatHistoryRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields read 0 and the String fields read null when the entry never set them.
         */
        public int id;
        public int identityLevel;
        public String identityLogo;
        public int level;
        public String levelIcon;
        /**
         * Stored as given, with no trimming or length check.
         */
        public String statementLater;
        public String userName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getStatementLater() {
            return statementLater;
        }

        public void setStatementLater(String statementLater) {
            this.statementLater = statementLater;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
