/*
 * Groups BallFanMoreDetail teams by league: the outer list holds DataBean entries, each with a
 * league id, name, sport type, its own teams list and a selected flag.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class BallFanMoreMainRes {

    public List<BallFanMoreMainRes.DataBean> data;

    public List<BallFanMoreMainRes.DataBean> getData() {
        return data;
    }

    public void setData(List<BallFanMoreMainRes.DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type; sportType appears both here and on each team, and nothing keeps the two
     * values in step.
     */
    public static class DataBean {

        public int leagueId;
        public String leagueName;
        public int sportType;
        public List<BallFanMoreDetail> teams;
        /**
         * selected is a plain boolean that starts false; setting it on one DataBean does not touch
         * the others in the list.
         */
        public boolean selected;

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

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public List<BallFanMoreDetail> getTeams() {
            return teams;
        }

        public void setTeams(List<BallFanMoreDetail> teams) {
            this.teams = teams;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
