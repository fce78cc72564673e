/*
 * Holds one statistics row that can describe a team, a player or both, with league and season ids,
 * names in plain, Zh and short Zh forms, logo strings and counts; it computes nothing.
 * Whole-number stats are boxed Integer, so each can be null, while rate, card counts and the team
 * and compare values are stored as String. Every field is public and also has a plain getter and
 * setter, so both paths share one state. FBBestPlayerDataResponse gathers a list of these rows,
 * and toString here feeds that class's own toString.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

public class FBBestDataModel implements Serializable {

    public String appLogo;
    /**
     * compareValue and teamValue are strings, so sorting rows by them compares text, where "10"
     * sorts before "9", unless they are parsed first.
     */
    public String compareValue;
    public String leagueNameZh;
    public String leagueShortNameZh;
    /**
     * Counts such as matches are boxed Integer and read null when unset. Unboxing null, as in int
     * m = getMatches(), throws NullPointerException.
     */
    public Integer matches;
    /**
     * rate is text while rateX is an Integer. Nothing here relates or converts one to the other.
     */
    public String rate;
    /**
     * Card counts are text here although other counts are Integer, so sums need parsing first.
     */
    public String redCards;
    public Integer teamId;
    public String teamNameZh;
    public String teamShortNameZh;
    public String teamValue;
    public String yellowCards;
    public String country;
    public Integer keyPasses;
    /**
     * leagueName sits beside leagueNameZh and leagueShortNameZh, as teamName does beside the
     * teamNameZh pair. No getter falls back from one to another when a value is null.
     */
    public String leagueName;
    /**
     * minutesPlayed, keyPasses, passes and penalty are Integer too, so each needs a null check
     * before arithmetic.
     */
    public Integer minutesPlayed;
    public Integer num;
    public Integer numColumn;
    public Integer passes;
    public Integer penalty;
    /**
     * Player fields share this row with team fields. Nothing here requires either set to be
     * filled.
     */
    public Integer playerId;
    public String playerLogo;
    public String playerName;
    public Integer rateX;
    public Integer seasonId;
    public String teamLogo;
    public String teamName;
    /**
     * Accessors below read or overwrite one field each without checks. The fields stay public, so
     * direct writes bypass them.
     */
    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public String getLeagueNameZh() {
        return leagueNameZh;
    }

    public void setLeagueNameZh(String leagueNameZh) {
        this.leagueNameZh = leagueNameZh;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamNameZh() {
        return teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamShortNameZh() {
        return teamShortNameZh;
    }

    public void setTeamShortNameZh(String teamShortNameZh) {
        this.teamShortNameZh = teamShortNameZh;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getKeyPasses() {
        return keyPasses;
    }

    public void setKeyPasses(Integer keyPasses) {
        this.keyPasses = keyPasses;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getNumColumn() {
        return numColumn;
    }

    public void setNumColumn(Integer numColumn) {
        this.numColumn = numColumn;
    }

    public Integer getPasses() {
        return passes;
    }

    public void setPasses(Integer passes) {
        this.passes = passes;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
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

    public Integer getRateX() {
        return rateX;
    }

    public void setRateX(Integer rateX) {
        this.rateX = rateX;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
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
     * Prints every field in declaration order. Strings are wrapped in single quotes and numbers
     * are not, so a null appLogo prints as appLogo='null' while a null matches prints as
     * matches=null.
     */
    @Override
    public String toString() {
        return "FBBestDataModel{" +
                "appLogo='" + appLogo + '\'' +
                ", compareValue='" + compareValue + '\'' +
                ", leagueNameZh='" + leagueNameZh + '\'' +
                ", leagueShortNameZh='" + leagueShortNameZh + '\'' +
                ", matches=" + matches +
                ", rate='" + rate + '\'' +
                ", redCards='" + redCards + '\'' +
                ", teamId=" + teamId +
                ", teamNameZh='" + teamNameZh + '\'' +
                ", teamShortNameZh='" + teamShortNameZh + '\'' +
                ", teamValue='" + teamValue + '\'' +
                ", yellowCards='" + yellowCards + '\'' +
                ", country='" + country + '\'' +
                ", keyPasses=" + keyPasses +
                ", leagueName='" + leagueName + '\'' +
                ", minutesPlayed=" + minutesPlayed +
                ", num=" + num +
                ", numColumn=" + numColumn +
                ", passes=" + passes +
                ", penalty=" + penalty +
                ", playerId=" + playerId +
                ", playerLogo='" + playerLogo + '\'' +
                ", playerName='" + playerName + '\'' +
                ", rateX=" + rateX +
                ", seasonId=" + seasonId +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                '}';
    }
}
