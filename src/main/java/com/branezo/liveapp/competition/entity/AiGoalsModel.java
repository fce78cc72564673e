/*
 * Serializable value holder that pairs a name with an int winType and two text values, percent and
 * goals, each reachable by public field or by accessor.
 */
package com.branezo.liveapp.competition.entity;

import java.io.Serializable;

/**
 * @Package com.branezo.liveapp.competition.entity
 */
public class AiGoalsModel implements Serializable {

    public String name;
    public int winType;
    public String percent;
    public String goals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWinType() {
        return winType;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    @Override
    public String toString() {
        // name and percent print inside quotes but goals does not, so a null goals shows as null
        // while a null name shows as 'null'.
        return "AiGoalsModel{" +
                "name='" + name + '\'' +
                ", winType=" + winType +
                ", percent='" + percent + '\'' +
                ", goals=" + goals +
                '}';
    }
}
