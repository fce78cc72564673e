/*
 * Summary of one match: both team names, the home logo, a match id and a match type.
 */
package com.branezo.liveapp.entity;

public class FloatMatchBean {

    public String awayName;
    public String homeLogo;
    public String homeName;
    /**
     * The id is a string while the type is an int, so they have different defaults when missing:
     * null for the id and 0 for the type.
     */
    public String matchId;
    /**
     * Kept as a raw int; nothing here limits which values it can take.
     */
    public int matchType;

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
