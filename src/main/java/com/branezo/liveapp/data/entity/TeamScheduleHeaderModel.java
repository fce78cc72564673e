/*
 * One header entry: an Integer id and a league name.
 */
package com.branezo.liveapp.data.entity;

public class TeamScheduleHeaderModel {

    /**
     * Boxed, so it can be null; assigning it to an int without a check throws.
     */
    public Integer id;
    public String leagueName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
