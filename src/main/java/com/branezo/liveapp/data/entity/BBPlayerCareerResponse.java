/*
 * Wraps a list of BBPlayerCareerModel rows in a public data field with a plain getter and setter.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBPlayerCareerResponse {

    public List<BBPlayerCareerModel> data;

    public List<BBPlayerCareerModel> getData() {
        return data;
    }

    public void setData(List<BBPlayerCareerModel> data) {
        this.data = data;
    }
}
