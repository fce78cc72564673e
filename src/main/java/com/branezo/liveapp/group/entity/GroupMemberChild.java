package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** The managers of a group and how many plain members it has. */
public class GroupMemberChild extends BaseExtBean {
    public List<GroupMember> list;
    public int normalMemberCount;

    public List<GroupMember> getList() {
        return list;
    }

    public void setList(List<GroupMember> list) {
        this.list = list;
    }

    public int getNormalMemberCount() {
        return normalMemberCount;
    }

    public void setNormalMemberCount(int normalMemberCount) {
        this.normalMemberCount = normalMemberCount;
    }
}
