/*
 * Data holder for one country filter entry: a count, a country name, a state string and a list of
 * league ids.
 */
package com.branezo.liveapp.score.select.entity;

import java.util.List;

public class FilterCountryData {

    public int count;
    public String countryName;
    /**
     * The list holds boxed Integer values, so an entry may be null, and unboxing such an entry
     * into an int throws NullPointerException. The list itself is null until it is set.
     */
    public List<Integer> leagueIds;
    public String state;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<Integer> getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(List<Integer> leagueIds) {
        this.leagueIds = leagueIds;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
