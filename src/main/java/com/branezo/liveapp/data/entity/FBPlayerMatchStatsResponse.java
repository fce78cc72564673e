/*
 * Wraps a list of FBPlayerMatchStatsModel rows in data, null until set and returned without
 * copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBPlayerMatchStatsResponse {

    public List<FBPlayerMatchStatsModel> data;

    public List<FBPlayerMatchStatsModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerMatchStatsModel> data) {
        this.data = data;
    }
}
