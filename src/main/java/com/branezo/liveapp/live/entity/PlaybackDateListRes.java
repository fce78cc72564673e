/*
 * Groups PlaybackListBean items under one date string; the date is never parsed or compared here,
 * and list stays null until set.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class PlaybackDateListRes {

    public String date;
    public List<PlaybackListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PlaybackListBean> getList() {
        return list;
    }

    public void setList(List<PlaybackListBean> list) {
        this.list = list;
    }
}
