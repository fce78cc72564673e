/*
 * Wraps a list of GroupInfoModel entries under data; the getter returns that same list.
 */
package com.branezo.liveapp.message.entity;

import java.util.List;

public class GroupListModel {
    public List<GroupInfoModel> data;

    public List<GroupInfoModel> getData() {
        return data;
    }
}
