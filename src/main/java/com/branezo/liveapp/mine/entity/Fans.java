/*
 * One fan entry with id, head image, nick name and creation time, each of which has a setter.
 */
package com.branezo.liveapp.mine.entity;

public class Fans {
    public String headImg;
    /**
     * id has a setter but no getter, so other code reads it through the public field.
     */
    public int id;
    public String nickName;
    public String createTime;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
