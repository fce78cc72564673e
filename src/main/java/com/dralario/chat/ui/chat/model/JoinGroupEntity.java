/*
 * Holds a group's avatar string, name, numeric id and an integer state; being Serializable, it can
 * be put in an Intent or Bundle.
 */
package com.dralario.chat.ui.chat.model;

import java.io.Serializable;

public class JoinGroupEntity implements Serializable {
    public String groupHead;
    public String groupName;
    public int groupId;
    public int state;

    public String getGroupHead() {
        return groupHead;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getState() {
        return state;
    }
}
