/*
 * Wraps a list of FBLScheduleModel in data, null until set and returned without copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBLScheduleResponse {

    public List<FBLScheduleModel> data;

    public List<FBLScheduleModel> getData() {
        return data;
    }

    public void setData(List<FBLScheduleModel> data) {
        this.data = data;
    }
}
