/*
 * One user entry with an anchor flag, a room number kept as a string, id, avatar, state, remark,
 * nickname, description and fan count. It has getters only, so changing a value means writing the
 * public field directly.
 */
package com.branezo.liveapp.message.entity;

public class MsgFocus {
    public int isAnchor;
    public String roomNum;
    public int id;
    public String headImg;
    public int state;
    public String remark;
    public String nickName;
    public String desc;
    public int userFans;

    public int getIsAnchor() {
        return isAnchor;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDesc() {
        return desc;
    }

    public int getUserFans() {
        return userFans;
    }
}
