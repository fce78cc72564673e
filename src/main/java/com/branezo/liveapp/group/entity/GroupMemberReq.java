/*
 * Request body naming one group by its int id, which stays 0 until setGroupId is called.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class GroupMemberReq extends BaseExtBean {

    public int groupId;


    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
