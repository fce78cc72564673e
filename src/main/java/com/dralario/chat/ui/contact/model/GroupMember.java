/*
 * Public-field record of one group member: role type, head image, display and nick names, user id,
 * remark, and speaking and VIP flags as ints. Only roleType and hasSpeaking have setters. The
 * other fields are read through getters or the public fields directly.
 */
package com.dralario.chat.ui.contact.model;

public class GroupMember {
    public int roleType;
    public String headImg;
    public String displayName;
    public int userId;
    public String nickName;
    public String remark;
    public int hasSpeaking;
    public int isVip;

    public int getRoleType() {
        return roleType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public int getHasSpeaking() {
        return hasSpeaking;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setHasSpeaking(int hasSpeaking) {
        this.hasSpeaking = hasSpeaking;
    }
}
