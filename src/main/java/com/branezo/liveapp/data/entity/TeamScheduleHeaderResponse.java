/*
 * Wraps the list of TeamScheduleHeaderModel entries under data, which may be null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class TeamScheduleHeaderResponse {

    public List<TeamScheduleHeaderModel> data;

    public List<TeamScheduleHeaderModel> getData() {
        return data;
    }

    public void setData(List<TeamScheduleHeaderModel> data) {
        this.data = data;
    }
}
