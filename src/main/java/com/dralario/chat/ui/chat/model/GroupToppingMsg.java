/*
 * Carries one group message entry: its own id, the message id and type, the sender nickname and
 * the content text.
 */
package com.dralario.chat.ui.chat.model;

public class GroupToppingMsg {
    public int msgType;
    public long msgId;
    public String content;
    public String nickName;
    public long id;

    public GroupToppingMsg() {
    }

    /**
     * Arguments come in a different order from the fields, with nickName before content.
     */
    public GroupToppingMsg(long id, int msgType, long msgId, String nickName, String content) {
        this.id = id;
        this.msgType = msgType;
        this.msgId = msgId;
        this.nickName = nickName;
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }
}
