/*
 * Wraps a home record and an away record, each holding two integer lists, bs and concede. AwayBean
 * and HomeBean have identical members yet are separate types, so a method written for one cannot
 * take the other.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class PlateBigRes {

    public PlateBigRes.DataBean data;

    public PlateBigRes.DataBean getData() {
        return data;
    }

    public void setData(PlateBigRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as AwayBean while home is HomeBean, so assigning one side's object to the other
         * does not compile.
         */
        public PlateBigRes.DataBean.AwayBean away;
        public PlateBigRes.DataBean.HomeBean home;

        public PlateBigRes.DataBean.AwayBean getAway() {
            return away;
        }

        public void setAway(PlateBigRes.DataBean.AwayBean away) {
            this.away = away;
        }

        public PlateBigRes.DataBean.HomeBean getHome() {
            return home;
        }

        public void setHome(PlateBigRes.DataBean.HomeBean home) {
            this.home = home;
        }

        public static class AwayBean {

            /**
             * The elements are boxed Integers, so unboxing a null element throws
             * NullPointerException.
             */
            public List<Integer> bs;
            public List<Integer> concede;

            public List<Integer> getBs() {
                return bs;
            }

            public void setBs(List<Integer> bs) {
                this.bs = bs;
            }

            public List<Integer> getConcede() {
                return concede;
            }

            public void setConcede(List<Integer> concede) {
                this.concede = concede;
            }
        }

        public static class HomeBean {

            public List<Integer> bs;
            public List<Integer> concede;

            public List<Integer> getBs() {
                return bs;
            }

            public void setBs(List<Integer> bs) {
                this.bs = bs;
            }

            public List<Integer> getConcede() {
                return concede;
            }

            public void setConcede(List<Integer> concede) {
                this.concede = concede;
            }
        }
    }
}
