/*
 * Collects a team's summary: average figures as text, three win tallies in separate holders, a
 * finish count, two lists of Double stats, player and total counts, and a list of player entries
 * with name, logo and points. AsiaBean, BsBean and EuroBean have the same two fields but are
 * distinct types, so code written for one does not accept another without copying the values
 * across.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBTeamSurveyModel {

    public String age;
    public BBTeamSurveyModel.AsiaBean asia;
    public BBTeamSurveyModel.BsBean bs;
    public BBTeamSurveyModel.EuroBean euro;
    /**
     * finishNum is a primitive int that reads 0 when unset, while playerNum and totalNum are text
     * and read null.
     */
    public int finishNum;
    public String height;
    /**
     * Both stat lists hold boxed Double, so a null element throws NullPointerException when
     * unboxed to double. Reading both lists with the same index stays in range only up to the
     * shorter list's size; beyond that, get throws IndexOutOfBoundsException.
     */
    public List<Double> otherStats;
    public List<Double> ownerStats;
    public String playerNum;
    public List<PlayersDTO> players;
    public String totalNum;
    public String weight;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public BBTeamSurveyModel.AsiaBean getAsia() {
        return asia;
    }

    public void setAsia(BBTeamSurveyModel.AsiaBean asia) {
        this.asia = asia;
    }

    public BBTeamSurveyModel.BsBean getBs() {
        return bs;
    }

    public void setBs(BBTeamSurveyModel.BsBean bs) {
        this.bs = bs;
    }

    public BBTeamSurveyModel.EuroBean getEuro() {
        return euro;
    }

    public void setEuro(BBTeamSurveyModel.EuroBean euro) {
        this.euro = euro;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<Double> getOtherStats() {
        return otherStats;
    }

    public void setOtherStats(List<Double> otherStats) {
        this.otherStats = otherStats;
    }

    public List<Double> getOwnerStats() {
        return ownerStats;
    }

    public void setOwnerStats(List<Double> ownerStats) {
        this.ownerStats = ownerStats;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public List<PlayersDTO> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayersDTO> players) {
        this.players = players;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public static class AsiaBean {

        /**
         * winNum is an int count and winPercent is separate text, so the percent is never computed
         * from the count here. For example, setting winNum to 3 leaves winPercent unchanged.
         */
        public int winNum;
        public String winPercent;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }
    }

    public static class BsBean {

        public int winNum;
        public String winPercent;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }
    }

    public static class EuroBean {

        public int winNum;
        public String winPercent;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }
    }

    /**
     * Player entry whose points are text, so ranking players by points needs parsing first;
     * compared as strings, "9" sorts after "12".
     */
    public static class PlayersDTO {

        public String playerLogo;
        public String playerName;
        public String points;

        public String getPlayerLogo() {
            return playerLogo;
        }

        public void setPlayerLogo(String playerLogo) {
            this.playerLogo = playerLogo;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
