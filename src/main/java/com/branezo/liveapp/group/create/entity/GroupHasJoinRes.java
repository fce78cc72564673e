/*
 * Reply envelope of a code, a message and a list of DataBean rows, one per joined group, each with
 * public fields and accessors.
 */
package com.branezo.liveapp.group.create.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** The groups the user has joined. */
public class GroupHasJoinRes extends BaseExtBean {
    public int code;
    public String message;
    /**
     * data is null until set, which differs from an empty list; check for both before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** topic is null, 0 (ordinary group) or a match topic; content/userName are the last message. */
    public static class DataBean {
        public int id;
        /**
         * groupNum is a separate int from id; the group adapters print a groupNum field, not id,
         * after the group-number label.
         */
        public int groupNum;
        public String groupName;
        public String groupImg;
        public String desc;
        /**
         * topic is boxed, unlike the int topic of the other group entities, so it can be null.
         * Comparing it with an int, as in topic == 0, unboxes it and throws NullPointerException
         * when it is null. Test for null first, or use Integer.valueOf(0).equals(topic).
         */
        public Integer topic;
        /**
         * content and userName are plain strings with no default, so either stays null unless set.
         */
        public String content;
        public String userName;
        /**
         * offlineCount is a plain int; nothing here caps it or guards against negatives.
         */
        public int offlineCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public void setGroupImg(String groupImg) {
            this.groupImg = groupImg;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getTopic() {
            return topic;
        }

        public void setTopic(Integer topic) {
            this.topic = topic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getOfflineCount() {
            return offlineCount;
        }

        public void setOfflineCount(int offlineCount) {
            this.offlineCount = offlineCount;
        }
    }
}
