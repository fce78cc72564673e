/*
 * One page of collect list items with a total count and a next value; collectList is returned as
 * held, not copied.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class MineCollectResponse {
    public int next;
    public List<MineCollectListBean> collectList;
    public int total;

    public int getNext() {
        return next;
    }

    public List<MineCollectListBean> getCollectList() {
        return collectList;
    }

    public int getTotal() {
        return total;
    }
}
