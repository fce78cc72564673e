/*
 * Pairs a sportType with a teamId as two public ints with matching getters and setters, and an
 * unset field reads as 0.
 */
package com.branezo.liveapp.live.entity;

/**
 * 球队粉丝
 * 添加表实体类
 */
public class BallFanSaveReq {
    public int sportType;
    public int teamId ;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
