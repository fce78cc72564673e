/*
 * Abstract base for a player detail. It holds league, player, season and team display fields with
 * plain accessors and leaves getNum to subclasses.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/**
 * 描    述： 球员详情
 */
public abstract class DataPlayerDetail extends BaseExtBean {

    public String leagueName;
    /**
     * playerId and seasonId are primitive ints, so an object never given them reads 0 rather than
     * null, and that 0 cannot be told apart from a real id of 0.
     */
    public int playerId;
    public String playerLogo;
    public String playerName;
    public int seasonId;
    public String teamLogo;
    public String teamName;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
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

    /**
     * Each concrete subclass must supply this; BasketDataPlayerDetail returns its num field.
     */
    public abstract String getNum();
}
