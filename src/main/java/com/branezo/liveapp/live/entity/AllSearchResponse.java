/*
 * Groups four result lists: Anchor, MatchDateListBean, RoomBean and TeamListBean entries, each
 * held in a public field with a getter and setter. Any list is null when unset, and each getter
 * returns the stored list itself, not a copy.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AllSearchResponse {

    public List<Anchor> anchorList;
    /**
     * The field is named matchList but holds MatchDateListBean entries, and its getter and setter
     * use the matchList name.
     */
    public List<MatchDateListBean> matchList;
    public List<RoomBean> roomList;
    public List<TeamListBean> teamList;

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        this.anchorList = anchorList;
    }

    public List<MatchDateListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchDateListBean> matchList) {
        this.matchList = matchList;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }
}
