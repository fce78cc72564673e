/*
 * PageResponse of FindGroupListBean that adds two public lists of that same element type; only
 * groupList has a getter and setter, so list is read and written through the field itself.
 */
package com.branezo.liveapp.message.entity;

import com.branezo.liveapp.commom.PageResponse;

import java.util.List;

public class FindGroupResponse extends PageResponse<FindGroupListBean> {

    public List<FindGroupListBean> groupList;
    public List<FindGroupListBean> list;

    public List<FindGroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<FindGroupListBean> groupList) {
        this.groupList = groupList;
    }
}
