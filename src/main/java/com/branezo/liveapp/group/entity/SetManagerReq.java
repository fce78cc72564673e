/*
 * Holds the request that changes a member's role: an id, the group, the user and the new roleType,
 * all ints defaulting to 0.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body that changes a member's role (2 manager, 3 member). */
public class SetManagerReq extends BaseExtBean {
    public int id;
    public int groupId;
    public int userId;
    /**
     * Stored as given; nothing here rejects a value other than the two described.
     */
    public int roleType;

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

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
