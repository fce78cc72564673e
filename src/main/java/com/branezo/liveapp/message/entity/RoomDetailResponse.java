/*
 * Carries the details of one live room as a plain data object: its identity and title, stream
 * addresses, state and flag values, counts, and a list of further rooms in tjRoomList. Each field
 * is public and also has a getter and setter, so code may use either path and both reach the same
 * value. No setter checks, copies or converts its input. toString prints every field in
 * declaration order.
 */
package com.branezo.liveapp.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets Java serialization write the whole object graph, tjRoomList
 * included. That works only if the list and every RoomDetailModel in it are serializable too;
 * otherwise writing throws NotSerializableException.
 */
public class RoomDetailResponse implements Serializable {
    public int attentionNum; // 关注人数
    public int attentionTime;
    public String cover; // 封面图
    /**
     * A separate int from state below; nothing in this class links or syncs the two, so each must
     * be set on its own.
     */
    public int currentState;
    public String description; // 描述
    /**
     * Kept as text, unlike the int count totalNum, so no arithmetic or formatting is done on it in
     * this class.
     */
    public String finalShowNum; // 最终展示人数
    public String headImg; // 主播头像
    public int isAttention; // 是否已关注
    public int isEnable; // 是否开启房间
    public int isLineUp; // 是否排队
    /**
     * Like every is-prefixed field here this is an int, not a boolean, so any int value is
     * accepted and a new instance reads 0 until it is set.
     */
    public int isPopAttention;
    public int isPopLogin;
    public String levelLogo;
    public int matchId;
    public int matchType;
    public String nickName; // 主播昵称
    public String notice;
    public int popTime;
    public String pullUrl; // 拉流地址
    public String pushUrl; // 推流地址
    public String reserveDesc;
    /**
     * An int, so ids are limited to 2147483647 here, while UserSpaceInfo keeps its roomId as a
     * long.
     */
    public int roomId; // 房间ID
    public String roomNum; // 房间号
    public int state; // 房间状态
    public String title; // 直播标题
    /**
     * Null on a new instance until something sets it, so code that loops over it must check for
     * null first.
     */
    public List<RoomDetailModel> tjRoomList;
    public int totalNum;
    public String tvNum;
    public int userForbidState;
    public int userId; // 用户id

    /**
     * Returns the field directly; every getter and setter below follows this same shape, with no
     * checks or side effects.
     */
    public int getAttentionNum() {
        return this.attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getAttentionTime() {
        return this.attentionTime;
    }

    public void setAttentionTime(int attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCurrentState() {
        return this.currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinalShowNum() {
        return this.finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAttention() {
        return this.isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsLineUp() {
        return this.isLineUp;
    }

    public void setIsLineUp(int isLineUp) {
        this.isLineUp = isLineUp;
    }

    public int getIsPopAttention() {
        return this.isPopAttention;
    }

    public void setIsPopAttention(int isPopAttention) {
        this.isPopAttention = isPopAttention;
    }

    public int getIsPopLogin() {
        return this.isPopLogin;
    }

    public void setIsPopLogin(int isPopLogin) {
        this.isPopLogin = isPopLogin;
    }

    public String getLevelLogo() {
        return this.levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return this.matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPopTime() {
        return this.popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public String getPullUrl() {
        return this.pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getReserveDesc() {
        return this.reserveDesc;
    }

    public void setReserveDesc(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return this.roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Hands out the list object itself, not a copy, so a caller that adds or removes items changes
     * this response.
     */
    public List<RoomDetailModel> getTjRoomList() {
        return this.tjRoomList;
    }

    /**
     * Keeps a reference to the caller's list; later changes the caller makes to that list show up
     * here and in toString.
     */
    public void setTjRoomList(List<RoomDetailModel> tjRoomList) {
        this.tjRoomList = tjRoomList;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTvNum() {
        return this.tvNum;
    }

    public void setTvNum(String tvNum) {
        this.tvNum = tvNum;
    }

    public int getUserForbidState() {
        return this.userForbidState;
    }

    public void setUserForbidState(int userForbidState) {
        this.userForbidState = userForbidState;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Builds one line from all fields, wrapping String fields in single quotes. A null one
        // prints as 'null': cover=null gives cover='null', which looks the same as the text null.
        // tjRoomList prints through List.toString, which calls toString on each RoomDetailModel,
        // or prints null when unset.
        return "RoomDetailResponse{attentionNum=" + this.attentionNum + ", attentionTime=" + this.attentionTime + ", cover='" + this.cover + '\'' + ", currentState=" + this.currentState + ", description='" + this.description + '\'' + ", finalShowNum='" + this.finalShowNum + '\'' + ", headImg='" + this.headImg + '\'' + ", isAttention=" + this.isAttention + ", isEnable=" + this.isEnable + ", isLineUp=" + this.isLineUp + ", isPopAttention=" + this.isPopAttention + ", isPopLogin=" + this.isPopLogin + ", levelLogo='" + this.levelLogo + '\'' + ", matchId=" + this.matchId + ", matchType=" + this.matchType + ", nickName='" + this.nickName + '\'' + ", notice='" + this.notice + '\'' + ", popTime=" + this.popTime + ", pullUrl='" + this.pullUrl + '\'' + ", pushUrl='" + this.pushUrl + '\'' + ", reserveDesc='" + this.reserveDesc + '\'' + ", roomId=" + this.roomId + ", roomNum='" + this.roomNum + '\'' + ", state=" + this.state + ", title='" + this.title + '\'' + ", tjRoomList=" + this.tjRoomList + ", totalNum=" + this.totalNum + ", tvNum='" + this.tvNum + '\'' + ", userForbidState=" + this.userForbidState + ", userId=" + this.userId + '}';
    }
}
