/*
 * Carries a cup's data as two independent lists under data. groupMatchRes lists stages, each with
 * its matches, and groupRankRes lists stages, each with its groups and their RankBean rows. Each
 * list carries its own stageName text, so joining a stage's matches to its rankings means matching
 * names, not positions, because nothing here keeps the two lists in the same order or length.
 * Every level is null until set, so a walk such as
 * getData().getGroupRankRes().get(0).getCupGroupRankRes() needs a check at each step.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class CupRes {

    public CupRes.DataBean data;

    public CupRes.DataBean getData() {
        return data;
    }

    public void setData(CupRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Setting one of these lists never touches the other, and either may be empty while the
         * other is not.
         */
        public List<CupRes.DataBean.GroupMatchResBean> groupMatchRes;
        public List<CupRes.DataBean.GroupRankResBean> groupRankRes;

        public List<CupRes.DataBean.GroupMatchResBean> getGroupMatchRes() {
            return groupMatchRes;
        }

        public void setGroupMatchRes(List<CupRes.DataBean.GroupMatchResBean> groupMatchRes) {
            this.groupMatchRes = groupMatchRes;
        }

        public List<CupRes.DataBean.GroupRankResBean> getGroupRankRes() {
            return groupRankRes;
        }

        public void setGroupRankRes(List<CupRes.DataBean.GroupRankResBean> groupRankRes) {
            this.groupRankRes = groupRankRes;
        }

        public static class GroupMatchResBean {

            /**
             * matchs is null until set; an empty list and a missing one are different states for
             * code that iterates it.
             */
            public List<CupRes.DataBean.GroupMatchResBean.MatchsBean> matchs;
            public String stageName;

            public List<CupRes.DataBean.GroupMatchResBean.MatchsBean> getMatchs() {
                return matchs;
            }

            public void setMatchs(List<CupRes.DataBean.GroupMatchResBean.MatchsBean> matchs) {
                this.matchs = matchs;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            /**
             * One cup match: both teams' names and logos, full and half scores as text, a start
             * time as text and an int state.
             */
            public static class MatchsBean {

                /**
                 * Every score is a string, so arithmetic such as a goal difference needs parsing
                 * first. For example, "2" and "1" give 1 only after Integer.parseInt, and parseInt
                 * of a null score throws NumberFormatException.
                 */
                public String awayHalfScore;
                public String awayLogo;
                public String awayScore;
                public String awayTeamName;
                public String homeHalfScore;
                public String homeLogo;
                public String homeScore;
                public String homeTeamName;
                public String matchTime;
                /**
                 * state is the only primitive here, so it reads 0 when unset while every other
                 * field reads null.
                 */
                public int state;

                public String getAwayHalfScore() {
                    return awayHalfScore;
                }

                public void setAwayHalfScore(String awayHalfScore) {
                    this.awayHalfScore = awayHalfScore;
                }

                public String getAwayLogo() {
                    return awayLogo;
                }

                public void setAwayLogo(String awayLogo) {
                    this.awayLogo = awayLogo;
                }

                public String getAwayScore() {
                    return awayScore;
                }

                public void setAwayScore(String awayScore) {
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

                public String getHomeLogo() {
                    return homeLogo;
                }

                public void setHomeLogo(String homeLogo) {
                    this.homeLogo = homeLogo;
                }

                public String getHomeScore() {
                    return homeScore;
                }

                public void setHomeScore(String homeScore) {
                    this.homeScore = homeScore;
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

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }
        }

        public static class GroupRankResBean {

            /**
             * Holds one stage's groups. Its stageName is separate from
             * GroupMatchResBean.stageName, so pairing a stage's ranks with its matches means
             * comparing the two strings with equals, not ==.
             */
            public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> cupGroupRankRes;
            public String stageName;

            public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> getCupGroupRankRes() {
                return cupGroupRankRes;
            }

            public void setCupGroupRankRes(List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> cupGroupRankRes) {
                this.cupGroupRankRes = cupGroupRankRes;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            /**
             * One group: its name and its list of ranked rows, both null until set.
             */
            public static class CupGroupRankResBean {

                public String groupName;
                /**
                 * ranks keeps RankBean items in the list's own order; nothing here sorts them.
                 */
                public List<RankBean> ranks;

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public List<RankBean> getRanks() {
                    return ranks;
                }

                public void setRanks(List<RankBean> ranks) {
                    this.ranks = ranks;
                }
            }
        }
    }
}
