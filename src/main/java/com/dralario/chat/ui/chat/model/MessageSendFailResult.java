/*
 * Holds a message's time, content, type and state, a msg text, and two burn settings.
 */
package com.dralario.chat.ui.chat.model;

public class MessageSendFailResult {
    public long time;
    public String content;
    public int msgType;
    public int state;
    public String msg;
    /**
     * burnMsg and burnTime have setters but no getters, so reading them requires the public
     * fields.
     */
    public int burnMsg;
    public int burnTime;

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setBurnMsg(int burnMsg) {
        this.burnMsg = burnMsg;
    }

    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
    }
}
