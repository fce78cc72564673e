/*
 * Groups replay records under one date and one week string, both kept as text.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class ReplayList {

    public String date;
    /**
     * Reuses ReplayListRes.DataBean.RecordsBean, so any change to that nested class changes what
     * this list holds.
     */
    public List<ReplayListRes.DataBean.RecordsBean> recordsBeans;
    public String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ReplayListRes.DataBean.RecordsBean> getRecordsBeans() {
        return recordsBeans;
    }

    public void setRecordsBeans(List<ReplayListRes.DataBean.RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
