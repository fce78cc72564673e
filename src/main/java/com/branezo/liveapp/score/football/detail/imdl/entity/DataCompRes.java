/*
 * Carries two teams' ids, names and match lists side by side, one set of fields per side, inside a
 * single data field. Only plain storage happens here: setters keep the given references and
 * getters hand them back, with no defaults beyond Java's null and 0.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import com.branezo.liveapp.score.TeamMatchBean;
import java.util.List;

public class DataCompRes {

    public DataCompRes.DataBean data;

    public DataCompRes.DataBean getData() {
        return data;
    }

    public void setData(DataCompRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ids are primitive long, so an unset id reads as 0 rather than null and cannot be
         * told apart from a stored 0.
         */
        public long awayTeamId;
        public List<TeamMatchBean> awayTeamMatch;
        public String awayTeamName;
        public long homeTeamId;
        public List<TeamMatchBean> homeTeamMatch;
        public String homeTeamName;

        public long getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(long awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this object; it is null until set.
         */
        public List<TeamMatchBean> getAwayTeamMatch() {
            return awayTeamMatch;
        }

        /**
         * Keeps the caller's list reference, including null, so later changes the caller makes to
         * that list show up here.
         */
        public void setAwayTeamMatch(List<TeamMatchBean> awayTeamMatch) {
            this.awayTeamMatch = awayTeamMatch;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public long getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(long homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public List<TeamMatchBean> getHomeTeamMatch() {
            return homeTeamMatch;
        }

        public void setHomeTeamMatch(List<TeamMatchBean> homeTeamMatch) {
            this.homeTeamMatch = homeTeamMatch;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }
    }
}
