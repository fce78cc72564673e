package com.branezo.liveapp.live.entity;

public class SystemMessage {

    public Object[] content;

    public Object[] getContent() {
        return content;
    }

    public void setContent(Object[] content) {
        this.content = content;
    }
}
