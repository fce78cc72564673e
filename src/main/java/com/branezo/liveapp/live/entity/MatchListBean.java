/*
 * Describes one match in a list: team names and logos, scores, league, time, type, a match id and
 * a room id. Fields are public, and the accessors store values unchanged.
 */
package com.branezo.liveapp.live.entity;

public class MatchListBean {

    public String awayLogo;
    public String awayName;
    /**
     * Scores are Strings, so they may hold non-numeric text; parse them before comparing, since
     * "10" sorts before "9" as text.
     */
    public String awayScore;
    public String homeLogo;
    public String homeName;
    public String homeScore;
    public String leagueName;
    /**
     * matchId is a long here but a String in AnchorReserveMatch, so matching the two needs a
     * conversion.
     */
    public long matchId;
    public String matchTime;
    public int matchType;
    /**
     * roomId is an int here, while ApplyAnchorInfoResp and MatchStartMessage.DataBean keep roomId
     * as a long; a long value above Integer.MAX_VALUE would not fit.
     */
    public int roomId;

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

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
