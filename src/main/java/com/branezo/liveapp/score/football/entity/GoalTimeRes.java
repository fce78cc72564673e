/*
 * Wraps one home record and one away record. Each holds two integer lists, scored and loss,
 * matching counts kept as text, and the team's logo and name. The lists and their counts are
 * separate fields, and nothing here derives one from the other or keeps them in step.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class GoalTimeRes {

    public GoalTimeRes.DataBean data;

    public GoalTimeRes.DataBean getData() {
        return data;
    }

    public void setData(GoalTimeRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both sides share GoalTimeBean, and either one may be null if it is absent.
         */
        public GoalTimeRes.DataBean.GoalTimeBean away;
        public GoalTimeRes.DataBean.GoalTimeBean home;

        public GoalTimeRes.DataBean.GoalTimeBean getAway() {
            return away;
        }

        public void setAway(GoalTimeRes.DataBean.GoalTimeBean away) {
            this.away = away;
        }

        public GoalTimeRes.DataBean.GoalTimeBean getHome() {
            return home;
        }

        public void setHome(GoalTimeRes.DataBean.GoalTimeBean home) {
            this.home = home;
        }

        public static class GoalTimeBean {

            /**
             * The elements are boxed Integers, so unboxing a null element into an int throws
             * NullPointerException.
             */
            public List<Integer> loss;
            /**
             * Text here, whereas GoalTotalRes keeps the same-named count as an int, so it must be
             * converted before any adding.
             */
            public String lossNum;
            public List<Integer> scored;
            public String scoredNum;
            public String teamLogo;
            public String teamName;

            public List<Integer> getLoss() {
                return loss;
            }

            public void setLoss(List<Integer> loss) {
                this.loss = loss;
            }

            public String getLossNum() {
                return lossNum;
            }

            public void setLossNum(String lossNum) {
                this.lossNum = lossNum;
            }

            public List<Integer> getScored() {
                return scored;
            }

            public void setScored(List<Integer> scored) {
                this.scored = scored;
            }

            public String getScoredNum() {
                return scoredNum;
            }

            public void setScoredNum(String scoredNum) {
                this.scoredNum = scoredNum;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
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
