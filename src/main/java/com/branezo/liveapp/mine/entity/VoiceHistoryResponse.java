/*
 * One page of VoiceHistoryBean entries plus a next value, without a total.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class VoiceHistoryResponse {
    public int next;
    public List<VoiceHistoryBean> list;

    public int getNext() {
        return next;
    }

    public List<VoiceHistoryBean> getList() {
        return list;
    }
}
