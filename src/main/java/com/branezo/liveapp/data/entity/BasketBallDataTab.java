/*
 * Tab entry that extends DataTab with area, country, short name, logo and current-season name, and
 * round-trips through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * inherited id, type, curSeasonId and name plus the five own fields in one fixed order. CREATOR
 * calls that constructor to rebuild instances.
 */
package com.branezo.liveapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallDataTab extends DataTab {
    public int areaId;
    public int countryId;
    public String shortName;
    public String logo;
    public String curSeasonName;

    public BasketBallDataTab() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three inherited ints, two own ints, three
     * own Strings, then name last. Parcel data is positional, so changing one order without the
     * other shifts every later value.
     */
    public BasketBallDataTab(Parcel source) {
        id = source.readInt();
        type = source.readInt();
        curSeasonId = source.readInt();
        areaId = source.readInt();
        countryId = source.readInt();
        shortName = source.readString();
        logo = source.readString();
        curSeasonName = source.readString();
        name = source.readString();
    }


    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurSeasonName() {
        return curSeasonName;
    }

    public void setCurSeasonName(String curSeasonName) {
        this.curSeasonName = curSeasonName;
    }

    /**
     * The tab label is shortName, so a null shortName gives a null label.
     */
    @Override
    public String getTab() {
        return shortName;
    }

    @Override
    public int getLeagueId() {
        // Reuses the inherited id as the league id.
        return id;
    }

    /**
     * Prints only this class's own fields; the inherited id, type, curSeasonId and name are left
     * out.
     */
    @Override
    public String toString() {
        return "BasketBallDataTab{" +
                "areaId=" + areaId +
                ", countryId=" + countryId +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", curSeasonName='" + curSeasonName + '\'' +
                '}';
    }

    public static final Parcelable.Creator<BasketBallDataTab> CREATOR = new Parcelable.Creator<BasketBallDataTab>(){
        @Override
        public BasketBallDataTab createFromParcel(Parcel source) {
            return new BasketBallDataTab(source);
        }

        @Override
        public BasketBallDataTab[] newArray(int size) {
            return new BasketBallDataTab[size];
        }
    };
    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);
        dest.writeInt(areaId);
        dest.writeInt(countryId);
        dest.writeString(shortName);
        dest.writeString(logo);
        dest.writeString(curSeasonName);
        dest.writeString(name);

    }
}
