/*
 * Pairs a two-dimensional string table in player with a TeamStatBean that holds one string for
 * each side.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBPlayerBean {

    /**
     * A jagged array: each row is its own String[], so rows can differ in length and any row or
     * cell can be null; check bounds before indexing.
     */
    public String[][] player;
    public BBPlayerBean.TeamStatBean teamStat;

    public String[][] getPlayer() {
        return player;
    }

    public void setPlayer(String[][] player) {
        this.player = player;
    }

    public BBPlayerBean.TeamStatBean getTeamStat() {
        return teamStat;
    }

    public void setTeamStat(BBPlayerBean.TeamStatBean teamStat) {
        this.teamStat = teamStat;
    }

    public static class TeamStatBean {

        public String awayStats;
        public String homeStats;

        public String getAwayStats() {
            return awayStats;
        }

        public void setAwayStats(String awayStats) {
            this.awayStats = awayStats;
        }

        public String getHomeStats() {
            return homeStats;
        }

        public void setHomeStats(String homeStats) {
            this.homeStats = homeStats;
        }
    }
}
