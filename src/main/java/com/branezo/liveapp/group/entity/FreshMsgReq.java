/*
 * Request body carrying a group member id and a message id; both are ints that stay 0 until their
 * setters are called.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class FreshMsgReq extends BaseExtBean {

    public int groupMemberId;
    public int msgId;

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
