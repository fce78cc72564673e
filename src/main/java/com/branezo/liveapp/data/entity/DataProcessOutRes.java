/*
 * Models a response holding a list of entries, each pairing an away and a home side with integer
 * scores, a remark, a state code and its own list of match records. The top class, DataBean and
 * MatchBean nest one inside the next. Every field is public and has a plain getter and setter over
 * the same storage, so nothing is validated, copied or derived. Unset references stay null and
 * unset numbers stay 0, so callers check data and matchs before iterating.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class DataProcessOutRes {

    /**
     * Null until assigned; the getter hands back this same list, so changes made through it show
     * up here.
     */
    public List<DataProcessOutRes.DataBean> data;

    public List<DataProcessOutRes.DataBean> getData() {
        return data;
    }

    public void setData(List<DataProcessOutRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String away;
        /**
         * Scores are int, so a missing score reads as 0 and cannot be told apart from a real nil
         * score.
         */
        public int awayScore;
        public String home;
        public int homeScore;
        /**
         * Match records belong to this entry; like data, the list may be null and is returned
         * without copying.
         */
        public List<DataProcessOutRes.DataBean.MatchBean> matchs;
        public String remark;
        /**
         * Plain int code with no meaning checked here; it is separate from each MatchBean's own
         * state.
         */
        public int state;

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public List<DataProcessOutRes.DataBean.MatchBean> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<DataProcessOutRes.DataBean.MatchBean> matchs) {
            this.matchs = matchs;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public static class MatchBean {

            /**
             * ahs, as, hhs and hs are Strings with no parsing or checks, so a caller needing
             * numbers must convert them and handle null.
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
             * id and matchTime are long and default to 0 when not set; matchTime is kept as a raw
             * number with no unit conversion here.
             */
            public long id;
            public long matchTime;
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

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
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
