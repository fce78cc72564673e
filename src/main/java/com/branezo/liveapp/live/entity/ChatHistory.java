/*
 * Holds one chat message record, covering the sender's name, level and identity badges, the text,
 * send times, colour, bubble level and an optional @-mention. All fields are public, and each
 * accessor copies a value in or out unchanged.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ChatHistory extends BaseExtBean {

    public String nickName;
    public String content;
    /**
     * Two time fields coexist: speakTime is text and sendTime is a long. Nothing in the class
     * converts one into the other or keeps them in step.
     */
    public String speakTime;
    public int platform;
    public long sendTime;
    public int userType;
    public int id;
    /**
     * userId is an int here, while Anchor stores userId as a long, so moving an id from there into
     * this field needs a narrowing cast.
     */
    public int userId;
    public int level;
    /**
     * msgType is a free String with no fixed set of allowed values checked in this class.
     */
    public String msgType;
    /**
     * The colour is kept as text and is neither parsed nor checked.
     */
    public String color;
    public int bubbleLevel;
    public String identity;
    /**
     * atId and atName describe a mentioned user together; when nothing is set, atId reads 0 and
     * atName reads null.
     */
    public int atId;
    public String atName;
    public String levelLogo;
    public String identityLogo;
    /**
     * identityLevel is numeric, while identity and identityLogo alongside it are Strings.
     */
    public int identityLevel;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public int getAtId() {
        return atId;
    }

    public void setAtId(int atId) {
        this.atId = atId;
    }
}
