/*
 * Wraps a DataBean carrying two int values, isCup and leagueType, and a list of StatisticBean
 * rows, each naming a team through teamName and holding all its figures as text. Callers reach
 * rows through getData().getStatistic(), and either step can return null. No ordering or ranking
 * is computed here; rows keep whatever order the list had when set.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class PointsRes {

    public PointsRes.DataBean data;

    public PointsRes.DataBean getData() {
        return data;
    }

    public void setData(PointsRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int rather than a boolean, so any test on it compares numbers; unset it reads 0, as
         * does leagueType.
         */
        public int isCup;
        public int leagueType;
        /**
         * Null until set and returned without copying, so sorting the list that getStatistic
         * returns reorders it inside this object.
         */
        public List<PointsRes.DataBean.StatisticBean> statistic;

        public int getIsCup() {
            return isCup;
        }

        public void setIsCup(int isCup) {
            this.isCup = isCup;
        }

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        public List<PointsRes.DataBean.StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<PointsRes.DataBean.StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public static class StatisticBean {

            public String draw;
            /**
             * Stored as given, not derived: nothing here computes goalDiff from goals and
             * goalsAgainst, so setting goals to 5 and goalsAgainst to 2 leaves goalDiff unchanged
             * rather than making it 3.
             */
            public String goalDiff;
            public String goals;
            public String goalsAgainst;
            public String loss;
            public String point;
            /**
             * position is a String, so ordering rows by it compares text and puts "10" before "2";
             * Integer.parseInt on each value gives a numeric order.
             */
            public String position;
            public String teamName;
            /**
             * Likewise total is not summed from won, draw and loss, nor is point worked out from
             * them; each setter changes only its own field.
             */
            public String total;
            public String won;

            public String getDraw() {
                return draw;
            }

            public void setDraw(String draw) {
                this.draw = draw;
            }

            public String getGoalDiff() {
                return goalDiff;
            }

            public void setGoalDiff(String goalDiff) {
                this.goalDiff = goalDiff;
            }

            public String getGoals() {
                return goals;
            }

            public void setGoals(String goals) {
                this.goals = goals;
            }

            public String getGoalsAgainst() {
                return goalsAgainst;
            }

            public void setGoalsAgainst(String goalsAgainst) {
                this.goalsAgainst = goalsAgainst;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }
        }
    }
}
