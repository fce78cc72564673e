package com.branezo.liveapp.data.entity;

public class DataTab {

    public int leagueId;
    public String tab;
    public int curSeasonId;
    public int id;
    public String name;
    public int type;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
