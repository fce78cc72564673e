/*
 * Mutable holder of the four filter values, each with a getter and setter. setLeagueIds keeps the
 * passed list itself, so later changes to that list show through getLeagueIds.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** The plan filter: sport tab, play method (lotType, 0 for all), sort order and leagues. */
public class FilterEntity extends BaseExtBean {
    public int tab;
    public int playMethod;
    public int sort;
    /**
     * Boxed Integer list that is null until set. Callers must treat null and an empty list as
     * separate states.
     */
    public List<Integer> leagueIds;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(int playMethod) {
        this.playMethod = playMethod;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Integer> getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(List<Integer> leagueIds) {
        this.leagueIds = leagueIds;
    }
}
