/*
 * Groups one time string with a list of MineCollectListBean items; both fields are public and also
 * reachable through getters and setters, with no checks.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

/**
 * describe : 自定义我的收藏
 */
public class CustomMineCollectBean {
    public String pushTime;
    public List<MineCollectListBean> list;

    public String getPushTime() {
        return pushTime;
    }

    /**
     * The parameter is named time but is stored in pushTime.
     */
    public void setPushTime(String time) {
        pushTime = time;
    }

    public List<MineCollectListBean> getList() {
        return list;
    }

    public void setList(List<MineCollectListBean> list) {
        this.list = list;
    }
}
