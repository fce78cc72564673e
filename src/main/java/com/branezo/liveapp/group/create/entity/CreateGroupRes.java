/*
 * Envelope of a code, a message and one DataBean, with a getter and setter for each.
 */
package com.branezo.liveapp.group.create.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Reply to create-group: the new group's id and whether it has a topic. */
public class CreateGroupRes extends BaseExtBean {
    public int code;
    public String message;
    /**
     * data starts null and stays so unless filled, so a reply without it makes getData().getId()
     * throw.
     */
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is an int, the same type as the groupId of CreateTopicReq and ApplyJoinReq.
         */
        public int id;
        public int topic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic() {
            return topic;
        }

        public void setTopic(int topic) {
            this.topic = topic;
        }
    }
}
