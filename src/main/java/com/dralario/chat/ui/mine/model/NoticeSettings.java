/*
 * Holds the two int notice switches that CommonViewModel.requestNoticeSettings posts inside its
 * result bean; updateNoticeSettings sends the same two values as separate ints, not this object.
 */
package com.dralario.chat.ui.mine.model;

public class NoticeSettings {
    public int msgNotice;
    public int msgDetailNotice;

    public int getMsgNotice() {
        return msgNotice;
    }

    public void setMsgNotice(int msgNotice) {
        this.msgNotice = msgNotice;
    }

    public int getMsgDetailNotice() {
        return msgDetailNotice;
    }

    public void setMsgDetailNotice(int msgDetailNotice) {
        this.msgDetailNotice = msgDetailNotice;
    }
}
