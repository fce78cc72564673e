/*
 * Wraps a list of HotLeagueBean under a single data field that may be null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class HotLeagueResponse {

    public List<HotLeagueBean> data;

    public List<HotLeagueBean> getData() {
        return data;
    }

    public void setData(List<HotLeagueBean> data) {
        this.data = data;
    }
}
