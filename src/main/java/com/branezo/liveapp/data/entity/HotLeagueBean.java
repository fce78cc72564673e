/*
 * Plain holder for one league entry: season, league and sport ids, two integer flags, a logo
 * string and a short name. Fields are public with matching getters and setters and no checks.
 */
package com.branezo.liveapp.data.entity;

public class HotLeagueBean {

    /**
     * Every id and flag here is a primitive int, so one that is never assigned stays 0 and can't
     * be told apart from a real 0.
     */
    public int curSeasonId;
    /**
     * Kept as raw integers; nothing in this class limits them to particular values.
     */
    public int dbHot;
    public int hasEdit;
    public int leagueId;
    public String logo;
    public String shortNameZh;
    public int sportId;

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public int getDbHot() {
        return dbHot;
    }

    public void setDbHot(int dbHot) {
        this.dbHot = dbHot;
    }

    public int getHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(int hasEdit) {
        this.hasEdit = hasEdit;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortNameZh() {
        return shortNameZh;
    }

    public void setShortNameZh(String shortNameZh) {
        this.shortNameZh = shortNameZh;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }
}
