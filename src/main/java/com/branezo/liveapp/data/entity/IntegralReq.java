/*
 * Request holding a league id and a season id; both are primitive ints, so an unset one is sent as
 * 0.
 */
package com.branezo.liveapp.data.entity;

public class IntegralReq {

    public int leagueId;
    public int seasonId;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }
}
