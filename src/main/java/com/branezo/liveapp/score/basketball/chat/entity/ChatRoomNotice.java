/*
 * Holds one chat room notice as a text content and an int type, in public fields that the plain
 * accessors read and write unchecked.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatRoomNotice {

    public String content;
    public int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
