/*
 * Pairs a label in overName with a single text value in data, both null until set, with no checks
 * or conversion.
 */
package com.branezo.liveapp.data.entity;

public class BBPlayerSeasonModel {

    public String data;
    public String overName;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOverName() {
        return overName;
    }

    public void setOverName(String overName) {
        this.overName = overName;
    }
}
