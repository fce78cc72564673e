/*
 * Holds a list of DataBean sections, each with a title, remark, state, the two team names with
 * integer scores, and a nested list of ListBean match rows. The section scores are ints while the
 * row scores and half scores are Strings, so the same kind of value is read differently at the two
 * levels. Every field is public and paired with a plain getter and setter that neither validate
 * nor copy.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBDataProcessTitleRes {

    /**
     * Null until assigned; callers iterating it or any nested list need a null check, since no
     * field is initialised.
     */
    public List<BBDataProcessTitleRes.DataBean> data;

    public List<BBDataProcessTitleRes.DataBean> getData() {
        return data;
    }

    public void setData(List<BBDataProcessTitleRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String awayName;
        /**
         * Primitive int, so an absent score reads as 0 and cannot be told apart from a real zero,
         * unlike the ListBean score Strings, which stay null.
         */
        public int awayScore;
        public String homeName;
        public int homeScore;
        public List<BBDataProcessTitleRes.DataBean.ListBean> list;
        public String remark;
        /**
         * A bare int whose meaning this class does not define; comparisons against it depend on
         * the values set by whoever fills the object.
         */
        public int state;
        public String title;

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public List<BBDataProcessTitleRes.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<BBDataProcessTitleRes.DataBean.ListBean> list) {
            this.list = list;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Same shape as BBDataProcessGroupDetailRes.DataBean.ListBean without the date and
         * hasSelect fields, but a separate type, so one cannot be passed for the other without
         * copying field by field.
         */
        public static class ListBean {

            public String awayHalfScore;
            public String awayLogo;
            public String awayName;
            /**
             * Kept as a String, so summing or comparing scores requires parsing and handling null,
             * empty or non-numeric text; for example, Integer.parseInt on null throws
             * NumberFormatException.
             */
            public String awayScore;
            public String homeHalfScore;
            public String homeLogo;
            public String homeName;
            public String homeScore;
            /**
             * A long, wider than the int ids used by the stage and season beans, so narrowing it
             * to int wraps around for values above 2147483647.
             */
            public long id;
            public String matchTime;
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

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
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

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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
