/*
 * Public fields with getters and setters for one member of a group: three ids, name and avatar
 * strings, and three int flags.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** A member of a topic group; roleType 1 owner, 2 manager, 3 member; isSpeak 0 means silenced. */
public class GroupMember extends BaseExtBean {
    /**
     * id, groupId and userId are three separate ints; userId has the same type as
     * MemberTopFiveBean.userId in GroupImfoRes.
     */
    public int id;
    public int groupId;
    public int userId;
    public String nickName;
    public String headImg;
    /**
     * roleType is a plain int, so values outside 1 to 3 pass unchecked; code that branches on it
     * needs a default case.
     */
    public int roleType;
    /**
     * As an int, isSpeak can take values besides 0 and 1, so compare it with 0 to test for
     * silenced.
     */
    public int isSpeak;
    /**
     * isBlacklist is an int flag like isSpeak; nothing here says which value marks a blacklisted
     * member.
     */
    public int isBlacklist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getIsSpeak() {
        return isSpeak;
    }

    public void setIsSpeak(int isSpeak) {
        this.isSpeak = isSpeak;
    }

    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }
}
