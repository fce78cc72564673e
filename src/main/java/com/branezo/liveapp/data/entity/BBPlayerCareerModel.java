/*
 * Holds one row of career statistics: a year and teamName plus figures for assists, blocks, fouls,
 * matchs, minutesPlayed, points, rebounds, steals and turnovers. Every figure is a String, so
 * totals, averages or sorting need the caller to parse each value and handle null or non-numeric
 * text. Fields are public and have plain getters and setters that do no conversion.
 */
package com.branezo.liveapp.data.entity;

public class BBPlayerCareerModel {

    public String assists;
    public String blocks;
    public String fouls;
    public String matchs;
    public String minutesPlayed;
    public String points;
    public String rebounds;
    public String steals;
    public String teamName;
    public String turnovers;
    /**
     * Also text, so ordering rows by year compares strings character by character. For example,
     * "2019" sorts before "2020" as expected, but a value like "19-20" sorts by its leading
     * characters.
     */
    public String year;

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getBlocks() {
        return blocks;
    }

    public void setBlocks(String blocks) {
        this.blocks = blocks;
    }

    public String getFouls() {
        return fouls;
    }

    public void setFouls(String fouls) {
        this.fouls = fouls;
    }

    public String getMatchs() {
        return matchs;
    }

    public void setMatchs(String matchs) {
        this.matchs = matchs;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(String minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getRebounds() {
        return rebounds;
    }

    public void setRebounds(String rebounds) {
        this.rebounds = rebounds;
    }

    public String getSteals() {
        return steals;
    }

    public void setSteals(String steals) {
        this.steals = steals;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(String turnovers) {
        this.turnovers = turnovers;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
