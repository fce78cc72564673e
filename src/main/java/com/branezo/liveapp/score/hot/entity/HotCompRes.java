/*
 * Nested data holder read from the top down: HotCompRes holds one DataBean, and that DataBean
 * pairs a LeagueBean of round figures with a list of ScheduleBeanX day groups. Each day group
 * carries date and week strings, an int hasSelect and its own list of Imdl items from the football
 * entity package. Reaching one Imdl takes data, then schedule, then the day's schedule. Any level
 * of that path may be null if it was never set, so readers must check each level.
 */
package com.branezo.liveapp.score.hot.entity;

import com.branezo.liveapp.score.football.entity.Imdl;
import java.util.List;

public class HotCompRes {

    public HotCompRes.DataBean data;

    public HotCompRes.DataBean getData() {
        return data;
    }

    public void setData(HotCompRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public HotCompRes.DataBean.LeagueBean league;
        /**
         * Two fields are named schedule: this one lists the day groups, while
         * ScheduleBeanX.schedule lists the Imdl items inside one day.
         */
        public List<HotCompRes.DataBean.ScheduleBeanX> schedule;

        public HotCompRes.DataBean.LeagueBean getLeague() {
            return league;
        }

        public void setLeague(HotCompRes.DataBean.LeagueBean league) {
            this.league = league;
        }

        public List<HotCompRes.DataBean.ScheduleBeanX> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<HotCompRes.DataBean.ScheduleBeanX> schedule) {
            this.schedule = schedule;
        }

        public static class LeagueBean {

            /**
             * curRound, mode and roundCount are plain ints with no check here, so curRound is not
             * held within roundCount, and all three read 0 when never set.
             */
            public int curRound;
            public int mode;
            public int roundCount;

            public int getCurRound() {
                return curRound;
            }

            public void setCurRound(int curRound) {
                this.curRound = curRound;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getRoundCount() {
                return roundCount;
            }

            public void setRoundCount(int roundCount) {
                this.roundCount = roundCount;
            }
        }

        public static class ScheduleBeanX {

            public String date;
            /**
             * hasSelect is an int rather than a boolean, and its values are neither checked nor
             * limited in this class.
             */
            public int hasSelect;
            public List<Imdl> schedule;
            public String week;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getHasSelect() {
                return hasSelect;
            }

            public void setHasSelect(int hasSelect) {
                this.hasSelect = hasSelect;
            }

            public List<Imdl> getSchedule() {
                return schedule;
            }

            public void setSchedule(List<Imdl> schedule) {
                this.schedule = schedule;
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
