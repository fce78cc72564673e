/*
 * Response model for a league standings page, nested three levels deep. DataBean holds colour
 * legends, a rule text, the standings rows (shared RankBean type) and matches grouped by stage;
 * StageMatchBean names a stage and lists its MatchsBean entries. Everything is a public field with
 * pass-through accessors, so any list may be null or empty, and no field is parsed or checked
 * here.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class IntegralRes {

    /**
     * Null when the payload has no data object; callers must check it before reaching into the
     * nested lists.
     */
    public IntegralRes.DataBean data;

    public IntegralRes.DataBean getData() {
        return data;
    }

    public void setData(IntegralRes.DataBean data) {
        this.data = data;
    }

    /**
     * Getters return the stored lists themselves, not copies, and none is defaulted to an empty
     * list, so each may be null.
     */
    public static class DataBean {

        /**
         * Each entry pairs a colour string with a label string; nothing here links an entry to a
         * particular row of leagueRank.
         */
        public List<IntegralRes.DataBean.ColorsBean> colors;
        public String eventRule;
        /**
         * Uses the top-level RankBean rather than a nested type, so the same row shape is shared
         * with other tables that use RankBean.
         */
        public List<RankBean> leagueRank;
        /**
         * Matches arrive already grouped by stage; order is whatever the list holds, since nothing
         * here sorts it.
         */
        public List<IntegralRes.DataBean.StageMatchBean> stageMatch;

        public List<IntegralRes.DataBean.ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<IntegralRes.DataBean.ColorsBean> colors) {
            this.colors = colors;
        }

        public String getEventRule() {
            return eventRule;
        }

        public void setEventRule(String eventRule) {
            this.eventRule = eventRule;
        }

        public List<RankBean> getLeagueRank() {
            return leagueRank;
        }

        public void setLeagueRank(List<RankBean> leagueRank) {
            this.leagueRank = leagueRank;
        }

        public List<IntegralRes.DataBean.StageMatchBean> getStageMatch() {
            return stageMatch;
        }

        public void setStageMatch(List<IntegralRes.DataBean.StageMatchBean> stageMatch) {
            this.stageMatch = stageMatch;
        }

        /**
         * The colour is kept as text and never parsed here, so a malformed value only fails where
         * it is turned into a colour.
         */
        public static class ColorsBean {

            public String color;
            public String label;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * One stage: its name and the matches in it; matchs may be null for a stage with no
         * entries.
         */
        public static class StageMatchBean {

            public List<IntegralRes.DataBean.StageMatchBean.MatchsBean> matchs;
            public String stageName;

            public List<IntegralRes.DataBean.StageMatchBean.MatchsBean> getMatchs() {
                return matchs;
            }

            public void setMatchs(List<IntegralRes.DataBean.StageMatchBean.MatchsBean> matchs) {
                this.matchs = matchs;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            /**
             * One match line in a stage with names and logos for both sides, several short-named
             * text fields, a time and an integer state.
             */
            public static class MatchsBean {

                /**
                 * These short-named fields, like matchTime, are strings, so no number parsing or
                 * formatting happens here; empty or non-numeric text passes through as it is.
                 */
                public String ahs;
                public String as;
                public String awayTeamLogo;
                public String awayTeamName;
                public String hhs;
                public String homeTeamLogo;
                public String homeTeamName;
                public String hs;
                /**
                 * Stored as text in whatever format the source gives; this class does no date
                 * handling.
                 */
                public String matchTime;
                /**
                 * Primitive int, so a missing value reads as 0.
                 */
                public int state;

                public String getAhs() {
                    return ahs;
                }

                public void setAhs(String ahs) {
                    this.ahs = ahs;
                }

                public String getAs() {
                    return as;
                }

                public void setAs(String as) {
                    this.as = as;
                }

                public String getAwayTeamLogo() {
                    return awayTeamLogo;
                }

                public void setAwayTeamLogo(String awayTeamLogo) {
                    this.awayTeamLogo = awayTeamLogo;
                }

                public String getAwayTeamName() {
                    return awayTeamName;
                }

                public void setAwayTeamName(String awayTeamName) {
                    this.awayTeamName = awayTeamName;
                }

                public String getHhs() {
                    return hhs;
                }

                public void setHhs(String hhs) {
                    this.hhs = hhs;
                }

                public String getHomeTeamLogo() {
                    return homeTeamLogo;
                }

                public void setHomeTeamLogo(String homeTeamLogo) {
                    this.homeTeamLogo = homeTeamLogo;
                }

                public String getHomeTeamName() {
                    return homeTeamName;
                }

                public void setHomeTeamName(String homeTeamName) {
                    this.homeTeamName = homeTeamName;
                }

                public String getHs() {
                    return hs;
                }

                public void setHs(String hs) {
                    this.hs = hs;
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
    }
}
