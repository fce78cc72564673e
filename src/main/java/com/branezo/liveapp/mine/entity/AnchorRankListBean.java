/*
 * Holds one ranked creator's data in public fields, each with a matching getter; isAttention is
 * the only field with a setter.
 */
package com.branezo.liveapp.mine.entity;

public class AnchorRankListBean {
    public String nickName;
    public String headImg;
    public String levelLogo;
    /**
     * Held as a long, so values beyond the int range still fit.
     */
    public long number;
    public int isLive;
    public int isAttention;
    public int roomId;
    public int userId;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public long getNumber() {
        return number;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
