/*
 * One banned user entry with a numeric id, head image, nick name and creation time, exposed
 * through public fields and getters, with no setters.
 */
package com.branezo.liveapp.mine.entity;

public class BannedUser {
    public long id;
    public String headImg;
    public String nickName;
    public String createTime;

    public long getId() {
        return id;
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
}
