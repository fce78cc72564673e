/*
 * Football tab entry that adds its own leagueId, sportId, sortNum and state to DataTab's fields
 * and can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. CREATOR is what unparcelling calls to rebuild
 * instances, and getTab returns the inherited name.
 */
package com.branezo.liveapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FootBallDataTab extends DataTab {
    public int leagueId;
    public int sportId;
    public int sortNum;
    public int state;

    public FootBallDataTab() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    public FootBallDataTab(Parcel source) {
        // Skipping one readInt, for example sortNum, would put sortNum's value into state and
        // misread name.
        id = source.readInt();
        type = source.readInt();
        curSeasonId = source.readInt();
        leagueId = source.readInt();
        sportId = source.readInt();
        sortNum = source.readInt();
        state = source.readInt();
        name = source.readString();
    }

    @Override
    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String getTab() {
        return name;
    }

    /**
     * Android's unparcelling looks up this public static field; newArray sizes the arrays used for
     * typed array reads.
     */
    public static final Parcelable.Creator<FootBallDataTab> CREATOR = new Parcelable.Creator<FootBallDataTab>() {
        @Override
        public FootBallDataTab createFromParcel(Parcel source) {
            return new FootBallDataTab(source);
        }

        @Override
        public FootBallDataTab[] newArray(int size) {
            return new FootBallDataTab[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);
        dest.writeInt(leagueId);
        dest.writeInt(sportId);
        dest.writeInt(sortNum);
        dest.writeInt(state);
        // name goes last and is the only String; a new field must be added at the same position
        // here and in the Parcel constructor.
        dest.writeString(name);
    }
}
