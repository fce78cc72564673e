/*
 * Three-level data holder: CompRes holds a list of DataBean, and each DataBean holds a countList
 * of CountListBean rows with color, count, leagueId and leagueName. BBCompSelect has fields with
 * the same names and types for color, count and leagueId. Any level may be null if it was never
 * set.
 */
package com.branezo.liveapp.score.select.entity;

import java.util.List;

public class CompRes {

    public List<CompRes.DataBean> data;

    public List<CompRes.DataBean> getData() {
        return data;
    }

    public void setData(List<CompRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public List<CompRes.DataBean.CountListBean> countList;

        public List<CompRes.DataBean.CountListBean> getCountList() {
            return countList;
        }

        public void setCountList(List<CompRes.DataBean.CountListBean> countList) {
            this.countList = countList;
        }

        public static class CountListBean {

            public String color;
            /**
             * count and leagueId are plain ints and read 0 when they are never set.
             */
            public int count;
            public int leagueId;
            public String leagueName;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }
        }
    }
}
