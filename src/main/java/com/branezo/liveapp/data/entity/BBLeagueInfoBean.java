/*
 * Gathers one league's summary into a single object: a LeagueBean with names, logo, colour and
 * sport id, a CurSeasonBean id, a list of YearsBean seasons, and a list of MatchListBean fixtures.
 * It also holds a flat set of home and away averages and rates plus integer counters. Averages and
 * rates are Strings while counters such as winNum, homeNum and matchEndNum are ints, and matchNum
 * is a String, so a count may need parsing depending on which field is read. Every field is public
 * with plain accessors, no method computes, validates or copies, and nested objects and lists stay
 * null until assigned.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBLeagueInfoBean {

    /**
     * Each statistic is split into separate Home and Away String fields; no field stores a
     * combined figure, so a league-wide value would have to be built by the caller from both.
     */
    public String assistsAvgAway;
    public String assistsAvgHome;
    public String awayScoreAvg;
    /**
     * Int counters default to 0 when never set, so a 0 here cannot show whether the value was
     * missing or truly zero.
     */
    public int bigNum;
    /**
     * Carries only an int id, the same type as YearsBean.seasonId, so the current season can be
     * found in years by equality; a null curSeason must be checked first.
     */
    public BBLeagueInfoBean.CurSeasonBean curSeason;
    public String fieldGoalsRateAway;
    public String fieldGoalsRateHome;
    public String freeThrowsRateAway;
    public String freeThrowsRateHome;
    /**
     * An int here, while BBDataProcessGroupDetailRes stores its hasSelect as a String, so values
     * from the two cannot be compared without conversion.
     */
    public int hasSelect;
    public int homeNum;
    public String homeScoreAvg;
    public BBLeagueInfoBean.LeagueBean league;
    public int matchEndNum;
    public List<BBLeagueInfoBean.MatchListBean> matchList;
    /**
     * A String even though matchEndNum beside it is an int. A difference such as
     * Integer.parseInt(matchNum) - matchEndNum needs parsing; for example, "30" and 12 give 18.
     * parseInt throws NumberFormatException on null or non-numeric text.
     */
    public String matchNum;
    public String reboundsAvgAway;
    public String reboundsAvgHome;
    public String threePointsRateAway;
    public String threePointsRateHome;
    public int winNum;
    /**
     * Null until assigned, as are league, curSeason and matchList; getYears hands back this same
     * list, so edits made through it change this object.
     */
    public List<BBLeagueInfoBean.YearsBean> years;

    public String getAssistsAvgAway() {
        return assistsAvgAway;
    }

    public void setAssistsAvgAway(String assistsAvgAway) {
        this.assistsAvgAway = assistsAvgAway;
    }

    public String getAssistsAvgHome() {
        return assistsAvgHome;
    }

    public void setAssistsAvgHome(String assistsAvgHome) {
        this.assistsAvgHome = assistsAvgHome;
    }

    public String getAwayScoreAvg() {
        return awayScoreAvg;
    }

    public void setAwayScoreAvg(String awayScoreAvg) {
        this.awayScoreAvg = awayScoreAvg;
    }

    public int getBigNum() {
        return bigNum;
    }

    public void setBigNum(int bigNum) {
        this.bigNum = bigNum;
    }

    public BBLeagueInfoBean.CurSeasonBean getCurSeason() {
        return curSeason;
    }

    public void setCurSeason(BBLeagueInfoBean.CurSeasonBean curSeason) {
        this.curSeason = curSeason;
    }

    public String getFieldGoalsRateAway() {
        return fieldGoalsRateAway;
    }

    public void setFieldGoalsRateAway(String fieldGoalsRateAway) {
        this.fieldGoalsRateAway = fieldGoalsRateAway;
    }

    public String getFieldGoalsRateHome() {
        return fieldGoalsRateHome;
    }

    public void setFieldGoalsRateHome(String fieldGoalsRateHome) {
        this.fieldGoalsRateHome = fieldGoalsRateHome;
    }

    public String getFreeThrowsRateAway() {
        return freeThrowsRateAway;
    }

    public void setFreeThrowsRateAway(String freeThrowsRateAway) {
        this.freeThrowsRateAway = freeThrowsRateAway;
    }

    public String getFreeThrowsRateHome() {
        return freeThrowsRateHome;
    }

    public void setFreeThrowsRateHome(String freeThrowsRateHome) {
        this.freeThrowsRateHome = freeThrowsRateHome;
    }

    public int getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(int hasSelect) {
        this.hasSelect = hasSelect;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(int homeNum) {
        this.homeNum = homeNum;
    }

    public String getHomeScoreAvg() {
        return homeScoreAvg;
    }

    public void setHomeScoreAvg(String homeScoreAvg) {
        this.homeScoreAvg = homeScoreAvg;
    }

    public BBLeagueInfoBean.LeagueBean getLeague() {
        return league;
    }

    public void setLeague(BBLeagueInfoBean.LeagueBean league) {
        this.league = league;
    }

    public int getMatchEndNum() {
        return matchEndNum;
    }

    public void setMatchEndNum(int matchEndNum) {
        this.matchEndNum = matchEndNum;
    }

    public List<BBLeagueInfoBean.MatchListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<BBLeagueInfoBean.MatchListBean> matchList) {
        this.matchList = matchList;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public String getReboundsAvgAway() {
        return reboundsAvgAway;
    }

    public void setReboundsAvgAway(String reboundsAvgAway) {
        this.reboundsAvgAway = reboundsAvgAway;
    }

    public String getReboundsAvgHome() {
        return reboundsAvgHome;
    }

    public void setReboundsAvgHome(String reboundsAvgHome) {
        this.reboundsAvgHome = reboundsAvgHome;
    }

    public String getThreePointsRateAway() {
        return threePointsRateAway;
    }

    public void setThreePointsRateAway(String threePointsRateAway) {
        this.threePointsRateAway = threePointsRateAway;
    }

    public String getThreePointsRateHome() {
        return threePointsRateHome;
    }

    public void setThreePointsRateHome(String threePointsRateHome) {
        this.threePointsRateHome = threePointsRateHome;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public List<BBLeagueInfoBean.YearsBean> getYears() {
        return years;
    }

    public void setYears(List<BBLeagueInfoBean.YearsBean> years) {
        this.years = years;
    }

    /**
     * Wrapper around a single int id, which is 0 when unset.
     */
    public static class CurSeasonBean {

        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * League details; sportId is an int that also appears on each MatchListBean, stored separately
     * on both, so nothing keeps the two equal.
     */
    public static class LeagueBean {

        /**
         * Kept as raw text; any parsing into a colour value is left to the caller and must handle
         * null.
         */
        public String color;
        public String logo;
        public String nameEn;
        public String nameZh;
        public int sportId;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }
    }

    /**
     * One fixture row with team names, logos and String scores. Unlike the ListBean rows in the
     * data process classes, its time is a long matchTimes rather than a String matchTime, and it
     * adds hasBooking, sportId and stageName.
     */
    public static class MatchListBean {

        public String awayLogo;
        public String awayName;
        public String awayScore;
        /**
         * An int flag whose meaning this class does not define; 0 is both the default and a
         * possible real value.
         */
        public int hasBooking;
        public String homeLogo;
        public String homeName;
        public String homeScore;
        public long id;
        /**
         * A long number, so ordering fixtures by it is a plain numeric comparison, with 0 when
         * unset.
         */
        public long matchTimes;
        public int sportId;
        public String stageName;
        public int state;

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }

        public int getHasBooking() {
            return hasBooking;
        }

        public void setHasBooking(int hasBooking) {
            this.hasBooking = hasBooking;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(String homeScore) {
            this.homeScore = homeScore;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(long matchTimes) {
            this.matchTimes = matchTimes;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One selectable season, made of an int seasonId and its year label as a String;
     * BBPlayerInfoResponse.SeasonsDTO uses the same two names but keeps seasonId as a String.
     */
    public static class YearsBean {

        public int seasonId;
        public String year;

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
