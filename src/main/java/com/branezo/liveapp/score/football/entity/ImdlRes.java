/*
 * Wraps a single FbMatchViewRes under data, which stays null until set.
 */
package com.branezo.liveapp.score.football.entity;

public class ImdlRes {

    public FbMatchViewRes data;

    public FbMatchViewRes getData() {
        return data;
    }

    public void setData(FbMatchViewRes data) {
        this.data = data;
    }
}
