/*
 * Carries two lists of LiveRankListBean, one in week and one in day. They are exposed both as
 * public fields and through plain getters and setters, and each list stays null until it is
 * assigned.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * desc：直播间排行榜实体返回数据
 */
public class AnchorLiveRankRes implements Serializable {

   public List<LiveRankListBean> week;
   public List<LiveRankListBean> day;

    public List<LiveRankListBean> getWeek() {
        return week;
    }

    public void setWeek(List<LiveRankListBean> week) {
        this.week = week;
    }

    public List<LiveRankListBean> getDay() {
        return day;
    }

    public void setDay(List<LiveRankListBean> day) {
        this.day = day;
    }
}
