/*
 * Describes one match in a recommendation list: league, home and away names, logos and scores, a
 * display date and time, state and type codes, a reserve flag, and the anchors attached to the
 * match, each reduced to a head image. Values are stored as given, and no method computes,
 * validates or converts anything, so callers must handle null strings and unset lists themselves.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class RecommendMatchListBean {

    /**
     * Each anchor holds only a head image string; the list is null until set and may also be
     * empty.
     */
    public List<RecommendMatchListBean.AnchorListBean> anchorList;
    public String awayLogo;
    public String awayName;
    /**
     * Scores are strings, so arithmetic or comparison on them needs a parse first; an unset score
     * is null, not 0.
     */
    public String awayScore;
    public String homeLogo;
    public String homeName;
    public String homeScore;
    /**
     * isReserve, matchState and matchType are int codes with no constants or checks here, and all
     * default to 0.
     */
    public int isReserve;
    public String leagueName;
    /**
     * matchId is a long, so it must not be narrowed to int without a range check.
     */
    public long matchId;
    public int matchState;
    public int matchType;
    /**
     * showDate and showTime are kept as separate display strings; nothing here combines or parses
     * them.
     */
    public String showDate;
    public String showTime;

    public List<RecommendMatchListBean.AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<RecommendMatchListBean.AnchorListBean> anchorList) {
        this.anchorList = anchorList;
    }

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

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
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

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public static class AnchorListBean {

        public String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
