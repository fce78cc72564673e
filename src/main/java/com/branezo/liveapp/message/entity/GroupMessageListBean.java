/*
 * One entry of a group message list: content, id, message type, a count, the target names as one
 * string and the creation time as a string, exposed through getters only.
 */
package com.branezo.liveapp.message.entity;

public class GroupMessageListBean {
    public String content;
    public int id;
    public int msgType;
    public int num;
    public String targetNames;
    public String createTime;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getNum() {
        return num;
    }

    public String getTargetNames() {
        return targetNames;
    }

    public String getCreateTime() {
        return createTime;
    }
}
