/*
 * Pairs a refresh-time string with a list of AnchorRankListBean entries, both public and also
 * reachable through getters and setters.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;
import java.util.List;

public class AnchorRankListResponse implements Serializable {

    public String refreshTime;
    public List<AnchorRankListBean> rankList;

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public List<AnchorRankListBean> getRankList() {
        return rankList;
    }

    /**
     * Stores the caller's list reference itself and accepts null, so later changes to that list
     * show through getRankList.
     */
    public void setRankList(List<AnchorRankListBean> DataRankList) {
        this.rankList = DataRankList;
    }

}
