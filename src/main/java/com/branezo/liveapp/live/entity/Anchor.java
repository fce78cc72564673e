/*
 * Holds one anchor's profile and room figures as a flat data holder that extends BaseExtBean.
 * Every field is public, and the accessors read or write a field directly with no checks or
 * conversion, so assigning the field and calling its setter have the same effect. Unset numbers
 * read as 0 and unset strings as null. No method derives one field from another, so keeping the
 * counts consistent with each other is up to the code that fills the object.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Anchor extends BaseExtBean {

    /**
     * id and recordId are int while userId and roomId are long, so copying a value from a long
     * field into an int field needs an explicit narrowing cast.
     */
    public int id;
    public int roomType;
    public int isReserve;
    public int playState;
    /**
     * finalShowNum is stored as text rather than a number, so the class does no arithmetic or
     * formatting on it, and a display string is passed through exactly as set.
     */
    public String finalShowNum;
    /**
     * totalTvTime is the only floating-point field here, and it reads as 0.0 until it is set.
     */
    public double totalTvTime;
    public int recordId;
    public String word;
    public int tvCount;
    /**
     * watchNum is text like finalShowNum, unlike the int counters tvCount, reserveCount and
     * fansCount.
     */
    public String watchNum;
    public int state;
    public int reserveCount;
    public int fansCount;
    public long userId;
    public long roomId;
    public String roomNum;
    public String headImg;
    public String nickName;
    public int attentionType;
    public String levelLogo;
    /**
     * isShowMsg has a setter but no getter, so code that reads it must use the public field.
     */
    public int isShowMsg;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotalTvTime() {
        return totalTvTime;
    }

    public void setTotalTvTime(double totalTvTime) {
        this.totalTvTime = totalTvTime;
    }

    public int getTvCount() {
        return tvCount;
    }

    public void setTvCount(int tvCount) {
        this.tvCount = tvCount;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * This is the only accessor for isShowMsg; reading the value back goes through the field
     * itself.
     */
    public void setIsShowMsg(int isShowMsg) {
        this.isShowMsg = isShowMsg;
    }
}
