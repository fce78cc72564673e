/*
 * Wraps a plain list of Strings in data, null until set and returned as is.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBPlayerMatchYearResponse {

    public List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
