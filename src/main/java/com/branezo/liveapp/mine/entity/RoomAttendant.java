/*
 * One attendant record with id, user id, room id, nick name, head image and creation time.
 */
package com.branezo.liveapp.mine.entity;

public class RoomAttendant {
    public long id;
    public int userId;
    /**
     * roomId has a setter but no getter, while id and createTime have getters but no setters, so
     * each is read or written only one way outside the public fields.
     */
    public long roomId;
    public String nickName;
    public String headImg;
    public String createTime;

    public long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
