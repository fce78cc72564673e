/*
 * Holds one member action: the group, the ids it applies to and the action type.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** Body of a member action: 1 silence, 2 remove, 3 allow to speak. */
public class UserSilentReq extends BaseExtBean {
    public int groupId;
    /**
     * A list, so one request can act on several members at once; it stays null until setIds is
     * called.
     */
    public List<Integer> ids;
    public int type;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
