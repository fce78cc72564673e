/*
 * Describes one followed user: identity, avatar, nickname, levels, counts, hit figures, a state
 * code and a RoomBean. Most numeric-looking values are Strings while expertLevel and state are
 * ints, so similar data comes in mixed types.
 */
package com.branezo.liveapp.live.entity;

public class AttentionListBean {

    /**
     * anchorLevel is a String although expertLevel beside it is an int; treating both alike needs
     * a conversion.
     */
    public String anchorLevel;
    /**
     * articleCount, fansCount, postCount and the hit fields are held as text, so sorting them as
     * Strings puts "10" before "9"; parse them before comparing or summing.
     */
    public String articleCount;
    public int expertLevel;
    public String fansCount;
    public String headImg;
    public String maxHit;
    public String nickName;
    public String postCount;
    /**
     * Despite its name, this field's type is RoomBean, an object, not a numeric id like roomId in
     * the match classes.
     */
    public RoomBean roomId;
    public String sevenDayHit;
    public String sevenDayTotal;
    public int state;
    /**
     * userId is a String here, while ChatMessageUser and GiftMessageBean hold userId as an int.
     */
    public String userId;

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(String maxHit) {
        this.maxHit = maxHit;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public RoomBean getRoomId() {
        return roomId;
    }

    public void setRoomId(RoomBean roomId) {
        this.roomId = roomId;
    }

    public String getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHit(String sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public String getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenDayTotal(String sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
