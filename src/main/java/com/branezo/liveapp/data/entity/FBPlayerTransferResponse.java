/*
 * Wraps a list of FBPlayerTransferModel entries in data, null until set and returned without
 * copying.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBPlayerTransferResponse {

    public List<FBPlayerTransferModel> data;

    public List<FBPlayerTransferModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerTransferModel> data) {
        this.data = data;
    }
}
