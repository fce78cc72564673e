/*
 * One page of CoinDetailBean records plus a next value, with no total count.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class TaskRecordListResponse {
    public List<CoinDetailBean> list;
    public int next;

    public List<CoinDetailBean> getList() {
        return list;
    }

    public int getNext() {
        return next;
    }
}
