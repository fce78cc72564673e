/*
 * Holds a code, content text and a nested Data with group and user ids; code and data are the only
 * settable fields.
 */
package com.dralario.chat.ui.chat.model;

public class SystemMessage {
    public int code;
    public String content;
    public Data data;

    public String getContent() {
        return content;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class Data {
        public int groupId;
        public int userId;
        /**
         * userIds stays null unless filled, unlike the two int ids, which default to 0.
         */
        public int[] userIds;

        public int getGroupId() {
            return groupId;
        }

        public int getUserId() {
            return userId;
        }

        public int[] getUserIds() {
            return userIds;
        }
    }
}
