/*
 * Holds one chat room report as a nick name and a reason string; the public fields and the
 * accessors share the same storage, with no validation.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatRoomReport {

    public String nickName;
    public String reason;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
