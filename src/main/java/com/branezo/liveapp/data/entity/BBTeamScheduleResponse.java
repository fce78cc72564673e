/*
 * Wraps a list of BBTeamScheduleModel rows in its data field, which is null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBTeamScheduleResponse {

    public List<BBTeamScheduleModel> data;

    public List<BBTeamScheduleModel> getData() {
        return data;
    }

    public void setData(List<BBTeamScheduleModel> data) {
        this.data = data;
    }
}
