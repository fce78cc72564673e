/*
 * Describes one ranking row: user id, nickname, avatar, identity and level icons, an int hot
 * number, an int rank and a trend.
 */
package com.branezo.liveapp.live.entity;

public class LiveRankListBean {

    public String headImg;
    public int hotNum;
    public String identityIcon;
    public String levelIcon;
    public String nickName;
    /**
     * rank is stored as given; nothing here derives it from hotNum or checks that it starts at 1.
     */
    public int rank;
    /**
     * trend is a boxed Integer, so unlike the other numbers it can be null; assigning a null
     * getTrend() result to an int throws NullPointerException, so check for null first.
     */
    public Integer trend;
    public int userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public String getIdentityIcon() {
        return identityIcon;
    }

    public void setIdentityIcon(String identityIcon) {
        this.identityIcon = identityIcon;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Integer getTrend() {
        return trend;
    }

    public void setTrend(Integer trend) {
        this.trend = trend;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
