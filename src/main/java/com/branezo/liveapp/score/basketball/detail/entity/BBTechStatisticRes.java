/*
 * Holds side-by-side team statistics: a wrapper with one DataBean, which pairs an away and a home
 * TechStatisticBean of the same shape. Each side carries a team name plus numeric counts and
 * rates, all as boxed Doubles with public fields and pass-through accessors. Nothing is computed
 * or checked here, and any comparison of the two sides is left to the caller.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

public class BBTechStatisticRes {

    public BBTechStatisticRes.DataBean data;

    public BBTechStatisticRes.DataBean getData() {
        return data;
    }

    public void setData(BBTechStatisticRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both sides share the TechStatisticBean type, so code written for one side works
         * unchanged for the other, and either side may be null if it was never set.
         */
        public BBTechStatisticRes.TechStatisticBean away;
        public BBTechStatisticRes.TechStatisticBean home;

        public BBTechStatisticRes.TechStatisticBean getAway() {
            return away;
        }

        public void setAway(BBTechStatisticRes.TechStatisticBean away) {
            this.away = away;
        }

        public BBTechStatisticRes.TechStatisticBean getHome() {
            return home;
        }

        public void setHome(BBTechStatisticRes.TechStatisticBean home) {
            this.home = home;
        }
    }

    public static class TechStatisticBean {

        /**
         * Every number is a boxed Double, so a missing value is null rather than 0. Unboxing a
         * null one into a double, for example in arithmetic or a comparison with a primitive,
         * throws NullPointerException.
         */
        public Double assists;
        public Double blocks;
        public Double points;
        public Double rebounds;
        public Double steals;
        public String teamName;
        /**
         * The three rate fields use the same Double type as the counts, and nothing here fixes
         * their scale. Both 0.45 and 45 can be stored, so writers and readers must agree on one
         * scale.
         */
        public Double threeRate;
        public Double throwRate;
        public Double totalRate;
        public Double turnovers;

        public Double getAssists() {
            return assists;
        }

        public void setAssists(Double assists) {
            this.assists = assists;
        }

        public Double getBlocks() {
            return blocks;
        }

        public void setBlocks(Double blocks) {
            this.blocks = blocks;
        }

        public Double getPoints() {
            return points;
        }

        public void setPoints(Double points) {
            this.points = points;
        }

        public Double getRebounds() {
            return rebounds;
        }

        public void setRebounds(Double rebounds) {
            this.rebounds = rebounds;
        }

        public Double getSteals() {
            return steals;
        }

        public void setSteals(Double steals) {
            this.steals = steals;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public Double getThreeRate() {
            return threeRate;
        }

        public void setThreeRate(Double threeRate) {
            this.threeRate = threeRate;
        }

        public Double getThrowRate() {
            return throwRate;
        }

        public void setThrowRate(Double throwRate) {
            this.throwRate = throwRate;
        }

        public Double getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(Double totalRate) {
            this.totalRate = totalRate;
        }

        public Double getTurnovers() {
            return turnovers;
        }

        public void setTurnovers(Double turnovers) {
            this.turnovers = turnovers;
        }
    }
}
