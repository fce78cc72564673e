/*
 * Returns two text values, home and away, under data. Because they are strings, totals or
 * percentages need parsing first, and either may be null.
 */
package com.branezo.liveapp.score.football.entity;

public class TeamVoteRes {

    public TeamVoteRes.TeamVoteData data;

    public TeamVoteRes.TeamVoteData getData() {
        return data;
    }

    public void setData(TeamVoteRes.TeamVoteData data) {
        this.data = data;
    }

    public static class TeamVoteData {

        public String away;
        public String home;

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }
    }
}
