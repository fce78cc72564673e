/*
 * Holds a text play-by-play feed: the wrapper's DataBean keeps one list of TextLiveBean entries
 * for each of the fields st1 to st4, ot1 and ot2, plus an int sectionNum. Each entry records a
 * description, a time string, an eventParty code, its section and the home and away scores. The
 * class only stores values; choosing which list to read is up to callers.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

public class BBTextLive {

    public BBTextLive.DataBean data;

    public BBTextLive.DataBean getData() {
        return data;
    }

    public void setData(BBTextLive.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The six lists are separate fields rather than one indexed collection, so a caller that
         * walks them must name each one, and any list that was not set is null.
         */
        public List<BBTextLive.DataBean.TextLiveBean> ot1;
        public List<BBTextLive.DataBean.TextLiveBean> ot2;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        public int sectionNum;
        public List<BBTextLive.DataBean.TextLiveBean> st1;
        public List<BBTextLive.DataBean.TextLiveBean> st2;
        public List<BBTextLive.DataBean.TextLiveBean> st3;
        public List<BBTextLive.DataBean.TextLiveBean> st4;

        public List<BBTextLive.DataBean.TextLiveBean> getOt1() {
            return ot1;
        }

        public void setOt1(List<BBTextLive.DataBean.TextLiveBean> ot1) {
            this.ot1 = ot1;
        }

        public List<BBTextLive.DataBean.TextLiveBean> getOt2() {
            return ot2;
        }

        public void setOt2(List<BBTextLive.DataBean.TextLiveBean> ot2) {
            this.ot2 = ot2;
        }

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public List<BBTextLive.DataBean.TextLiveBean> getSt1() {
            return st1;
        }

        public void setSt1(List<BBTextLive.DataBean.TextLiveBean> st1) {
            this.st1 = st1;
        }

        public List<BBTextLive.DataBean.TextLiveBean> getSt2() {
            return st2;
        }

        public void setSt2(List<BBTextLive.DataBean.TextLiveBean> st2) {
            this.st2 = st2;
        }

        public List<BBTextLive.DataBean.TextLiveBean> getSt3() {
            return st3;
        }

        public void setSt3(List<BBTextLive.DataBean.TextLiveBean> st3) {
            this.st3 = st3;
        }

        public List<BBTextLive.DataBean.TextLiveBean> getSt4() {
            return st4;
        }

        public void setSt4(List<BBTextLive.DataBean.TextLiveBean> st4) {
            this.st4 = st4;
        }

        /**
         * Each entry carries its own section number, separate from the list field that holds it.
         */
        public static class TextLiveBean {

            /**
             * Both scores are primitive ints, so an entry with no score set reads as 0 to 0 rather
             * than as missing.
             */
            public int awayScore;
            public String description;
            /**
             * A bare int code with no constants defined here, so its meaning rests on whoever
             * fills and reads it.
             */
            public int eventParty;
            public int homeScore;
            public int section;
            /**
             * Kept as a String and never parsed here, so any sort on it would be lexical, not by
             * time.
             */
            public String time;

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getEventParty() {
                return eventParty;
            }

            public void setEventParty(int eventParty) {
                this.eventParty = eventParty;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getSection() {
                return section;
            }

            public void setSection(int section) {
                this.section = section;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
