/*
 * Groups a list of FocusRace matches with two LeagueBean lists, fives and filter, and a serverTime
 * long. The accessors pass the lists through by reference, and each list stays null until set.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class FocusRaceFullResponse extends BaseExtBean {
    public List<FocusRace> matches;
    public List<LeagueBean> fives;
    public List<LeagueBean> filter;
    /**
     * serverTime is stored as a raw long; any comparison with match times is left to callers.
     */
    public long serverTime;



    public List<FocusRace> getMatches() {
        return matches;
    }

    public void setMatches(List<FocusRace> matches) {
        this.matches = matches;
    }

    public List<LeagueBean> getFives() {
        return fives;
    }

    public void setFives(List<LeagueBean> fives) {
        this.fives = fives;
    }

    public List<LeagueBean> getFilter() {
        return filter;
    }

    public void setFilter(List<LeagueBean> filter) {
        this.filter = filter;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
