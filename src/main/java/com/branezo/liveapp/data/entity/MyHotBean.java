/*
 * Holds a season id and a short name; the int id stays 0 when never set.
 */
package com.branezo.liveapp.data.entity;

public class MyHotBean {

    public int curSeasonId;
    public String shortName;

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
