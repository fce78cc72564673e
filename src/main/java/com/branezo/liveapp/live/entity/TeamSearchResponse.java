/*
 * One page of TeamListBean results plus an int next, the same shape as RoomListResponse and
 * MyFansListResponse.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class TeamSearchResponse {

    public List<TeamListBean> list;
    public int next;

    public List<TeamListBean> getList() {
        return list;
    }

    public void setList(List<TeamListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
