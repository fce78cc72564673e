/*
 * One history entry with league name, title, home and away names, four time strings and two
 * integers, matchType and lastNum.
 */
package com.branezo.liveapp.mine.entity;

public class LiveHistory {
    public String leagueName;
    public String title;
    public int matchType;
    public String homeName;
    public String awayName;
    /**
     * All four times are kept as strings; nothing here parses, checks or orders them.
     */
    public String endTime;
    public String tvTime;
    public String startTime;
    public int lastNum;

    public String getLeagueName() {
        return leagueName;
    }

    public String getTitle() {
        return title;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTvTime() {
        return tvTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getLastNum() {
        return lastNum;
    }
}
