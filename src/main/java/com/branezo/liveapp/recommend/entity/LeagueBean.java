/*
 * Plain holder of a league's id, name and hot flag, each with a getter and setter. No checks are
 * made on any value.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** A league in the plan filter; hot 1 marks a hot league. */
public class LeagueBean extends BaseExtBean {
    public int leagueId;
    public String leagueName;
    /**
     * An int, not a boolean, so values other than 0 and 1 are stored as given.
     */
    public int hot;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
