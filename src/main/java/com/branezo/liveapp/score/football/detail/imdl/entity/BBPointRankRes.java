/*
 * Holds a pair of per-team ranking records, one in a home field and one in an away field, wrapped
 * in a single data field. Every field is public and also has a get/set pair, so reading or writing
 * either way has the same effect, and nothing is validated, copied or computed. A fresh instance
 * has data set to null, so readers must check it before reaching either rank.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

public class BBPointRankRes {

    public BBPointRankRes.DataBean data;

    public BBPointRankRes.DataBean getData() {
        return data;
    }

    public void setData(BBPointRankRes.DataBean data) {
        this.data = data;
    }

    /**
     * Both sides use the same PointRankBean type, so one piece of display or parsing code can take
     * either awayRank or homeRank.
     */
    public static class DataBean {

        /**
         * Both ranks are null until set, and setting one leaves the other untouched.
         */
        public BBPointRankRes.PointRankBean awayRank;
        public BBPointRankRes.PointRankBean homeRank;

        public BBPointRankRes.PointRankBean getAwayRank() {
            return awayRank;
        }

        public void setAwayRank(BBPointRankRes.PointRankBean awayRank) {
            this.awayRank = awayRank;
        }

        public BBPointRankRes.PointRankBean getHomeRank() {
            return homeRank;
        }

        public void setHomeRank(BBPointRankRes.PointRankBean homeRank) {
            this.homeRank = homeRank;
        }
    }

    /**
     * Seven of the eight values are kept as String, so arithmetic or numeric sorting needs parsing
     * first, and Integer.parseInt throws on null or non-numeric text; only streaks is a primitive
     * and reads 0 when never set.
     */
    public static class PointRankBean {

        public String againstAvg;
        public String lost;
        public String pointsAvg;
        public String seasonRank;
        public int streaks;
        public String teamName;
        public String won;
        public String wonRate;

        public String getAgainstAvg() {
            return againstAvg;
        }

        public void setAgainstAvg(String againstAvg) {
            this.againstAvg = againstAvg;
        }

        public String getLost() {
            return lost;
        }

        public void setLost(String lost) {
            this.lost = lost;
        }

        public String getPointsAvg() {
            return pointsAvg;
        }

        public void setPointsAvg(String pointsAvg) {
            this.pointsAvg = pointsAvg;
        }

        public String getSeasonRank() {
            return seasonRank;
        }

        public void setSeasonRank(String seasonRank) {
            this.seasonRank = seasonRank;
        }

        public int getStreaks() {
            return streaks;
        }

        public void setStreaks(int streaks) {
            this.streaks = streaks;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getWon() {
            return won;
        }

        public void setWon(String won) {
            this.won = won;
        }

        public String getWonRate() {
            return wonRate;
        }

        public void setWonRate(String wonRate) {
            this.wonRate = wonRate;
        }
    }
}
