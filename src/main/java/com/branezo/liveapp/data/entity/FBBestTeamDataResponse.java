/*
 * Wraps a list of FBBestDataModel in data, which is null until set and returned without copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBBestTeamDataResponse {

    public List<FBBestDataModel> data;

    public List<FBBestDataModel> getData() {
        return data;
    }

    public void setData(List<FBBestDataModel> data) {
        this.data = data;
    }
}
