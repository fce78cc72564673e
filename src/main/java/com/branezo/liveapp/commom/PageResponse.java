package com.branezo.liveapp.commom;

import java.util.List;

/**
 * One page of a paged list: the items, and the number of the next page (0 when this is the last).
 */
public class PageResponse<T> {

    public List<T> list;
    public int next;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
