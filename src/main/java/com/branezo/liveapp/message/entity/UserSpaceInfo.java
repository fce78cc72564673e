/*
 * Holds one user's space data as a plain object: a list of FavorModel entries, league and match
 * values, a room's id and number, its state, title and notice, and a start time. Fields are public
 * and each has a getter and setter that read or write it with no checks. Unlike RoomDetailResponse
 * it does not implement Serializable.
 */
package com.branezo.liveapp.message.entity;

import java.util.List;

public class UserSpaceInfo {
    /**
     * Null on a new instance until set; the getter returns and the setter stores the list itself,
     * not a copy.
     */
    public List<FavorModel> favorList;
    public String leagueName;
    public String levelLogo;
    public int matchType;
    public String nextMatchTime;
    public String notice;
    /**
     * A long here, so ids beyond the int range fit, unlike the int roomId in RoomDetailResponse.
     */
    public long roomId;
    public String roomNum;
    /**
     * A long number while nextMatchTime is a String; the class never converts between the two.
     */
    public long startTime;
    public int state;
    public String title;

    public List<FavorModel> getFavorList() {
        return this.favorList;
    }

    public void setFavorList(List<FavorModel> favorList) {
        this.favorList = favorList;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLevelLogo() {
        return this.levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getMatchType() {
        return this.matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getNextMatchTime() {
        return this.nextMatchTime;
    }

    public void setNextMatchTime(String nextMatchTime) {
        this.nextMatchTime = nextMatchTime;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return this.roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Quotes String fields, so a null title prints as title='null'.
        return "UserSpaceInfo{favorList=" + this.favorList + ", leagueName='" + this.leagueName + '\'' + ", levelLogo='" + this.levelLogo + '\'' + ", matchType=" + this.matchType + ", nextMatchTime='" + this.nextMatchTime + '\'' + ", notice='" + this.notice + '\'' + ", roomId=" + this.roomId + ", roomNum='" + this.roomNum + '\'' + ", startTime=" + this.startTime + ", state=" + this.state + ", title='" + this.title + '\'' + '}';
    }
}
