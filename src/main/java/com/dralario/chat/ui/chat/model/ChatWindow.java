/*
 * Holds one chat-list entry as public mutable fields with getters. Only remark, message state and
 * unread count have setters. getGroupDisplayName reduces remark and displayName to a single
 * non-null label.
 */
package com.dralario.chat.ui.chat.model;

import android.content.Context;
import android.text.TextUtils;

public class ChatWindow {
    public int chatType;
    public int toId;
    public int fromId;
    public String displayName;
    public String headImg;
    public int msgType;
    public String content;
    public int chatId;
    public String nickName;
    public String at;
    public int count;
    public int msgState;
    /**
     * Boxed Integer, unlike the other int fields, so it can be null and callers must check before
     * unboxing.
     */
    public Integer notReadFlag;
    public int isTop;
    /**
     * Has a setter but no getter; its only reader here is getGroupDisplayName.
     */
    public String remark;
    public long sendTime;

    public int getChatType() {
        return chatType;
    }

    public int getToId() {
        return toId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public int getChatId() {
        return chatId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAt() {
        return at;
    }

    public int getCount() {
        return count;
    }

    public int getMsgState() {
        return msgState;
    }

    public Integer getNotReadFlag() {
        return notReadFlag;
    }

    public int getIsTop() {
        return isTop;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The sender's name as the group shows it: the remark when there is one, else the display name. */
    public String getGroupDisplayName(Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so a blank remark falls through to
        // displayName.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        // Never returns null: with remark "" and displayName null the result is "", while remark
        // null and displayName "Bo" gives "Bo".
        return TextUtils.isEmpty(displayName) ? "" : displayName;
    }

}
