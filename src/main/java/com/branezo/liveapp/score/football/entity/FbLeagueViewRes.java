/*
 * Stores a league's colour text and full name alongside the fields ih and n. The accessors pass
 * values through unchanged.
 */
package com.branezo.liveapp.score.football.entity;

public class FbLeagueViewRes {

    /**
     * Kept as text; this class neither parses nor validates it.
     */
    public String color;
    public int ih;
    public String leagueFullName;
    public String n;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getIh() {
        return ih;
    }

    public void setIh(int ih) {
        this.ih = ih;
    }

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
