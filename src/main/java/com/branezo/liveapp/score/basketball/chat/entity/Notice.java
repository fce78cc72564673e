/*
 * Envelope for a response that pairs an integer code and a message string with a nested DataBean
 * payload. Every field is public and can also be reached through a getter and setter. DataBean
 * carries six integer settings and one text string. Nothing here validates or converts values: an
 * unset payload or message reads as null and unset numbers read as zero.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class Notice {

    public int code;
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared after its accessors; the position of a field inside the class has no effect on how
     * getMessage and setMessage behave.
     */
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing Notice object and can be built or filled on
     * their own before being attached with setData.
     */
    public static class DataBean {

        public int id;
        public int allowTalk;
        public int cahtCloseTime;
        public int sendFrequency;
        public int remindFrequency;
        public int kwMaxCount;
        public String sysRemindMsg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAllowTalk() {
            return allowTalk;
        }

        public void setAllowTalk(int allowTalk) {
            this.allowTalk = allowTalk;
        }

        public int getCahtCloseTime() {
            return cahtCloseTime;
        }

        public void setCahtCloseTime(int cahtCloseTime) {
            this.cahtCloseTime = cahtCloseTime;
        }

        public int getSendFrequency() {
            return sendFrequency;
        }

        public void setSendFrequency(int sendFrequency) {
            this.sendFrequency = sendFrequency;
        }

        public int getRemindFrequency() {
            return remindFrequency;
        }

        public void setRemindFrequency(int remindFrequency) {
            this.remindFrequency = remindFrequency;
        }

        public int getKwMaxCount() {
            return kwMaxCount;
        }

        public void setKwMaxCount(int kwMaxCount) {
            this.kwMaxCount = kwMaxCount;
        }

        public String getSysRemindMsg() {
            return sysRemindMsg;
        }

        public void setSysRemindMsg(String sysRemindMsg) {
            this.sysRemindMsg = sysRemindMsg;
        }
    }
}
