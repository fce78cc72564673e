/*
 * Describes one team: its ids, names, logo, a follow flag, its current season and year, the list
 * of seasons to pick from and a list of matches. MatchListDTO carries one match's teams, logos,
 * scores, time, stage name and state. SeasonsDTO pairs a season id with its year. No method
 * computes anything, so every value is exactly what was last assigned.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBTeamInfoModel {

    /**
     * follow is a primitive int that reads 0 when unset. leagueId, seasonId and teamId are boxed
     * Integer and read null, so unboxing one of those nulls into an int throws
     * NullPointerException.
     */
    public int follow;
    public Integer leagueId;
    public String logo;
    public List<BBTeamInfoModel.MatchListDTO> matchList;
    public String nameEn;
    public String nameZh;
    /**
     * This seasonId is an Integer but SeasonsDTO.seasonId is a String, so matching the current
     * season against the list needs a conversion. For example, Integer 12 does not equal the
     * String "12" under equals, but String.valueOf(12).equals("12") is true.
     */
    public Integer seasonId;
    public List<BBTeamInfoModel.SeasonsDTO> seasons;
    public Integer teamId;
    public String year;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<BBTeamInfoModel.MatchListDTO> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<BBTeamInfoModel.MatchListDTO> matchList) {
        this.matchList = matchList;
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

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public List<BBTeamInfoModel.SeasonsDTO> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<BBTeamInfoModel.SeasonsDTO> seasons) {
        this.seasons = seasons;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class MatchListDTO {

        public String awayLogo;
        public String awayName;
        /**
         * Scores here are strings, unlike the int scores in BBPlayerMatchModel. An unset score is
         * therefore null rather than 0, and any arithmetic on it needs parsing first.
         */
        public String awayScore;
        public int follow;
        public String homeLogo;
        public String homeName;
        public String homeScore;
        /**
         * matchTimes is a primitive long and state an int, so both read 0 when unset.
         */
        public long matchTimes;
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

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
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

        public long getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(long matchTimes) {
            this.matchTimes = matchTimes;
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
     * Season entry whose seasonId and year are both text and null until set.
     */
    public static class SeasonsDTO {

        public String seasonId;
        public String year;

        public String getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(String seasonId) {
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
