/*
 * One page of RoomBean items plus an int next, shaped like the fans and team search pages.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class RoomListResponse {

    public List<RoomBean> list;
    public int next;

    public List<RoomBean> getList() {
        return list;
    }

    public void setList(List<RoomBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
