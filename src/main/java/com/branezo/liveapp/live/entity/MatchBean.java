/*
 * Holds the home and away team names, league name and match time of one match, all as Strings.
 */
package com.branezo.liveapp.live.entity;

public class MatchBean {

    public String awayName;
    public String homeName;
    public String leagueName;
    /**
     * matchTime is text, so ordering matches by it depends on its format; this class does no
     * parsing.
     */
    public String matchTime;

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
