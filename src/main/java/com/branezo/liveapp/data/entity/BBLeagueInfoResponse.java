/*
 * Wraps one BBLeagueInfoBean in a public data field with a plain getter and setter.
 */
package com.branezo.liveapp.data.entity;

public class BBLeagueInfoResponse {

    public BBLeagueInfoBean data;

    public BBLeagueInfoBean getData() {
        return data;
    }

    public void setData(BBLeagueInfoBean data) {
        this.data = data;
    }
}
