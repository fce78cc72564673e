/*
 * Holds a three-level standings structure: one DataBean carries an eventRule string and a list of
 * ListBeanX groups, each holding its own list of ListBean team rows. Each row records won, lost,
 * gameBack, points, pointsAvg, rankName and seasonRank as Strings, pointsFor, pointsAgt, streaks
 * and type as ints, and wonRate as a double. Fields are public with plain accessors and start as
 * null or 0, and no method derives one value from another.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBLeagueRes {

    public BBLeagueRes.DataBean data;

    public BBLeagueRes.DataBean getData() {
        return data;
    }

    public void setData(BBLeagueRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String eventRule;
        /**
         * Outer list of ListBeanX groups; the rows sit in each group's own list field, so a row is
         * reached as data.getList().get(i).getList().get(j), and any of these lists may be null.
         */
        public List<BBLeagueRes.DataBean.ListBeanX> list;

        public String getEventRule() {
            return eventRule;
        }

        public void setEventRule(String eventRule) {
            this.eventRule = eventRule;
        }

        public List<BBLeagueRes.DataBean.ListBeanX> getList() {
            return list;
        }

        public void setList(List<BBLeagueRes.DataBean.ListBeanX> list) {
            this.list = list;
        }

        /**
         * Group wrapper that holds only its list of rows and carries no name or id, so a group is
         * identified only by its position in the outer list.
         */
        public static class ListBeanX {

            public List<BBLeagueRes.DataBean.ListBeanX.ListBean> list;

            public List<BBLeagueRes.DataBean.ListBeanX.ListBean> getList() {
                return list;
            }

            public void setList(List<BBLeagueRes.DataBean.ListBeanX.ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                public String gameBack;
                /**
                 * won and lost are Strings while wonRate is a double; the three are stored
                 * independently, and nothing recomputes wonRate when won or lost change.
                 */
                public String lost;
                public String points;
                /**
                 * pointsAgt and pointsFor are ints but pointsAvg is a String. A difference such as
                 * pointsFor - pointsAgt needs no parsing, for example 8120 - 7980 = 140, while
                 * pointsAvg does.
                 */
                public int pointsAgt;
                public String pointsAvg;
                public int pointsFor;
                public String rankName;
                public String seasonRank;
                /**
                 * A single int with no separate sign or kind field in this class, so how it reads
                 * depends on the values set by the source; 0 is also the unset default.
                 */
                public int streaks;
                public String teamLogo;
                public String teamShortName;
                public int type;
                public String won;
                /**
                 * Primitive double, 0.0 when unset; it is not derived from won and lost here, so
                 * it can disagree with them after a setter call.
                 */
                public double wonRate;

                public String getGameBack() {
                    return gameBack;
                }

                public void setGameBack(String gameBack) {
                    this.gameBack = gameBack;
                }

                public String getLost() {
                    return lost;
                }

                public void setLost(String lost) {
                    this.lost = lost;
                }

                public String getPoints() {
                    return points;
                }

                public void setPoints(String points) {
                    this.points = points;
                }

                public int getPointsAgt() {
                    return pointsAgt;
                }

                public void setPointsAgt(int pointsAgt) {
                    this.pointsAgt = pointsAgt;
                }

                public String getPointsAvg() {
                    return pointsAvg;
                }

                public void setPointsAvg(String pointsAvg) {
                    this.pointsAvg = pointsAvg;
                }

                public int getPointsFor() {
                    return pointsFor;
                }

                public void setPointsFor(int pointsFor) {
                    this.pointsFor = pointsFor;
                }

                public String getRankName() {
                    return rankName;
                }

                public void setRankName(String rankName) {
                    this.rankName = rankName;
                }

                public String getSeasonRank() {
                    return seasonRank;
                }

                public void setSeasonRank(String seasonRank) {
                    this.seasonRank = seasonRank;
                }

                public int getStreaks() {
                    return streaks;
                }

                public void setStreaks(int streaks) {
                    this.streaks = streaks;
                }

                public String getTeamLogo() {
                    return teamLogo;
                }

                public void setTeamLogo(String teamLogo) {
                    this.teamLogo = teamLogo;
                }

                public String getTeamShortName() {
                    return teamShortName;
                }

                public void setTeamShortName(String teamShortName) {
                    this.teamShortName = teamShortName;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getWon() {
                    return won;
                }

                public void setWon(String won) {
                    this.won = won;
                }

                public double getWonRate() {
                    return wonRate;
                }

                public void setWonRate(double wonRate) {
                    this.wonRate = wonRate;
                }
            }
        }
    }
}
