/*
 * Holds a list of RecommendMatchListBean in a BaseExtBean subtype, the same shape as
 * RecommendMatchListResponse, and the list is null until set.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class RecommendHotData extends BaseExtBean {

    public List<RecommendMatchListBean> list;

    public List<RecommendMatchListBean> getList() {
        return list;
    }

    public void setList(List<RecommendMatchListBean> list) {
        this.list = list;
    }
}
