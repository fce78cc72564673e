/*
 * One nobility entry with an id, a name and an end time string, read through getters only.
 */
package com.branezo.liveapp.mine.entity;

public class UserNobilitiesBean {
    public int nobilityId;
    public String name;
    public String endTime;

    public int getNobilityId() {
        return nobilityId;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }
}
