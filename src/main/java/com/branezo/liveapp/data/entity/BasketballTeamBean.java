package com.branezo.liveapp.data.entity;

/** A row of a basketball league's team ranking (DataTeamDetailViewBinder): team, logo and the ranked value. */
public class BasketballTeamBean extends TeamBean {
    public String teamName;//球队名
    public String teamLogo;//球队logo
    public String num;//数据

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String getTeamName() {
        return teamName;
    }

    @Override
    public String getLogo() {
        return teamLogo;
    }

    @Override
    public String getValue() {
        return num;
    }
}
