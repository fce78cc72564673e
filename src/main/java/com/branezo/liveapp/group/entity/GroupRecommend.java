/*
 * Holds one recommended group's name, id, member count, description, join status, icon, unread
 * count and a selected flag, each exposed as a public field with a getter and setter.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class GroupRecommend extends BaseExtBean {

    /**
     * The two primitives default to false and 0, while every String field stays null until set.
     */
    public boolean selected;
    public int unReads;
    public String  name;
    /**
     * The id, member count and join status are Strings, so any numeric comparison needs parsing
     * first.
     */
    public String   groupId;
    public String  totalPeople;
    public String  desc;
    public String   joinStatus;
    public String icon;



    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getUnReads() {
        return unReads;
    }

    public void setUnReads(int unReads) {
        this.unReads = unReads;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
