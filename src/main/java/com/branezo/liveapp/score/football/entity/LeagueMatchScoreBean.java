/*
 * Same shape as LeagueMatchBean, but its matches are ImdlScoreCorner items. The two types are not
 * related by inheritance, so code written for one does not accept the other.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class LeagueMatchScoreBean {

    public String leagueName;
    public String logo;
    /**
     * This is the only member whose type differs from LeagueMatchBean.
     */
    public List<ImdlScoreCorner> matchs;
    public String num;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<ImdlScoreCorner> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<ImdlScoreCorner> matchs) {
        this.matchs = matchs;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
