/*
 * Wraps a list of match rows. Each row has both teams' names and logos, four score texts under
 * short names, an int cupGroup, round and state, and a long id and matchTime, all read and written
 * through plain accessors.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class DataProcessGroupDetailRes {

    public List<DataProcessGroupDetailRes.DataBean> data;

    public List<DataProcessGroupDetailRes.DataBean> getData() {
        return data;
    }

    public void setData(List<DataProcessGroupDetailRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * ahs, as, hhs and hs are all text and null until set, so arithmetic on them needs
         * parsing, and Integer.parseInt of a null value throws NumberFormatException.
         */
        public String ahs;
        public String as;
        public String awayTeamLogo;
        public String awayTeamName;
        /**
         * cupGroup, round and state are primitive ints, so each reads 0 when unset, and a real 0
         * cannot be told apart from a missing one.
         */
        public int cupGroup;
        public String hhs;
        public String homeTeamLogo;
        public String homeTeamName;
        public String hs;
        /**
         * id and matchTime are long rather than int. A value such as 1700000000000 fits here, but
         * it would not fit in an int, and casting it to one truncates it.
         */
        public long id;
        public long matchTime;
        public int round;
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

        public int getCupGroup() {
            return cupGroup;
        }

        public void setCupGroup(int cupGroup) {
            this.cupGroup = cupGroup;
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

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
