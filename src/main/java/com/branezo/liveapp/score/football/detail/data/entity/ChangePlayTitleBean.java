/*
 * Holds a list of first-player entries from the lineup response together with an expanded flag
 * that starts false, so a list view can remember whether this group is open; the setter stores the
 * given list reference as is.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class ChangePlayTitleBean {

    public boolean isExpand;
    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> firstPlayList;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> getFirstPlayList() {
        return firstPlayList;
    }

    public void setFirstPlayList(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> firstPlayList) {
        this.firstPlayList = firstPlayList;
    }
}
