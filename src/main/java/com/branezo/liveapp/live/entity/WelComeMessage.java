/*
 * Holds a content string, a text type and the sending ChatMessageUser: the same three fields
 * TextChatMessage has, without its mention, colour, count and time data.
 */
package com.branezo.liveapp.live.entity;

public class WelComeMessage {

    public String content;
    public String textType;
    public ChatMessageUser user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
