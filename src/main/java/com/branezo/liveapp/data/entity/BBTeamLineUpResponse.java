/*
 * Wraps a list of BBTeamLineUpModel player rows in its data field, which is null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBTeamLineUpResponse {

    public List<BBTeamLineUpModel> data;

    public List<BBTeamLineUpModel> getData() {
        return data;
    }

    public void setData(List<BBTeamLineUpModel> data) {
        this.data = data;
    }
}
