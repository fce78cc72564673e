/*
 * Carries the fields sent to create a group as public members with getters and setters; nothing
 * here validates them.
 */
package com.branezo.liveapp.group.create.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body of the create-group request. */
public class CreateGroupReq extends BaseExtBean {
    /**
     * An unset string stays null and an unset int stays 0; the class supplies no other defaults.
     */
    public String groupName;
    public String groupImg;
    public String desc;
    public String notice;
    /**
     * groupMaxNum is not bounded here, so zero or negative values are kept as given.
     */
    public int groupMaxNum;
    public int joinType;
    public int state;
    /**
     * topic shares its name and int type with CreateGroupRes.DataBean.topic and
     * CreateTopicReq.topic; the recommend adapter shows a topic of 0 as an ordinary group.
     */
    public int topic;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getGroupMaxNum() {
        return groupMaxNum;
    }

    public void setGroupMaxNum(int groupMaxNum) {
        this.groupMaxNum = groupMaxNum;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
