/*
 * Holds a list of RecommendMatchListBean, which can be supplied at construction time or through
 * the setter. The no-argument constructor leaves the list null.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

/**
 * 推荐直播接口实体类
 */
public class RecommendMatchListResponse extends BaseExtBean {

    public List<RecommendMatchListBean> list;

    public RecommendMatchListResponse() {

    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getList.
     */
    public RecommendMatchListResponse(List<RecommendMatchListBean> list) {
        this.list = list;
    }

    public List<RecommendMatchListBean> getList() {
        return list;
    }

    public void setList(List<RecommendMatchListBean> list) {
        this.list = list;
    }

}
