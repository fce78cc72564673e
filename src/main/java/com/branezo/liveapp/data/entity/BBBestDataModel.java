/*
 * Holds one player-and-team statistic record. It has display strings for hit, hitNum, name and
 * num, logos and names for the player and the team, and numeric player, season and team ids. Every
 * field has a plain getter and setter, so records can be parsed or built in code alike.
 */
package com.branezo.liveapp.data.entity;

public class BBBestDataModel {

    /**
     * hit, hitNum and num are Strings, not numbers, so they are shown exactly as received. Any
     * arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on text
     * such as a percent sign.
     */
    public String hit;
    public String hitNum;
    /**
     * logo is separate from playerLogo and teamLogo; one record carries all three.
     */
    public String logo;
    public String name;
    public String num;
    /**
     * The ids are primitive ints and read 0 when never set, which cannot be told apart from a real
     * id of 0.
     */
    public int playerId;
    public String playerLogo;
    public String playerName;
    public int seasonId;
    public int teamId;
    public String teamLogo;
    public String teamName;

    public String getHit() {
        return hit;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
