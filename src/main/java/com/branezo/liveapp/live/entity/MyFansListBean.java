/*
 * Holds one entry of a fans list, namely creation time, head image, nickname and user id, all kept
 * as strings and stored without parsing or checks.
 */
package com.branezo.liveapp.live.entity;

public class MyFansListBean {

    public String createTime;
    public String headImg;
    public String nickName;
    /**
     * userId is a String here, while the user beans in the chat message classes keep userId as an
     * int.
     */
    public String userId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
