package com.branezo.liveapp.group.create.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body of a request to join a group. */
public class ApplyJoinReq extends BaseExtBean {
    public int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
