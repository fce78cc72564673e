/*
 * Describes a chat user: avatar, nickname, an animation GIF, identity name, logos and numeric
 * levels, bubble level, user id and user type. Fields are public, and the accessors store values
 * unchanged.
 */
package com.branezo.liveapp.live.entity;

public class ChatMessageUser {

    public String animationGif;
    public String headImg;
    public String identityName;
    public String nickName;
    /**
     * userId is an int here, so an id above Integer.MAX_VALUE cannot be held; AttentionListBean
     * keeps userId as a String instead.
     */
    public int userId;
    /**
     * BubbleListResponse.ListBean has a field with the same name and type, but nothing here looks
     * it up.
     */
    public int bubbleLevel;
    public int identityLevel;
    public String identityLogo;
    /**
     * Each level has a number and a separate logo string, set independently; nothing keeps level
     * and levelLogo, or identityLevel and identityLogo, consistent.
     */
    public int level;
    public String levelLogo;
    public int userType;

    public String getAnimationGif() {
        return animationGif;
    }

    public void setAnimationGif(String animationGif) {
        this.animationGif = animationGif;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
