/*
 * Holds one row of career statistics as public String fields with plain getters and setters,
 * including the counts and the rating, so nothing here parses, sums or formats values.
 */
package com.branezo.liveapp.data.entity;

public class FBCareerStatsModel {

    /**
     * Counts such as assists, goals, matches and cards are Strings; a caller doing arithmetic must
     * parse them, and null or non-numeric text makes Integer.parseInt throw.
     */
    public String assists;
    public String first;
    public String goals;
    public String leagueShortNameZh;
    public String matches;
    public String minutesPlayed;
    /**
     * ratingDecimal is also text, so it keeps whatever decimal form it was given; sorting on it as
     * a String orders it lexically, so 10.0 sorts before 7.5.
     */
    public String ratingDecimal;
    public String redCards;
    public String teamLogo;
    /**
     * year is a String, so comparing two rows needs equals, not ==.
     */
    public String year;
    public String yellowCards;

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(String minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public String getRatingDecimal() {
        return ratingDecimal;
    }

    public void setRatingDecimal(String ratingDecimal) {
        this.ratingDecimal = ratingDecimal;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }
}
