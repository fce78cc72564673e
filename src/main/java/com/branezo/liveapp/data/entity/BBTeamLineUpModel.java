/*
 * Holds one player row of a team lineup: player and team ids, name, logo, position, shirt number,
 * and age, height, weight and career-age figures, all behind plain accessors.
 */
package com.branezo.liveapp.data.entity;

public class BBTeamLineUpModel {

    /**
     * age, height, weight, leagueCareerAge and shirtNumber are kept as text. A shirt number such
     * as "07" keeps its leading zero, and sorting these values as strings puts "10" before "9", so
     * parse them before comparing them as numbers.
     */
    public String age;
    public String height;
    public String leagueCareerAge;
    /**
     * playerId and teamId are primitive ints, so an unset id reads 0 and cannot be told apart from
     * a real id of 0.
     */
    public int playerId;
    public String playerLogo;
    public String playerName;
    public String position;
    public String shirtNumber;
    public int teamId;
    public String weight;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLeagueCareerAge() {
        return leagueCareerAge;
    }

    public void setLeagueCareerAge(String leagueCareerAge) {
        this.leagueCareerAge = leagueCareerAge;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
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

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
