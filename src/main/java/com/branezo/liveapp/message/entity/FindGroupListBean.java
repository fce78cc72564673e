/*
 * One group in a group search result: id, follow state, member count kept as a string, name and
 * image.
 */
package com.branezo.liveapp.message.entity;

public class FindGroupListBean {
    public int followState;
    public int id;
    public String memberNum;
    public String groupName;
    public String groupImg;

    public int getFollowState() {
        return followState;
    }

    public int getId() {
        return id;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    /**
     * As in FindFriendListBean, only followState has a setter, so the row's follow state can
     * change in place.
     */
    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
