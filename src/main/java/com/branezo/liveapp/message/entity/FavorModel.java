/*
 * One room entry: its id plus the avatar, state, nickname, description and fan count shown with
 * it. It has public fields and getters only, and the state codes are not interpreted here.
 */
package com.branezo.liveapp.message.entity;

public class FavorModel {
    public int roomId;
    public String headImg;
    public int state;
    public String nickName;
    public String desc;
    public int fansCount;

    public int getRoomId() {
        return roomId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getState() {
        return state;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDesc() {
        return desc;
    }

    public int getFansCount() {
        return fansCount;
    }
}
