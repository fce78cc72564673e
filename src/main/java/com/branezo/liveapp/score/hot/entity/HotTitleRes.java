/*
 * Wraps a list of DataBean rows. Each row holds a name string and a set of int fields:
 * curSeasonId, id, leagueId, sortNum, sportId, state and type. Ints that are never set read 0, and
 * the list stays null until setData is called.
 */
package com.branezo.liveapp.score.hot.entity;

import java.util.List;

public class HotTitleRes {

    public List<HotTitleRes.DataBean> data;

    public List<HotTitleRes.DataBean> getData() {
        return data;
    }

    public void setData(List<HotTitleRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int curSeasonId;
        /**
         * The row's own id is kept apart from leagueId and curSeasonId, so the three values can
         * differ for the same row.
         */
        public int id;
        public int leagueId;
        public String name;
        /**
         * sortNum is only stored; nothing in this class orders the list by it, so callers must
         * sort the list themselves if order matters.
         */
        public int sortNum;
        public int sportId;
        public int state;
        public int type;

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
