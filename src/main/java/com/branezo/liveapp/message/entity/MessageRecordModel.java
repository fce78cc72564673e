/*
 * Serializable record of one chat message together with its conversation: message id, sender and
 * receiver ids, header image, content, nickname, chat id and type, sender name and image, remark,
 * send time and a count. Every field is a primitive or a String, so the whole record serializes
 * with no extra handling. Every field has a setter, and all but remark and fromImg have a getter.
 */
package com.branezo.liveapp.message.entity;

import java.io.Serializable;

public class MessageRecordModel implements Serializable {
    /**
     * messageId, chatId, sendTime and count are long, while fromId, toId and chatType are int;
     * keep these widths when copying from models that use other types.
     */
    public long messageId;
    public int fromId;
    public int toId;
    public String headerImg;
    public String content;
    public String nickname;
    public long chatId;
    public int chatType;
    public String fromName;
    /**
     * remark has a setter but no getter; read it through the public field.
     */
    public String remark;
    /**
     * fromImg likewise has no getter and is read through the public field.
     */
    public String fromImg;
    public long sendTime;
    /**
     * count has its own setter, so it can be changed apart from the message data.
     */
    public long count;

    public long getMessageId() {
        return messageId;
    }

    public int getFromId() {
        return fromId;
    }

    public int getToId() {
        return toId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public int getChatType() {
        return chatType;
    }

    public String getFromName() {
        return fromName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getChatId() {
        return chatId;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }
}
