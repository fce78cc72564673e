/*
 * Holds one match row with home and away names, full and half scores, a start time and a nested
 * StatsBean of duration and points. Every field is public and also has a plain getter and setter,
 * so a read or write through either path sees the same value. Nothing is checked or derived.
 */
package com.branezo.liveapp.data.entity;

public class BBPlayerMatchModel {

    public String awayHalfScore;
    public String awayName;
    /**
     * Full scores are int while the half scores are String, so an unset full score reads 0, the
     * same as a real 0, while an unset half score reads null. Comparing a half score with a full
     * score needs parsing first.
     */
    public int awayScore;
    public String homeHalfScore;
    public String homeId;
    public String homeName;
    public int homeScore;
    public String matchTime;
    /**
     * stats is null until set, so reading stats.points before a check throws NullPointerException.
     */
    public BBPlayerMatchModel.StatsBean stats;
    public String teamId;

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(String awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public String getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(String homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public BBPlayerMatchModel.StatsBean getStats() {
        return stats;
    }

    public void setStats(BBPlayerMatchModel.StatsBean stats) {
        this.stats = stats;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Nested holder whose duration and points are both kept as text, unparsed, and null until set.
     */
    public static class StatsBean {

        public String duration;
        public String points;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
