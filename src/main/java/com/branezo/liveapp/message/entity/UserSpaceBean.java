/*
 * Profile data for one user's page: the ids uniqueId, userId and userCode, iv, nickname, portrait,
 * remark, fan and follow counts, and int flags for vip, self, attention and reverse attention.
 */
package com.branezo.liveapp.message.entity;

public class UserSpaceBean {
    public String iv;
    public String uniqueId;
    public int isVip;
    public int userId;
    public String nickName;
    public String portrait;
    public String remark;
    public String userCode;
    public int fanNum;
    public int followNum;
    /**
     * isSelf, isAttention and isReverseAttention are separate ints, and nothing here keeps them
     * consistent with one another.
     */
    public int isSelf;
    public int isAttention;
    public int isReverseAttention;

    public String getIv() {
        return iv;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getFanNum() {
        return fanNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getIsReverseAttention() {
        return isReverseAttention;
    }
}
