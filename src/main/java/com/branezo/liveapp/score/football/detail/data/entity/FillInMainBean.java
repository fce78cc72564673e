/*
 * Keeps the lineup response's fill-in player entries together with an expanded flag that starts
 * false, each exposed through a plain getter and setter that store and return the given values
 * unchanged.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class FillInMainBean {

    public boolean isExpand;
    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerFillInList;

    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> getPlayerFillInList() {
        return playerFillInList;
    }

    public void setPlayerFillInList(List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerFillInList) {
        this.playerFillInList = playerFillInList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

}
