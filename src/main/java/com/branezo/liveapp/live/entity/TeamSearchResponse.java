package com.branezo.liveapp.live.entity;

import java.util.List;

public class TeamSearchResponse {

    public List<Object> list;
    public int next;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
