/*
 * Holds one basketball match row as plain data: league and schedule text, team names, total and
 * per-period scores for each side, flags, a room block and two odds blocks. Every field is public
 * and also has a plain getter and setter, so direct access and the accessors read and write the
 * same storage with no validation or derived values. Boxed Integer fields can be null when a value
 * is absent, while the primitive int fields default to 0, so callers must tell the two apart. The
 * class and its nested RoomBean both implement Serializable.
 */
package com.branezo.liveapp.score.basketball.attention.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;

/**
 * 赛事item信息实体
 */
public class BBImdlEntity extends BaseExtBean implements Serializable {
    /**
     * Boxed like most id and score fields, so an unset league id reads as null, not 0.
     */
    public Integer leagueId;
    public String issueNum;

    public String remark;
    /**
     * Kept as raw text; no parsing or time-zone handling happens in this class.
     */
    public String matchTime;
    /**
     * Integer, not int, so it stays null until set rather than reading as 0.
     */
    public Integer progressTime;
    public String leagueName;

    public String homeName;
    /**
     * Total for the home side; the four period fields, half score and add score are stored
     * separately and are never summed or checked against it here.
     */
    public Integer homeScore;
    public Integer homeHalfScore;
    public Integer homeOneScore;
    public Integer homeTwoScore;
    public Integer homeThreeScore;
    public Integer homeFourScore;
    public Integer homeAddScore;

    /**
     * The away block mirrors the home block field for field, though awayAddScore is declared
     * before the period scores rather than after them; the order has no effect on behaviour.
     */
    public String awayName;
    public Integer awayScore;
    public Integer awayHalfScore;
    public Integer awayAddScore;
    public Integer awayOneScore;
    public Integer awayTwoScore;
    public Integer awayThreeScore;
    public Integer awayFourScore;

    /**
     * Boxed flags: unlike isTv, isInfo and leagueHot below, these can be null as well as 0, so a
     * null check is needed before comparing them.
     */
    public Integer isHot;
    public Integer isAnimation;
    public Integer matchId;
    public Integer state;
    public String firstLetter;

    /**
     * Stored as given; nothing here derives it from homeScore plus awayScore, so it can disagree
     * with them. For example, scores of 80 and 75 only give 155 here if it was set that way.
     */
    public Integer allScore;
    public String color;
    public Integer lotteryType;
    public Integer collect;

    public String officialCode;

    public Integer totalNum;
    /**
     * Like allScore, stored rather than computed; homeScore 80 and awayScore 75 do not set it to 5
     * or -5.
     */
    public Integer diffScore;
    public Integer event;
    /**
     * Primitive counter; an absent value reads as 0, indistinguishable from a real zero.
     */
    public int viewers;
    /**
     * Six primitive slots per side, home then away, each with its own accessor pair; none is tied
     * to event or to the others by any code here.
     */
    public int event_home_1;
    public int event_home_2;
    public int event_home_3;
    public int event_home_4;
    public int event_home_5;
    public int event_home_6;
    public int event_away_1;
    public int event_away_2;
    public int event_away_3;
    public int event_away_4;
    public int event_away_5;
    public int event_away_6;
    /**
     * Primitive int flags default to 0, so their getters never return null, unlike getIsHot or
     * getIsAnimation.
     */
    public int isTv;
    public int isInfo;
    public int leagueHot;
    /**
     * Ranks are text rather than numbers, so no numeric ordering or parsing is done on them here.
     */
    public String homeRank;
    public String awayRank;
    /**
     * Nested RoomBean reference; null until set, so callers reading room fields must check it
     * first.
     */
    public RoomBean room;

    /**
     * Two separate identifiers of different types: id is an Integer, ids a Long, and neither is
     * kept in step with the other or with matchId.
     */
    public Integer id;
    public Long ids;
    /**
     * Both odds blocks share the BBImdlRangFen type, so the same left, middle and right fields
     * serve each; each is set on its own and either may be null.
     */
    public BBImdlRangFen rangFen;
    public BBImdlRangFen zongFen;

    /**
     * Accessors below return the field itself, not a copy, so changes made through a returned room
     * or odds object show up in this entity.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public int getLeagueHot() {
        return leagueHot;
    }

    public void setLeagueHot(int leagueHot) {
        this.leagueHot = leagueHot;
    }

    public int getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    /**
     * Returns the boxed field; assigning the result to an int while it is unset throws
     * NullPointerException, so check for null first.
     */
    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(Integer homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public Integer getHomeOneScore() {
        return homeOneScore;
    }

    public void setHomeOneScore(Integer homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public Integer getHomeTwoScore() {
        return homeTwoScore;
    }

    public void setHomeTwoScore(Integer homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    public Integer getHomeThreeScore() {
        return homeThreeScore;
    }

    public void setHomeThreeScore(Integer homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public Integer getHomeFourScore() {
        return homeFourScore;
    }

    public void setHomeFourScore(Integer homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public Integer getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(Integer homeAddScore) {
        this.homeAddScore = homeAddScore;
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

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(Integer awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public Integer getAwayAddScore() {
        return awayAddScore;
    }

    public void setAwayAddScore(Integer awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public Integer getAwayOneScore() {
        return awayOneScore;
    }

    public void setAwayOneScore(Integer awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public Integer getAwayTwoScore() {
        return awayTwoScore;
    }

    public void setAwayTwoScore(Integer awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public Integer getAwayThreeScore() {
        return awayThreeScore;
    }

    public void setAwayThreeScore(Integer awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public Integer getAwayFourScore() {
        return awayFourScore;
    }

    public void setAwayFourScore(Integer awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public Integer getIsAnimation() {
        return isAnimation;
    }

    public void setIsAnimation(Integer isAnimation) {
        this.isAnimation = isAnimation;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public Integer getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(Integer lotteryType) {
        this.lotteryType = lotteryType;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public Integer getAllScore() {
        return allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    /**
     * collect is a plain stored value; nothing here toggles or validates it when read or written.
     */
    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    /**
     * Each event accessor pair touches exactly one slot, e.g. setEvent_home_3(2) changes only
     * event_home_3 and leaves the other eleven as they were.
     */
    public int getEvent_home_1() {
        return event_home_1;
    }

    public void setEvent_home_1(int event_home_1) {
        this.event_home_1 = event_home_1;
    }

    public int getEvent_home_2() {
        return event_home_2;
    }

    public void setEvent_home_2(int event_home_2) {
        this.event_home_2 = event_home_2;
    }

    public int getEvent_home_3() {
        return event_home_3;
    }

    public void setEvent_home_3(int event_home_3) {
        this.event_home_3 = event_home_3;
    }

    public int getEvent_home_4() {
        return event_home_4;
    }

    public void setEvent_home_4(int event_home_4) {
        this.event_home_4 = event_home_4;
    }

    public int getEvent_home_5() {
        return event_home_5;
    }

    public void setEvent_home_5(int event_home_5) {
        this.event_home_5 = event_home_5;
    }

    public int getEvent_home_6() {
        return event_home_6;
    }

    public void setEvent_home_6(int event_home_6) {
        this.event_home_6 = event_home_6;
    }

    public int getEvent_away_1() {
        return event_away_1;
    }

    public void setEvent_away_1(int event_away_1) {
        this.event_away_1 = event_away_1;
    }

    public int getEvent_away_2() {
        return event_away_2;
    }

    public void setEvent_away_2(int event_away_2) {
        this.event_away_2 = event_away_2;
    }

    public int getEvent_away_3() {
        return event_away_3;
    }

    public void setEvent_away_3(int event_away_3) {
        this.event_away_3 = event_away_3;
    }

    public int getEvent_away_4() {
        return event_away_4;
    }

    public void setEvent_away_4(int event_away_4) {
        this.event_away_4 = event_away_4;
    }

    public int getEvent_away_5() {
        return event_away_5;
    }

    public void setEvent_away_5(int event_away_5) {
        this.event_away_5 = event_away_5;
    }

    public int getEvent_away_6() {
        return event_away_6;
    }

    public void setEvent_away_6(int event_away_6) {
        this.event_away_6 = event_away_6;
    }

    public int getIsTv() {
        return isTv;
    }

    public void setIsTv(int isTv) {
        this.isTv = isTv;
    }

    public String getOfficialCode() {
        return officialCode;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }

    /**
     * Returns a primitive, so it never returns null; an absent viewer count reads as 0.
     */
    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * Returns the stored reference; null when no odds block was set, so callers check before
     * reading its fields.
     */
    public BBImdlRangFen getRangFen() {
        return rangFen;
    }

    public void setRangFen(BBImdlRangFen rangFen) {
        this.rangFen = rangFen;
    }

    public BBImdlRangFen getZongFen() {
        return zongFen;
    }

    public void setZongFen(BBImdlRangFen zongFen) {
        this.zongFen = zongFen;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    /**
     * Room details nested in the match; it implements Serializable itself, since the enclosing
     * class being Serializable does not make a field's type serializable.
     */
    public static class RoomBean implements Serializable{
        /**
         * All three values are free text with no format checks; any of them may be null.
         */
        public String roomId;
        public String img;
        public String tvName;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }
    }
}
