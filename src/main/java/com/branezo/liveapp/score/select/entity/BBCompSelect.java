package com.branezo.liveapp.score.select.entity;

public class BBCompSelect {

    public String aTOz;
    public String color;
    public String compName;
    public int count;
    public Long id;
    public int leagueId;
    public String state;

    public String getATOz() {
        return aTOz;
    }

    public void setATOz(String aTOz) {
        this.aTOz = aTOz;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
