/*
 * Describes one match: ids, league, home and away names and logos, scores, times, a color string,
 * two state ints, a recNum count and a map of ZhiBean entries keyed by string. Every getter and
 * setter reads or writes its field directly. toString prints each field but shows only the size of
 * the zhi map, not its contents, so a null map prints as 0.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.Map;

/**
 * 关注推荐推荐
 */

public class FocusRace extends BaseExtBean {
    /**
     * id : 2
     * matchId : 1234578911
     * leagueId : 1234
     * matchType : 1
     * status : 1
     * leagueName : 联赛名字
     * home : 利物浦
     * homeLogo : http://imgxxx.jpg
     * away : 皇家马德里
     * awayLogo : http://imgxxx.jpg
     * leagueLevel : 1
     * zhi : {"key1":{"code":1,"direction":1,"score":0.91,"record":{"k":"1&2*2/7","win":1,"loss":8}},"key2":{"code":2,"direction":1,"score":0.81,"record":{"k":"2&9*1/9","win":3,"loss":5}}}
     * matchTime : 1234578911
     * saleEndTime : 1234567978
     * color : ##FA824A
     * matchState : 1
     * homeScore : 4
     * awayScore : 2
     * awayHalfScore : 2
     * firstLetter : B
     */

    public long id;
    /**
     * id and matchId are both longs and hold separate values; nothing here ties one to the other.
     */
    public long matchId;
    public int leagueId;
    public int matchType;
    public int status;
    public String leagueName;
    public String home;
    public String homeLogo;
    public String away;
    public String awayLogo;
    public int leagueLevel;
    /**
     * zhi maps a string key to a ZhiBean. It is null until set, and setZhi keeps the caller's map
     * itself rather than a copy.
     */
    public Map<String, ZhiBean> zhi;
    /**
     * matchTime and saleEndTime are longs kept as given; this class does no time conversion or
     * comparison between them.
     */
    public long matchTime;
    public long saleEndTime;
    /**
     * color keeps the raw string set on it; nothing here parses or validates it.
     */
    public String color;
    /**
     * matchState and status are two separate ints; neither is derived from the other or from the
     * scores.
     */
    public int matchState;
    /**
     * Scores default to zero, so an unset score and a real score of zero cannot be told apart from
     * this object alone.
     */
    public int homeScore;
    public int awayScore;
    public int awayHalfScore;
    public String firstLetter;
    /**
     * recNum does not appear in the sample in the comment above, but it is set, read and printed
     * like the other fields.
     */
    public int recNum;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getHome() {
        return home;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getAway() {
        return away;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setLeagueLevel(int leagueLevel) {
        this.leagueLevel = leagueLevel;
    }

    public int getLeagueLevel() {
        return leagueLevel;
    }

    public void setZhi(Map<String, ZhiBean> zhi) {
        this.zhi = zhi;
    }

    public Map<String, ZhiBean> getZhi() {
        return zhi;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setSaleEndTime(long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public long getSaleEndTime() {
        return saleEndTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayHalfScore(int awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public int getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public int getRecNum() {
        return recNum;
    }

    /**
     * Builds a one-line summary with each string field wrapped in single quotes. With home set to
     * Lions the part reads home='Lions'. A null home reads home='null', because string
     * concatenation turns null into that text.
     */
    @Override
    public String toString() {
        // For zhi only the entry count is printed. A map with two keys gives zhi=2, while an empty
        // map and a null map both give zhi=0, so the output cannot tell those two apart.
        return "FocusRace{" +
                "id=" + id +
                ", matchId=" + matchId +
                ", leagueId=" + leagueId +
                ", matchType=" + matchType +
                ", status=" + status +
                ", leagueName='" + leagueName + '\'' +
                ", home='" + home + '\'' +
                ", homeLogo='" + homeLogo + '\'' +
                ", away='" + away + '\'' +
                ", awayLogo='" + awayLogo + '\'' +
                ", leagueLevel=" + leagueLevel +
                ", zhi=" + ((zhi == null) ? 0 : zhi.size()) +
                ", matchTime=" + matchTime +
                ", saleEndTime=" + saleEndTime +
                ", color='" + color + '\'' +
                ", matchState=" + matchState +
                ", homeScore=" + homeScore +
                ", awayScore=" + awayScore +
                ", awayHalfScore=" + awayHalfScore +
                ", firstLetter='" + firstLetter + '\'' +
                ", recNum=" + recNum +
                '}';
    }
}
