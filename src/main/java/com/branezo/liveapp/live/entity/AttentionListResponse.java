/*
 * Pairs a list of AttentionListBean entries with an int next; the getter returns the stored list
 * itself, so edits to it change this object.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AttentionListResponse {

    public List<AttentionListBean> list;
    public int next;

    public List<AttentionListBean> getList() {
        return list;
    }

    public void setList(List<AttentionListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
