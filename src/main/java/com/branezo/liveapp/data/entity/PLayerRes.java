/*
 * Wraps a single DataBean holding a list of FootballDataPlayerDetail records; data, and the list
 * inside it, may each be null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class PLayerRes {

    public PLayerRes.DataBean data;

    public PLayerRes.DataBean getData() {
        return data;
    }

    public void setData(PLayerRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The same list object is returned and stored, with no copy and no null replacement.
         */
        public List<FootballDataPlayerDetail> stats;

        public List<FootballDataPlayerDetail> getStats() {
            return stats;
        }

        public void setStats(List<FootballDataPlayerDetail> stats) {
            this.stats = stats;
        }
    }
}
