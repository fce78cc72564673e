/*
 * Carries one group chat message as public fields with plain getters and setters: ids of the
 * message, group and sending member, the sysType and roleType codes, the sender's name and icon,
 * and the text. Nothing here checks or converts a value, so a missing string stays null and a
 * missing number stays 0.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** A group chat message; sysType 1 system line, 2 member message. */
public class GroupMsg extends BaseExtBean {
    /**
     * The message id is an int, while groupId and groupMemberId are held as strings.
     */
    public int id;
    public String groupId;
    public String groupMemberId;
    /**
     * Only 1 and 2 are described; any other value is stored unchanged.
     */
    public int sysType;
    public int roleType;
    public String userName;
    public String userIcon;
    public String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
