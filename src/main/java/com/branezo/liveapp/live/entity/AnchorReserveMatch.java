/*
 * Describes one match: home and away names and logos, league, time, type, a reservation value, and
 * a list of AnchorInfoBean entries that each hold only a head image. Every field is public, so
 * code may read or write it directly or through the accessors, which neither copy nor validate.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AnchorReserveMatch {

    /**
     * The getter returns this same list reference, so changes made through it change this object;
     * the list stays null until set.
     */
    public List<AnchorReserveMatch.AnchorInfoBean> anchorList;
    public String awayLogo;
    public String awayName;
    public String homeLogo;
    public String homeName;
    /**
     * Two identifiers sit side by side: id is a long while matchId is a String, so comparing them
     * needs a conversion.
     */
    public long id;
    /**
     * Held as an int, not a boolean; it reads 0 until set, and the class gives no meaning to other
     * values.
     */
    public int isReserve;
    public String leagueName;
    public String matchId;
    public String matchTime;
    public int matchType;

    public List<AnchorReserveMatch.AnchorInfoBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorReserveMatch.AnchorInfoBean> anchorList) {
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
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

    /**
     * Static nested type, so instances need no enclosing AnchorReserveMatch and keep no link to
     * one.
     */
    public static class AnchorInfoBean {

        public String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
