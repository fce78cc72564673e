/*
 * Carries a single string payload in data, null until set.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBSocketEvent {

    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
