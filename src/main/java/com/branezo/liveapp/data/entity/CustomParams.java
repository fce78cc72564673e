/*
 * Bundles a season id held as text with a team id held as a boxed Integer, so an unset team id
 * reads null instead of 0.
 */
package com.branezo.liveapp.data.entity;

public class CustomParams {

    public String seasonId;
    public Integer teamId;

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
