/*
 * Wraps a list of FBPlayerLeagueModel in data, null until set and returned without copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBPlayerLeagueResponse {

    public List<FBPlayerLeagueModel> data;

    public List<FBPlayerLeagueModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerLeagueModel> data) {
        this.data = data;
    }
}
