/*
 * Groups MatchListBean entries under one date String; the class does not check that each match's
 * matchTime falls on that date.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class MatchDateListBean {

    public String date;
    public List<MatchListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MatchListBean> getList() {
        return list;
    }

    public void setList(List<MatchListBean> list) {
        this.list = list;
    }
}
