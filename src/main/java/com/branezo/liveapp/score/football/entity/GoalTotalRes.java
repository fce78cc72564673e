/*
 * Wraps one home total and one away total. Each holds a team name, a scored list and two int
 * counts, scoredNum and lossNum. Unlike GoalTimeRes, it has no loss list, and its counts are
 * numbers rather than text.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class GoalTotalRes {

    public GoalTotalRes.DataBean data;

    public GoalTotalRes.DataBean getData() {
        return data;
    }

    public void setData(GoalTotalRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public GoalTotalRes.DataBean.GoalTotalBean away;
        public GoalTotalRes.DataBean.GoalTotalBean home;

        public GoalTotalRes.DataBean.GoalTotalBean getAway() {
            return away;
        }

        public void setAway(GoalTotalRes.DataBean.GoalTotalBean away) {
            this.away = away;
        }

        public GoalTotalRes.DataBean.GoalTotalBean getHome() {
            return home;
        }

        public void setHome(GoalTotalRes.DataBean.GoalTotalBean home) {
            this.home = home;
        }

        public static class GoalTotalBean {

            /**
             * An int, so an absent value reads as 0 and cannot be told apart from a real zero.
             */
            public int lossNum;
            /**
             * This is the only list here; the type has no matching loss list.
             */
            public List<Integer> scored;
            public int scoredNum;
            public String teamName;

            public int getLossNum() {
                return lossNum;
            }

            public void setLossNum(int lossNum) {
                this.lossNum = lossNum;
            }

            public List<Integer> getScored() {
                return scored;
            }

            public void setScored(List<Integer> scored) {
                this.scored = scored;
            }

            public int getScoredNum() {
                return scoredNum;
            }

            public void setScoredNum(int scoredNum) {
                this.scoredNum = scoredNum;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }
        }
    }
}
