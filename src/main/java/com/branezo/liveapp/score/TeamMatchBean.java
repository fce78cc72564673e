/*
 * Mutable record of one match between two teams: team ids and names, league, event name, day and
 * match time. Each field has a getter and a setter that assign directly, with no checks.
 */
package com.branezo.liveapp.score;

public class TeamMatchBean {

    /**
     * Team ids are longs, unlike the int matchId of the plan card's events, so keep them as long
     * when passing them on.
     */
    public long awayTeamId;
    public String awayTeamName;
    /**
     * curAwayTeamId is a separate long from awayTeamId, and the setters keep the two independent.
     */
    public long curAwayTeamId;
    /**
     * day and matchTime are both Strings. Nothing here parses them or checks their format, so any
     * text is stored as given.
     */
    public String day;
    public String eventName;
    public long homeTeamId;
    public String homeTeamName;
    public String leagueName;
    public String matchTime;

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public long getCurAwayTeamId() {
        return curAwayTeamId;
    }

    public void setCurAwayTeamId(long curAwayTeamId) {
        this.curAwayTeamId = curAwayTeamId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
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
