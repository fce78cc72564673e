/*
 * Carries the seven values of a request to add a TV broadcast name and URL for a match, as a plain
 * mutable bean that does no checks. Each field is public and also has a getter and setter, so
 * writing the field directly or through its setter has the same effect. Unset int fields read as 0
 * and unset String fields read as null, so a missing channelId, matchId or userId cannot be told
 * apart from a real value of 0.
 */
package com.branezo.liveapp.score.football.entity;

public class AddTvAddressReq {

    /**
     * 频道id
     */
    public int channelId;
    /**
     * 比赛编号
     */
    public int matchId;
    /**
     * 平台类型
     */
    public int platform;
    /**
     * 运动选项
     */
    public int sportId;
    /**
     * 电视转播名称
     */
    public String tvName;
    /**
     * 电视转播地址
     */
    public String tvUrl;
    /**
     * 用户编号
     */
    public int userId;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public void setTvUrl(String tvUrl) {
        this.tvUrl = tvUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
