/*
 * Holds one text chat message: its content and colour strings, a text type, the sending
 * ChatMessageUser, a mention target given by atId and atName, a count and a send time. All values
 * are stored unchanged.
 */
package com.branezo.liveapp.live.entity;

public class TextChatMessage {

    /**
     * atId is an int whose unset default is 0, while atName is null until set.
     */
    public int atId;
    public String atName;
    public String color;
    public String content;
    /**
     * count is a plain int with no bounds kept here.
     */
    public int count;
    public String textType;
    public ChatMessageUser user;
    /**
     * sendTime is a long, wide enough for a millisecond epoch value; nothing here fixes which unit
     * it uses.
     */
    public long sendTime;

    public int getAtId() {
        return atId;
    }

    public void setAtId(int atId) {
        this.atId = atId;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
