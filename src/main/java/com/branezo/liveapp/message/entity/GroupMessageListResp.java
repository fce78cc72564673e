/*
 * Response wrapper whose data field holds the GroupMessageListBean entries.
 */
package com.branezo.liveapp.message.entity;

import java.util.List;

public class GroupMessageListResp {
    public List<GroupMessageListBean> data;

    public List<GroupMessageListBean> getData() {
        return data;
    }
}
