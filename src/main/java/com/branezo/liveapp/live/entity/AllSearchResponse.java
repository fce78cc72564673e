package com.branezo.liveapp.live.entity;

import java.util.List;

public class AllSearchResponse {

    public List<Object> anchorList;
    public List<AllSearchResponse.MatchListBean> matchList;
    public List<Object> roomList;
    public List<Object> teamList;

    public List<Object> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Object> anchorList) {
        this.anchorList = anchorList;
    }

    public List<AllSearchResponse.MatchListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<AllSearchResponse.MatchListBean> matchList) {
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

    public static class MatchListBean {

        public String date;
        public List<Object> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
