/*
 * Groups a league's name and logo with its matches, a list of Imdl, and a num field kept as text.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class LeagueMatchBean {

    public String leagueName;
    public String logo;
    public List<Imdl> matchs;
    /**
     * Text rather than an int, and nothing here ties it to the size of matchs.
     */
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

    public List<Imdl> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<Imdl> matchs) {
        this.matchs = matchs;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
