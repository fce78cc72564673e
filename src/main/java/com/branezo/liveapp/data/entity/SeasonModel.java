/*
 * Season or stage entry with a match type, a month, a name and a stage id.
 */
package com.branezo.liveapp.data.entity;

public class SeasonModel {

    /**
     * matchType and stageId are boxed Integers, so null marks a missing value; unboxing either
     * into an int while it is null throws NullPointerException.
     */
    public Integer matchType;
    public String month;
    public String name;
    public Integer stageId;

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }
}
