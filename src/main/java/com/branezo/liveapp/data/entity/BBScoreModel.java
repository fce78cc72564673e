/*
 * Holds ranking data as one group per scope. BBScoreModel carries the scope id and name, a
 * conference flag, the conference names and a list of RankListDTO rows, one row per team. In both
 * classes the public fields and their get/set pairs read and write the same storage, with no
 * validation, copying or derived values. BBScoreModel is Serializable, while RankListDTO inherits
 * from BaseExtBean instead. Nothing here sets defaults, so every boxed field starts as null.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;

public class BBScoreModel implements Serializable {

    /**
     * Boxed Integer, so it reads null until set, and unboxing it to int in caller code throws
     * NullPointerException.
     */
    public Integer scope;
    public String scopeName; //范围名称
    /**
     * Kept as an Integer code rather than a boolean, so callers must compare the value and treat
     * null as a separate case; nothing here ties it to whether conferenceList is empty.
     */
    public Integer hasConference;//是否存在conference
    /**
     * The getter returns the same reference the setter stored, so changes made through the
     * returned list show up in this object.
     */
    public List<String> conferenceList;
    /**
     * Rows keep the order the setter was given; nothing here sorts them by seasonRank.
     */
    public List<RankListDTO> rankList;

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public Integer getHasConference() {
        return hasConference;
    }

    public void setHasConference(Integer hasConference) {
        this.hasConference = hasConference;
    }

    public List<String> getConferenceList() {
        return conferenceList;
    }

    public void setConferenceList(List<String> conferenceList) {
        this.conferenceList = conferenceList;
    }

    public List<RankListDTO> getRankList() {
        return rankList;
    }

    /**
     * Replaces the whole row list; after setRankList(null), getRankList returns null.
     */
    public void setRankList(List<RankListDTO> rankList) {
        this.rankList = rankList;
    }

    /**
     * One team's standing row. Counters mix boxed Integer and String types: points, wonRate and
     * gameBack hold text that callers must parse themselves, while won, lost and seasonRank can be
     * null.
     */
    public static class RankListDTO extends BaseExtBean {
        public Integer id;
        public Integer teamId;
        public String teamName;
        public String teamShortName;
        public String teamLogo;
        public Integer seasonId;
        /**
         * Repeats the enclosing BBScoreModel scope on each row, and nothing keeps the two values
         * in step.
         */
        public Integer scope;
        public String rankName;
        /**
         * Boxed, so a row without a rank holds null rather than 0.
         */
        public Integer seasonRank;
        public String points;
        public String home;
        public String away;
        public String conference;
        public Integer conferenceId;
        public String conferenceName;
        /**
         * won and lost are independent counts, and wonRate is stored separately as text rather
         * than computed from them: with won 3 and lost 1, wonRate stays null unless it is set.
         */
        public Integer won;
        public Integer lost;
        public String division;
        public String wonRate;
        public String gameBack;//胜差
        public String pointsAgainstAvg;
        /**
         * A single Integer, while lastTen beside it is free text.
         */
        public Integer streaks;
        public String lastTen;
        public String diffAvg;
        public String pointsAvg;
        /**
         * Text, while seasonId above is an Integer, so comparing the two needs a conversion.
         */
        public String stageId;
        public String pointsFor;
        public String pointsAgt;




        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamShortName() {
            return teamShortName;
        }

        public void setTeamShortName(String teamShortName) {
            this.teamShortName = teamShortName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getScope() {
            return scope;
        }

        public void setScope(Integer scope) {
            this.scope = scope;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public Integer getSeasonRank() {
            return seasonRank;
        }

        public void setSeasonRank(Integer seasonRank) {
            this.seasonRank = seasonRank;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getConference() {
            return conference;
        }

        public void setConference(String conference) {
            this.conference = conference;
        }

        public Integer getConferenceId() {
            return conferenceId;
        }

        public void setConferenceId(Integer conferenceId) {
            this.conferenceId = conferenceId;
        }

        public String getConferenceName() {
            return conferenceName;
        }

        public void setConferenceName(String conferenceName) {
            this.conferenceName = conferenceName;
        }

        public Integer getWon() {
            return won;
        }

        public void setWon(Integer won) {
            this.won = won;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getWonRate() {
            return wonRate;
        }

        public void setWonRate(String wonRate) {
            this.wonRate = wonRate;
        }

        public String getGameBack() {
            return gameBack;
        }

        public void setGameBack(String gameBack) {
            this.gameBack = gameBack;
        }

        public String getPointsAgainstAvg() {
            return pointsAgainstAvg;
        }

        public void setPointsAgainstAvg(String pointsAgainstAvg) {
            this.pointsAgainstAvg = pointsAgainstAvg;
        }

        public Integer getStreaks() {
            return streaks;
        }

        public void setStreaks(Integer streaks) {
            this.streaks = streaks;
        }

        public String getLastTen() {
            return lastTen;
        }

        public void setLastTen(String lastTen) {
            this.lastTen = lastTen;
        }

        public String getDiffAvg() {
            return diffAvg;
        }

        public void setDiffAvg(String diffAvg) {
            this.diffAvg = diffAvg;
        }

        public String getPointsAvg() {
            return pointsAvg;
        }

        public void setPointsAvg(String pointsAvg) {
            this.pointsAvg = pointsAvg;
        }

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public String getPointsFor() {
            return pointsFor;
        }

        public void setPointsFor(String pointsFor) {
            this.pointsFor = pointsFor;
        }

        public String getPointsAgt() {
            return pointsAgt;
        }

        public void setPointsAgt(String pointsAgt) {
            this.pointsAgt = pointsAgt;
        }


        /**
         * Lists every field of the row on one line. Integers and some Strings, such as points,
         * conference, gameBack and stageId, are written bare, while others like teamName are
         * wrapped in single quotes; a null prints as null either way.
         */
        @Override
        public String toString() {
            return "RankListDTO{" +
                    "id=" + id +
                    ", teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", teamShortName='" + teamShortName + '\'' +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", seasonId=" + seasonId +
                    ", scope=" + scope +
                    ", rankName='" + rankName + '\'' +
                    ", seasonRank=" + seasonRank +
                    ", points=" + points +
                    ", home='" + home + '\'' +
                    ", away='" + away + '\'' +
                    ", conference=" + conference +
                    ", conferenceId=" + conferenceId +
                    ", conferenceName='" + conferenceName + '\'' +
                    ", won=" + won +
                    ", lost=" + lost +
                    ", division=" + division +
                    ", wonRate='" + wonRate + '\'' +
                    ", gameBack=" + gameBack +
                    ", pointsAgainstAvg='" + pointsAgainstAvg + '\'' +
                    ", streaks=" + streaks +
                    ", lastTen='" + lastTen + '\'' +
                    ", diffAvg=" + diffAvg +
                    ", pointsAvg='" + pointsAvg + '\'' +
                    ", stageId=" + stageId +
                    ", pointsFor=" + pointsFor +
                    ", pointsAgt=" + pointsAgt +
                    '}';
        }
    }
}
