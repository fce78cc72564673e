/*
 * Describes one scheduled game. It holds ids for match, league and season, home and away sides
 * with name, logo, full and half score, status and type codes, result codes, and odds text. Every
 * field is public and has a plain get/set pair that stores the value unchanged, so the object does
 * no parsing or checking. Integer and Long fields are boxed and stay null until set. The odds
 * fields are Strings kept as received. The block comment below lists one sample of values.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

public class BBTeamScheduleModel implements Serializable{

    /**
     * id : 598085
     * matchId : 598085
     * leagueId : 39
     * seasonId : 165
     * totalNum : 87
     * state : 0
     * matchTime : 2018-04-01 01:26:00
     * matchTimes : 1522517160000
     * leagueName : 丹麦
     * leagueLogo :
     * homeId : 9
     * homeName : 4402
     * homeScore : 0
     * homeLogo :
     * homeHalfScore : 0
     * awayId : 25624
     * awayName : 4404
     * awayScore : 0
     * awayLogo :
     * awayHalfScore : 0
     * matchType : 0
     * winOrLose : 0
     * asiaResult : 0
     * bsResult    : 0
     * hasOt : 0
     * asiaOdds :
     * euroOdds :
     * bsOdds :
     * asiaMid :
     * euroLeft :
     * euroRight :
     * bsMid :
     * stageName :
     * follow : 0
     */

    public Integer id;
    /**
     * The sample shows matchId equal to id, but they are separate fields and nothing here keeps
     * them equal.
     */
    public Integer matchId;
    public Integer leagueId;
    public Integer seasonId;
    /**
     * Like every numeric field here it is boxed, so an unset value reads back as null, and
     * unboxing it in caller code throws NullPointerException.
     */
    public Integer totalNum;
    public Integer state;
    /**
     * Text form of the start time; matchTimes below is a separate number, and neither is derived
     * from the other.
     */
    public String matchTime;
    /**
     * Long because the 13-digit sample value exceeds the int maximum of 2147483647.
     */
    public Long matchTimes;
    public String leagueName;
    public String leagueLogo;
    public Integer homeId;
    /**
     * A String even though the sample holds digits, so display code receives it as text.
     */
    public String homeName;
    /**
     * homeScore and homeHalfScore are set independently, and nothing checks that the half figure
     * is not above the full one.
     */
    public Integer homeScore;
    public String homeLogo;
    public Integer homeHalfScore;
    public Integer awayId;
    public String awayName;
    public Integer awayScore;
    public String awayLogo;
    public Integer awayHalfScore;
    /**
     * matchType, winOrLose, asiaResult, bsResult and hasOt are numeric codes that this class never
     * interprets; each is 0 in the sample.
     */
    public Integer matchType;
    public Integer winOrLose;
    public Integer asiaResult;
    public Integer bsResult;
    public Integer hasOt;
    /**
     * The odds fields and their mid, left and right parts are Strings, empty in the sample, so
     * callers must parse them and handle empty text before any arithmetic.
     */
    public String asiaOdds;
    public String euroOdds;
    public String bsOdds;
    public String asiaMid;
    public String euroLeft;
    public String euroRight;
    public String bsMid;
    public String stageName;
    /**
     * An Integer code rather than a boolean; the sample holds 0.
     */
    public Integer follow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public Long getMatchTimes() {
        return matchTimes;
    }

    /**
     * Stores the value without comparing it to matchTime, so the two agree only if both are set
     * together.
     */
    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(Integer homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public Integer getAwayId() {
        return awayId;
    }

    public void setAwayId(Integer awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(Integer awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public Integer getMatchType() {
        return matchType;
    }

    /**
     * Accepts any Integer, including null; no range of codes is enforced.
     */
    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public Integer getWinOrLose() {
        return winOrLose;
    }

    public void setWinOrLose(Integer winOrLose) {
        this.winOrLose = winOrLose;
    }

    public Integer getAsiaResult() {
        return asiaResult;
    }

    public void setAsiaResult(Integer asiaResult) {
        this.asiaResult = asiaResult;
    }

    public Integer getBsResult() {
        return bsResult;
    }

    public void setBsResult(Integer bsResult) {
        this.bsResult = bsResult;
    }

    public Integer getHasOt() {
        return hasOt;
    }

    public void setHasOt(Integer hasOt) {
        this.hasOt = hasOt;
    }

    public String getAsiaOdds() {
        return asiaOdds;
    }

    public void setAsiaOdds(String asiaOdds) {
        this.asiaOdds = asiaOdds;
    }

    public String getEuroOdds() {
        return euroOdds;
    }

    public void setEuroOdds(String euroOdds) {
        this.euroOdds = euroOdds;
    }

    public String getBsOdds() {
        return bsOdds;
    }

    public void setBsOdds(String bsOdds) {
        this.bsOdds = bsOdds;
    }

    public String getAsiaMid() {
        return asiaMid;
    }

    public void setAsiaMid(String asiaMid) {
        this.asiaMid = asiaMid;
    }

    public String getEuroLeft() {
        return euroLeft;
    }

    public void setEuroLeft(String euroLeft) {
        this.euroLeft = euroLeft;
    }

    public String getEuroRight() {
        return euroRight;
    }

    public void setEuroRight(String euroRight) {
        this.euroRight = euroRight;
    }

    public String getBsMid() {
        return bsMid;
    }

    public void setBsMid(String bsMid) {
        this.bsMid = bsMid;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    /**
     * Builds a one-line dump of all fields. String fields are wrapped in single quotes and numbers
     * are written bare, so a null String appears as 'null'.
     */
    @Override
    public String toString() {
        return "BBTeamScheduleModel{" +
                "id=" + id +
                ", matchId=" + matchId +
                ", leagueId=" + leagueId +
                ", seasonId=" + seasonId +
                ", totalNum=" + totalNum +
                ", state=" + state +
                ", matchTime='" + matchTime + '\'' +
                ", matchTimes=" + matchTimes +
                ", leagueName='" + leagueName + '\'' +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", homeId=" + homeId +
                ", homeName='" + homeName + '\'' +
                ", homeScore=" + homeScore +
                ", homeLogo='" + homeLogo + '\'' +
                ", homeHalfScore=" + homeHalfScore +
                ", awayId=" + awayId +
                ", awayName='" + awayName + '\'' +
                ", awayScore=" + awayScore +
                ", awayLogo='" + awayLogo + '\'' +
                ", awayHalfScore=" + awayHalfScore +
                ", matchType=" + matchType +
                ", winOrLose=" + winOrLose +
                ", asiaResult=" + asiaResult +
                ", bsResult=" + bsResult +
                ", hasOt=" + hasOt +
                ", asiaOdds='" + asiaOdds + '\'' +
                ", euroOdds='" + euroOdds + '\'' +
                ", bsOdds='" + bsOdds + '\'' +
                ", asiaMid='" + asiaMid + '\'' +
                ", euroLeft='" + euroLeft + '\'' +
                ", euroRight='" + euroRight + '\'' +
                ", bsMid='" + bsMid + '\'' +
                ", stageName='" + stageName + '\'' +
                ", follow=" + follow +
                '}';
    }
}
