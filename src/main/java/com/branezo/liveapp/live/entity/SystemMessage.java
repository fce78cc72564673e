/*
 * Carries a single content string, with no sender or type field.
 */
package com.branezo.liveapp.live.entity;

public class SystemMessage {

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
