/*
 * Wraps one page of MyFansListBean entries in list, together with an int next that nothing here
 * reads; list stays null until set.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class MyFansListResponse {

    public List<MyFansListBean> list;
    public int next;

    public List<MyFansListBean> getList() {
        return list;
    }

    public void setList(List<MyFansListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
