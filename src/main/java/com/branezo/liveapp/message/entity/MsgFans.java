/*
 * One fan entry: id, avatar, remark, nickname, fan count as an int, and an attention flag.
 */
package com.branezo.liveapp.message.entity;

public class MsgFans {
    public int id;
    public String headImg;
    public String remark;
    public String nickName;
    public int userFans;
    public int isAttention;

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserFans() {
        return userFans;
    }

    public int getIsAttention() {
        return isAttention;
    }

    /**
     * isAttention is the only field with a setter, so the flag can change in place while the rest
     * stays as received.
     */
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
