/*
 * Holds a list of chat messages together with an unread count and a last message id, set and read
 * through plain accessors with no checks.
 */
package com.dralario.chat.ui.chat.model;

import java.util.List;

public class ChatListResponse {
    public List<ChatMessage> list;
    public int notReadCount;
    public long lastMsgId;

    public void setList(List<ChatMessage> list) {
        this.list = list;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public List<ChatMessage> getList() {
        return list;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }
}
