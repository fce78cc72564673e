package com.branezo.liveapp.data.entity;

import android.os.Parcelable;

/**
 * Base of the football and basketball data-centre tabs. Each subclass names its tab title and
 * league id and writes itself to a Parcel.
 */
public abstract class DataTab implements Parcelable {

    public int id;
    public int type;
    public int curSeasonId;
    public String name;

    public abstract String getTab();

    public abstract int getLeagueId();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
