/*
 * Groups lists under data into bad and good, each split into home and away, plus a single neutral
 * list. Every list is a List of Object arrays, so the compiler fixes neither the array length nor
 * the element types, and readers must check and cast each slot at runtime.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class ScoreInfoRes {

    public ScoreInfoRes.DataBean data;

    public ScoreInfoRes.DataBean getData() {
        return data;
    }

    public void setData(ScoreInfoRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public ScoreInfoRes.DataBean.BadBean bad;
        public ScoreInfoRes.DataBean.GoodBean good;
        /**
         * Unlike bad and good, neutral has no home or away split; it is null until set.
         */
        public List<Object[]> neutral;

        public ScoreInfoRes.DataBean.BadBean getBad() {
            return bad;
        }

        public void setBad(ScoreInfoRes.DataBean.BadBean bad) {
            this.bad = bad;
        }

        public ScoreInfoRes.DataBean.GoodBean getGood() {
            return good;
        }

        public void setGood(ScoreInfoRes.DataBean.GoodBean good) {
            this.good = good;
        }

        public List<Object[]> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<Object[]> neutral) {
            this.neutral = neutral;
        }

        public static class BadBean {

            /**
             * Each entry is an Object[] of any length: an index past its end throws
             * ArrayIndexOutOfBoundsException, and casting a slot to the wrong type throws
             * ClassCastException.
             */
            public List<Object[]> away;
            public List<Object[]> home;

            public List<Object[]> getAway() {
                return away;
            }

            public void setAway(List<Object[]> away) {
                this.away = away;
            }

            public List<Object[]> getHome() {
                return home;
            }

            public void setHome(List<Object[]> home) {
                this.home = home;
            }
        }

        public static class GoodBean {

            /**
             * Same shape as BadBean but a separate class, so one method cannot accept either
             * without a common type.
             */
            public List<Object[]> away;
            public List<Object[]> home;

            public List<Object[]> getAway() {
                return away;
            }

            public void setAway(List<Object[]> away) {
                this.away = away;
            }

            public List<Object[]> getHome() {
                return home;
            }

            public void setHome(List<Object[]> home) {
                this.home = home;
            }
        }
    }
}
