/*
 * Holds a list of BBBestDataModel entries in a public data field, which is also reachable through
 * a plain getter and setter.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBBestDataResponse {

    public List<BBBestDataModel> data;

    public List<BBBestDataModel> getData() {
        return data;
    }

    public void setData(List<BBBestDataModel> data) {
        this.data = data;
    }
}
