/*
 * Wraps a list of FBTeamTransferModel entries in data, null until set and returned without
 * copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBTeamTransferResponse {

    public List<FBTeamTransferModel> data;

    public List<FBTeamTransferModel> getData() {
        return data;
    }

    public void setData(List<FBTeamTransferModel> data) {
        this.data = data;
    }
}
