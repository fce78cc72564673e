/*
 * Wraps a list of ChatHistory records in a BaseExtBean subtype, and the list is null until it is
 * assigned.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class ChatHistoryResponse extends BaseExtBean {

    public List<ChatHistory> list;

    public List<ChatHistory> getList() {
        return list;
    }

    public void setList(List<ChatHistory> list) {
        this.list = list;
    }
}
