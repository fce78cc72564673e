/*
 * Models a replay list reply in three nested levels: the outer object holds data, data holds
 * records, and each record describes one match with teams, logos, scores, league, match time, a
 * sport id, and its own date and week strings. ReplayList reuses the record type to group records
 * under one date and week, and ReplayDetailRes's match summary type repeats the same fields minus
 * id, date and week. Nothing here computes or checks values.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class ReplayListRes {

    /**
     * Null until set, so getData().getRecords() needs a null check at each level.
     */
    public ReplayListRes.DataBean data;

    public ReplayListRes.DataBean getData() {
        return data;
    }

    public void setData(ReplayListRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records keeps whatever order it is given; nothing here sorts by date or match time.
         */
        public List<ReplayListRes.DataBean.RecordsBean> records;

        public List<ReplayListRes.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ReplayListRes.DataBean.RecordsBean> records) {
            this.records = records;
        }

        /**
         * ReplayList pairs a date and week with a list of these records, while each record also
         * keeps its own copies of both.
         */
        public static class RecordsBean {

            /**
             * id is an int defaulting to 0, and it is one of the fields MovieHighlightsResBean
             * lacks.
             */
            public int id;
            public String away;
            public String awayLogo;
            public String awayScore;
            /**
             * date and week are separate strings with no link enforced between them, so a record
             * can hold a week that doesn't match its date.
             */
            public String date;
            public String home;
            public String homeLogo;
            public String homeScore;
            public String league;
            public String matchTime;
            public int sportId;
            public String week;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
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

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
