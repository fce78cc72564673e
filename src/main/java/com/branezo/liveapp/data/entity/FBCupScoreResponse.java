/*
 * Models cup standings as eventRule text plus three nested list levels: groupRankRes, then each
 * entry's cupGroupRankRes, then each group's ranks of team rows. Every field is public with a
 * plain getter and setter over the same storage, and nothing is copied, sorted or checked. A table
 * row is reached by getGroupRankRes().get(0).getCupGroupRankRes().get(0).getRanks().get(0). Any of
 * those lists may be null or empty, so each step needs a check.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class FBCupScoreResponse {

    /**
     * Free text kept as given; null when absent.
     */
    public String eventRule;
    public List<FBCupScoreResponse.GroupRankResDTO> groupRankRes;

    public String getEventRule() {
        return eventRule;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public List<FBCupScoreResponse.GroupRankResDTO> getGroupRankRes() {
        return groupRankRes;
    }

    public void setGroupRankRes(List<FBCupScoreResponse.GroupRankResDTO> groupRankRes) {
        this.groupRankRes = groupRankRes;
    }

    /**
     * Adds only one list level around CupGroupRankResDTO and carries no name or id of its own.
     */
    public static class GroupRankResDTO {

        public List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO> cupGroupRankRes;

        public List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO> getCupGroupRankRes() {
            return cupGroupRankRes;
        }

        public void setCupGroupRankRes(List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO> cupGroupRankRes) {
            this.cupGroupRankRes = cupGroupRankRes;
        }

        public static class CupGroupRankResDTO {

            /**
             * groupName labels its ranks list; nothing ties the name to the order or count of
             * rows.
             */
            public String groupName;
            public List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO> ranks;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO> getRanks() {
                return ranks;
            }

            public void setRanks(List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO> ranks) {
                this.ranks = ranks;
            }

            /**
             * All table numbers, including ranking, point and goalDiff, are Strings, so a caller
             * sorting by them must parse first: as text, ranking 10 sorts before 2.
             */
            public static class RanksDTO {

                /**
                 * draw, win, lose and total are separate Strings, and nothing here checks that win
                 * + draw + lose equals total.
                 */
                public String draw;
                /**
                 * goalDiff is stored, not derived, and is never recomputed from goals and
                 * goalsAgainst; with goals 12 and goalsAgainst 5 it holds 7 only if it was set
                 * that way.
                 */
                public String goalDiff;
                public String goals;
                public String goalsAgainst;
                public String logo;
                public String lose;
                public String point;
                /**
                 * ranking is kept as given; the order of the ranks list is whatever was stored,
                 * not sorted by this value.
                 */
                public String ranking;
                /**
                 * teamId is the only int in the row, so it reads 0 when missing, while the String
                 * fields read null.
                 */
                public int teamId;
                public String teamName;
                public String total;
                public String win;

                public String getDraw() {
                    return draw;
                }

                public void setDraw(String draw) {
                    this.draw = draw;
                }

                public String getGoalDiff() {
                    return goalDiff;
                }

                public void setGoalDiff(String goalDiff) {
                    this.goalDiff = goalDiff;
                }

                public String getGoals() {
                    return goals;
                }

                public void setGoals(String goals) {
                    this.goals = goals;
                }

                public String getGoalsAgainst() {
                    return goalsAgainst;
                }

                public void setGoalsAgainst(String goalsAgainst) {
                    this.goalsAgainst = goalsAgainst;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getLose() {
                    return lose;
                }

                public void setLose(String lose) {
                    this.lose = lose;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public String getRanking() {
                    return ranking;
                }

                public void setRanking(String ranking) {
                    this.ranking = ranking;
                }

                public int getTeamId() {
                    return teamId;
                }

                public void setTeamId(int teamId) {
                    this.teamId = teamId;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }
            }
        }
    }
}
