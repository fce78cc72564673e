/*
 * Reply envelope of a code, a message and a DataBean that holds the candidate matches as a list
 * and their leagues as a map, each with public fields and accessors.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;
import java.util.Map;

/** Matches a new group can be about. */
public class GCompSelectRes extends BaseExtBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** league: the leagues of the matches by id, with their match counts. */
    public static class DataBean {
        /**
         * matches is null until set, which is not the same as an empty list.
         */
        public List<MatchesBean> matches;
        /**
         * Keys are Strings while MatchesBean.leagueId is an int, so a lookup must convert first.
         * league.get(String.valueOf(12)) finds key "12", but league.get(12) boxes to an Integer
         * and always returns null.
         */
        public Map<String, GCompSelectLeagueBean2> league;

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }

        public Map<String, GCompSelectLeagueBean2> getLeague() {
            return league;
        }

        public void setLeague(Map<String, GCompSelectLeagueBean2> league) {
            this.league = league;
        }

        /** matchTime in epoch milliseconds; selectStatus 1 is the picked row. */
        public static class MatchesBean {
            /**
             * matchId is a long, matching CreateTopicReq.matchId, so a picked row's id can be
             * copied across unchanged.
             */
            public long matchId;
            public int leagueId;
            public int matchType;
            /**
             * leagueName, home and away are plain strings, any of which stays null if not set.
             */
            public String leagueName;
            public String home;
            public String away;
            /**
             * As epoch milliseconds, matchTime can go straight into new Date(matchTime) or
             * Calendar.setTimeInMillis.
             */
            public long matchTime;
            /**
             * selectStatus is an int rather than a boolean, so any value other than 1 reads as not
             * picked; nothing here stops two rows from both holding 1.
             */
            public int selectStatus;

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public long getMatchId() {
                return matchId;
            }

            public void setMatchId(long matchId) {
                this.matchId = matchId;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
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

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            public int getSelectStatus() {
                return selectStatus;
            }

            /**
             * setSelectStatus allows marking the pick in memory; clearing the previously picked
             * row is up to the caller.
             */
            public void setSelectStatus(int selectStatus) {
                this.selectStatus = selectStatus;
            }
        }
    }
}
