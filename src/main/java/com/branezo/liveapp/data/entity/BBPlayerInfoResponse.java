/*
 * Describes one player as flat fields rather than through a data wrapper. Names, logos, birthday,
 * height, weight, position, shirtNumber, salary and drafted are all Strings, alongside an Integer
 * playerId and a list of SeasonsDTO entries that pair seasonId with year. Fields are public with
 * plain accessors that neither validate nor copy, and every field starts as null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBPlayerInfoResponse {

    public String birthday;
    public String drafted;
    /**
     * height and weight are plain text with no unit field, so any numeric use means parsing the
     * String and handling null.
     */
    public String height;
    public String nameEn;
    /**
     * A boxed Integer, so it stays null when unset; unboxing it to an int, for example in an ==
     * comparison with an int, then throws NullPointerException.
     */
    public Integer playerId;
    public String playerLogo;
    public String playerName;
    public String position;
    public String salary;
    public List<BBPlayerInfoResponse.SeasonsDTO> seasons;
    public String shirtNumber;
    public String teamLogo;
    public String weight;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDrafted() {
        return drafted;
    }

    public void setDrafted(String drafted) {
        this.drafted = drafted;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public List<BBPlayerInfoResponse.SeasonsDTO> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<BBPlayerInfoResponse.SeasonsDTO> seasons) {
        this.seasons = seasons;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public static class SeasonsDTO {

        /**
         * A String here but an int in BBLeagueInfoBean.YearsBean, so linking the two needs
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        public String seasonId;
        public String year;

        public String getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(String seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
