/*
 * Holds one group chat message: its text content, icon and name strings, int role and type codes,
 * and group and member id strings. The fields are public, and their accessors read and write them
 * directly with no checks.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class GMsg {

    public String content;
    public String icon;
    public String name;
    /**
     * role and type default to 0 until set, so a 0 cannot be told apart from a value that was
     * never set.
     */
    public int role;
    public int type;
    public String groupId;
    public String memberId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
