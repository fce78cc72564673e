/*
 * Holds one match line for a player, with all fields public and plain getters and setters and no
 * parsing. Full-time scores are int, while half scores, team ids, time, minutes and rating are
 * Strings.
 */
package com.branezo.liveapp.data.entity;

public class FBPlayerMatchStatsModel {

    /**
     * Half scores are Strings and full scores are int, so the two cannot be compared without first
     * parsing the half score.
     */
    public String awayHalfScore;
    /**
     * An unset score reads 0, the same as a real zero, so a missing value cannot be told apart
     * here.
     */
    public int awayScore;
    public String awayTeamName;
    public String homeHalfScore;
    public int homeScore;
    /**
     * homeTeamId and teamId are both Strings, so checking whether the row's team is the home side
     * needs homeTeamId.equals(teamId), not ==; no away team id is kept.
     */
    public String homeTeamId;
    public String homeTeamName;
    public String matchTime;
    public String minutesPlayed;
    public String rating;
    public String teamId;

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(String awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(String homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(String minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
