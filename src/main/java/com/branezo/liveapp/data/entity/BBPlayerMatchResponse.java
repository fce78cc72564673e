/*
 * Wraps a list of BBPlayerMatchModel rows in its data field, which is null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBPlayerMatchResponse {

    public List<BBPlayerMatchModel> data;

    public List<BBPlayerMatchModel> getData() {
        return data;
    }

    public void setData(List<BBPlayerMatchModel> data) {
        this.data = data;
    }
}
