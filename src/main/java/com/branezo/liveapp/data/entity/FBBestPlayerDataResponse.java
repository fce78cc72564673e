/*
 * Wraps a total count and a list of FBBestDataModel rows. total is stored apart from stats, and
 * nothing checks it against stats.size().
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class FBBestPlayerDataResponse extends BaseExtBean {

    public int total;

    public List<FBBestDataModel> stats;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FBBestDataModel> getStats() {
        return stats;
    }

    public void setStats(List<FBBestDataModel> stats) {
        this.stats = stats;
    }

    /**
     * A null stats prints as stats=null; otherwise the list's text uses each row's own toString.
     */
    @Override
    public String toString() {
        return "FBBestPlayerDataResponse{" +
                "total=" + total +
                ", stats=" + stats +
                '}';
    }
}
