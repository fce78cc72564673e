package com.branezo.liveapp.live.entity;

import java.util.List;

public class AllSearchResponse {

    public List<Object> anchorList;
    public List<MatchDateListBean> matchList;
    public List<Object> roomList;
    public List<Object> teamList;

    public List<Object> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Object> anchorList) {
        this.anchorList = anchorList;
    }

    public List<MatchDateListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchDateListBean> matchList) {
        this.matchList = matchList;
    }

    public List<Object> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Object> roomList) {
        this.roomList = roomList;
    }

    public List<Object> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<Object> teamList) {
        this.teamList = teamList;
    }
}
