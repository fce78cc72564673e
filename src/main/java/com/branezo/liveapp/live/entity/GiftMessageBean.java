/*
 * Describes one gift event: an action string, gift name and image URL, count, user details (name,
 * id, avatar, identity and level logos and levels, user type), and display timings. Each field is
 * public, and the accessors store what they receive without checks.
 */
package com.branezo.liveapp.live.entity;

public class GiftMessageBean {

    /**
     * action is free text; this class compares it against nothing, so any value is accepted.
     */
    public String action;
    public int count;
    public String giftName;
    public String giftUrl;
    public String headImg;
    /**
     * id and userId are separate int fields set independently; both read 0 until set.
     */
    public int id;
    public String identityLogo;
    public String levelLogo;
    /**
     * popDirection is an int code with no constants defined here, so any value, including
     * negatives, is accepted.
     */
    public int popDirection;
    /**
     * showAnimTime and stayTime are bare ints with no unit recorded here, so every caller has to
     * use the same unit; both read 0 until set.
     */
    public int showAnimTime;
    public int stayTime;
    /**
     * user is a String, while userId holds the numeric id as an int.
     */
    public String user;
    public int userId;
    public int userType;
    public int identityLevel;
    public int level;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getShowAnimTime() {
        return showAnimTime;
    }

    public void setShowAnimTime(int showAnimTime) {
        this.showAnimTime = showAnimTime;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
