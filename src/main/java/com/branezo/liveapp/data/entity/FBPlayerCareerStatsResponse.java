/*
 * Pairs a list of FBCareerStatsModel rows with a separate totalNumber count.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBPlayerCareerStatsResponse {

    public List<FBCareerStatsModel> list;
    /**
     * Stored, not derived: nothing sets it from list.size(), so the two may differ.
     */
    public int totalNumber;

    public List<FBCareerStatsModel> getList() {
        return list;
    }

    public void setList(List<FBCareerStatsModel> list) {
        this.list = list;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
