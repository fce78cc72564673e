/*
 * Holds String type and data fields plus a ChatBean in beanData. The three setters assign
 * independently, so nothing here derives beanData from data or keeps the two in step.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatMsg {

    public String data;
    public String type;
    /**
     * Null until set, so check it before reading content or user.
     */
    public ChatBean beanData;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ChatBean getBeanData() {
        return beanData;
    }

    public void setBeanData(ChatBean beanData) {
        this.beanData = beanData;
    }
}
