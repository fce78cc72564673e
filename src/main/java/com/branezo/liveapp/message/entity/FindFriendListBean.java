/*
 * One user in a friend search result: id, follow state, fan count kept as a string, nickname,
 * description, avatar and state.
 */
package com.branezo.liveapp.message.entity;

public class FindFriendListBean {
    public int id;
    public int followState;
    public String userFans;
    public String nickName;
    public String desc;
    public String headImg;
    public int state;

    public int getId() {
        return id;
    }

    public String getUserFans() {
        return userFans;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getState() {
        return state;
    }

    public int getFollowState() {
        return followState;
    }

    /**
     * followState is the only field with a setter, so it can change in place while the other
     * values stay as loaded.
     */
    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
