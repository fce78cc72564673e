/*
 * Holds a two-level data tree: the outer object wraps one DataBean, and that bean groups
 * ScoreInfoBean entries into five lists, split into home and away, good and bad, plus neutral.
 * Each entry holds only a description string. Every field is public and also has a plain getter
 * and setter, so callers can use either. Nothing is validated, and a list that was never set stays
 * null.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

public class BBScoreInfoRes {

    /**
     * Null until setData is called or the field is assigned, so readers must check it before
     * reaching into the lists.
     */
    public BBScoreInfoRes.DataBean data;

    public BBScoreInfoRes.DataBean getData() {
        return data;
    }

    public void setData(BBScoreInfoRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of the five lists is independent, and an absent list is null rather than empty, so
         * iterate only after a null check.
         */
        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> awayBad;
        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> awayGood;
        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeBad;
        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeGood;
        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> neutral;

        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> getAwayBad() {
            return awayBad;
        }

        public void setAwayBad(List<BBScoreInfoRes.DataBean.ScoreInfoBean> awayBad) {
            this.awayBad = awayBad;
        }

        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> getAwayGood() {
            return awayGood;
        }

        public void setAwayGood(List<BBScoreInfoRes.DataBean.ScoreInfoBean> awayGood) {
            this.awayGood = awayGood;
        }

        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> getHomeBad() {
            return homeBad;
        }

        public void setHomeBad(List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeBad) {
            this.homeBad = homeBad;
        }

        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> getHomeGood() {
            return homeGood;
        }

        public void setHomeGood(List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeGood) {
            this.homeGood = homeGood;
        }

        public List<BBScoreInfoRes.DataBean.ScoreInfoBean> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<BBScoreInfoRes.DataBean.ScoreInfoBean> neutral) {
            this.neutral = neutral;
        }

        /**
         * Carries a single text line and no key or position, so the order of its list is the only
         * ordering there is.
         */
        public static class ScoreInfoBean {

            public String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
