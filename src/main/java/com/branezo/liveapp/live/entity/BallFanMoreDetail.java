/*
 * Describes one team entry with an id, name, logo, sport type, a checked value and a noFans flag;
 * BallFanRes, BallFanMoreDetailRes and BallFanMoreMainRes.DataBean all hold lists of it.
 */
package com.branezo.liveapp.live.entity;

public class BallFanMoreDetail {

    /**
     * checked is an int rather than a boolean and reads 0 until set, while noFans is a real
     * boolean that starts false.
     */
    public int checked;
    public String logo;
    public int sportType;
    public int teamId;
    public String teamName;
    public boolean noFans;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isNoFans() {
        return noFans;
    }

    public void setNoFans(boolean noFans) {
        this.noFans = noFans;
    }
}
