/*
 * Holds one message as its text content and an integer role, set and read through plain accessors.
 */
package com.branezo.liveapp.message.entity;

public class ChatGPTMessage {
    public String content;
    public int role;

    public int getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
