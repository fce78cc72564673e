package com.branezo.liveapp.live.entity;

public class HotWordResponse {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
