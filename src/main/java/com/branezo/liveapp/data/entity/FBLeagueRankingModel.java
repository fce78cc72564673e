/*
 * Holds a league ranking payload as a tree of plain serializable beans. The top-level model
 * carries season, stage and round numbers, a list of color and label pairs, a list of per-team
 * ranking rows, and a list of stages. Each ranking row carries its own list of trend entries, and
 * each stage carries its own list of matches. Every class here declares only public fields with
 * matching getters and setters, so no method computes, validates or links one value to another.
 * Lists and maps are passed by reference. Each toString descends into its child lists, so printing
 * the top model prints the whole tree.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Top of the tree. It declares no serialVersionUID, so Java serialization derives one from the
 * class shape. Adding, removing or retyping a field therefore makes instances written before the
 * change fail to deserialize afterwards. Field names are also part of the default serialized form,
 * so a rename has the same effect.
 */
public class FBLeagueRankingModel implements Serializable {

    /**
     * Color and label pairs held as given. Nothing in this class ties an entry here to the color
     * strings on ranking rows or matches.
     */
    public List<ColorsDTO> colors;
    /**
     * Held as a plain string and never parsed or checked here.
     */
    public String eventRule;
    /**
     * groupCount, mode and round also exist on StageMatchDTO and LeagueRankDTO. No code keeps the
     * copies equal, so each level reports only what was stored on it.
     */
    public Integer groupCount;
    /**
     * One entry per ranking row. The list order is whatever the setter or deserializer supplied,
     * since nothing here sorts by ranking or point.
     */
    public List<LeagueRankDTO> leagueRank;
    /**
     * Every numeric field is a boxed Integer that defaults to null. Reading one into an int, or
     * using it in arithmetic, throws NullPointerException when the value was never set.
     */
    public Integer mode;
    public Integer round;
    /**
     * seasonId and stageId are repeated on each MatchsDTO. The model does not check that the
     * nested values match these.
     */
    public Integer seasonId;
    public Integer stageId;
    /**
     * One entry per stage, each holding its own match list. A null list here prints as null in
     * toString rather than as an empty list.
     */
    public List<StageMatchDTO> stageMatch;
    public Integer type;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<ColorsDTO> getColors() {
        return colors;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show through
     * getColors and toString.
     */
    public void setColors(List<ColorsDTO> colors) {
        this.colors = colors;
    }

    public String getEventRule() {
        return eventRule;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    /**
     * Like the other list getters, this hands out the live list. A caller that sorts it reorders
     * the model's own rows.
     */
    public List<LeagueRankDTO> getLeagueRank() {
        return leagueRank;
    }

    /**
     * Accepts null or an empty list without complaint. Code that iterates the result of
     * getLeagueRank must handle both.
     */
    public void setLeagueRank(List<LeagueRankDTO> leagueRank) {
        this.leagueRank = leagueRank;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    /**
     * Returns the live stage list. Each stage's matchs list is likewise shared with any caller
     * that reads it.
     */
    public List<StageMatchDTO> getStageMatch() {
        return stageMatch;
    }

    public void setStageMatch(List<StageMatchDTO> stageMatch) {
        this.stageMatch = stageMatch;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Hand-written, so a new field appears in the output only if it is added here too.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so null prints differently by
        // type. With eventRule and colors unset and groupCount 2, the output begins
        // "FBLeagueRankingModel{colors=null, eventRule='null', groupCount=2". The lists print
        // through their own toString, which calls each element's toString.
        return "FBLeagueRankingModel{" +
                "colors=" + colors +
                ", eventRule='" + eventRule + '\'' +
                ", groupCount=" + groupCount +
                ", leagueRank=" + leagueRank +
                ", mode=" + mode +
                ", round=" + round +
                ", seasonId=" + seasonId +
                ", stageId=" + stageId +
                ", stageMatch=" + stageMatch +
                ", type=" + type +
                '}';
    }

    /**
     * One stage of the competition together with its matches. It repeats groupCount and mode from
     * the top model but keeps separate values.
     */
    public static class StageMatchDTO implements Serializable {
        public Integer groupCount;
        /**
         * A stage identifier held as given. Nothing here compares it with the top-level stageId or
         * with stageId on its matches.
         */
        public Integer id;
        /**
         * Nested match list, shared by reference through the getter and setter. It may be null if
         * never set.
         */
        public List<MatchsDTO> matchs;
        public Integer mode;
        public String stageName;

        public Integer getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(Integer groupCount) {
            this.groupCount = groupCount;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Returns the live list, so changes a caller makes to it appear in this stage.
         */
        public List<MatchsDTO> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<MatchsDTO> matchs) {
            this.matchs = matchs;
        }

        public Integer getMode() {
            return mode;
        }

        public void setMode(Integer mode) {
            this.mode = mode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        /**
         * Prints the entire match list inline. A stage with many matches yields a long string,
         * since each MatchsDTO prints every one of its fields.
         */
        @Override
        public String toString() {
            // stageName is quoted and numeric fields are not. A stage with id 7 and no name prints
            // "StageMatchDTO{groupCount=null, id=7, matchs=null, mode=null, stageName='null'}".
            return "StageMatchDTO{" +
                    "groupCount=" + groupCount +
                    ", id=" + id +
                    ", matchs=" + matchs +
                    ", mode=" + mode +
                    ", stageName='" + stageName + '\'' +
                    '}';
        }

        /**
         * A single match row. Fields are declared in alphabetical order and toString follows that
         * order. Keeping new fields in the same order keeps the printed output easy to scan
         * against the field list.
         */
        public static class MatchsDTO implements Serializable {
            /**
             * Short-named fields are kept exactly as spelled, because the getter names and
             * toString keys are built from them. Renaming one changes the default serialized form
             * and the printed output.
             */
            public Integer ac;
            public Integer ahs;
            public Integer aos;
            public Integer ap;
            public Integer ar;
            public Integer as;
            public String asia;
            /**
             * Team identity is stored as separate id, logo and name fields for each side. Nothing
             * checks that they describe the same team or that the two sides differ.
             */
            public Integer awayTeamId;
            public String awayTeamLogo;
            public String awayTeamName;
            public Integer ay;
            public String ayr;
            public String color;
            public Integer cupGroup;
            /**
             * draw, lost and win are stored as given. Nothing here derives them from a score or
             * checks that their sum equals anything.
             */
            public Integer draw;
            public String eu;
            /**
             * An Integer rather than a boolean, so callers must decide how null and each number
             * are treated. This class gives no mapping.
             */
            public Integer hasBooking;
            public Integer hc;
            public Integer hhs;
            public Integer homeTeamId;
            public String homeTeamLogo;
            public String homeTeamName;
            public String hor;
            public Integer hos;
            public Integer hp;
            public Integer hr;
            public Integer hs;
            public Integer hy;
            public Integer ia;
            /**
             * id and matchId are separate fields. Nothing here requires them to be equal, so code
             * that looks up a match must pick the one it means.
             */
            public Integer id;
            public Integer ii;
            public Integer it;
            public Integer leagueId;
            public String leagueName;
            /**
             * This field is spelled lost, while the matching field on LeagueRankDTO is spelled
             * lose. Each getter follows its own field's spelling.
             */
            public Integer lost;
            public Integer matchId;
            /**
             * matchTime is a String and matchTimes is a separate Integer. Neither is parsed or
             * checked against the other here.
             */
            public String matchTime;
            public Integer matchTimes;
            /**
             * Keyed by Integer with IndexDataBean values. Lookups need a boxed Integer key, and a
             * missing key returns null from get. The map is shared by reference and may itself be
             * null.
             */
            public Map<Integer, IndexDataBean> odds;
            public String officialCode;
            public String ot;
            public String ou;
            public String r;
            /**
             * round, seasonId, stageId and stageName repeat values that also exist higher in the
             * tree. Each is stored independently and may differ from its parent's value.
             */
            public Integer round;
            public Integer seasonId;
            public Integer sportId;
            public Integer stageId;
            /**
             * stageMode is a separate field from the enclosing StageMatchDTO.mode. No code copies
             * or compares one with the other.
             */
            public Integer stageMode;
            public String stageName;
            /**
             * State is a bare Integer, and no constants or checks for its values are defined in
             * this class.
             */
            public Integer state;
            public Integer win;

            public Integer getAc() {
                return ac;
            }

            public void setAc(Integer ac) {
                this.ac = ac;
            }

            public Integer getAhs() {
                return ahs;
            }

            public void setAhs(Integer ahs) {
                this.ahs = ahs;
            }

            public Integer getAos() {
                return aos;
            }

            public void setAos(Integer aos) {
                this.aos = aos;
            }

            public Integer getAp() {
                return ap;
            }

            public void setAp(Integer ap) {
                this.ap = ap;
            }

            public Integer getAr() {
                return ar;
            }

            public void setAr(Integer ar) {
                this.ar = ar;
            }

            public Integer getAs() {
                return as;
            }

            public void setAs(Integer as) {
                this.as = as;
            }

            public String getAsia() {
                return asia;
            }

            public void setAsia(String asia) {
                this.asia = asia;
            }

            public Integer getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(Integer awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayTeamLogo() {
                return awayTeamLogo;
            }

            public void setAwayTeamLogo(String awayTeamLogo) {
                this.awayTeamLogo = awayTeamLogo;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public Integer getAy() {
                return ay;
            }

            public void setAy(Integer ay) {
                this.ay = ay;
            }

            public String getAyr() {
                return ayr;
            }

            public void setAyr(String ayr) {
                this.ayr = ayr;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public Integer getCupGroup() {
                return cupGroup;
            }

            public void setCupGroup(Integer cupGroup) {
                this.cupGroup = cupGroup;
            }

            public Integer getDraw() {
                return draw;
            }

            public void setDraw(Integer draw) {
                this.draw = draw;
            }

            public String getEu() {
                return eu;
            }

            public void setEu(String eu) {
                this.eu = eu;
            }

            public Integer getHasBooking() {
                return hasBooking;
            }

            public void setHasBooking(Integer hasBooking) {
                this.hasBooking = hasBooking;
            }

            public Integer getHc() {
                return hc;
            }

            public void setHc(Integer hc) {
                this.hc = hc;
            }

            public Integer getHhs() {
                return hhs;
            }

            public void setHhs(Integer hhs) {
                this.hhs = hhs;
            }

            public Integer getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(Integer homeTeamId) {
                this.homeTeamId = homeTeamId;
            }

            public String getHomeTeamLogo() {
                return homeTeamLogo;
            }

            public void setHomeTeamLogo(String homeTeamLogo) {
                this.homeTeamLogo = homeTeamLogo;
            }

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getHor() {
                return hor;
            }

            public void setHor(String hor) {
                this.hor = hor;
            }

            public Integer getHos() {
                return hos;
            }

            public void setHos(Integer hos) {
                this.hos = hos;
            }

            public Integer getHp() {
                return hp;
            }

            public void setHp(Integer hp) {
                this.hp = hp;
            }

            public Integer getHr() {
                return hr;
            }

            public void setHr(Integer hr) {
                this.hr = hr;
            }

            public Integer getHs() {
                return hs;
            }

            public void setHs(Integer hs) {
                this.hs = hs;
            }

            public Integer getHy() {
                return hy;
            }

            public void setHy(Integer hy) {
                this.hy = hy;
            }

            public Integer getIa() {
                return ia;
            }

            public void setIa(Integer ia) {
                this.ia = ia;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getIi() {
                return ii;
            }

            public void setIi(Integer ii) {
                this.ii = ii;
            }

            public Integer getIt() {
                return it;
            }

            public void setIt(Integer it) {
                this.it = it;
            }

            public Integer getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(Integer leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public Integer getLost() {
                return lost;
            }

            public void setLost(Integer lost) {
                this.lost = lost;
            }

            public Integer getMatchId() {
                return matchId;
            }

            public void setMatchId(Integer matchId) {
                this.matchId = matchId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public Integer getMatchTimes() {
                return matchTimes;
            }

            public void setMatchTimes(Integer matchTimes) {
                this.matchTimes = matchTimes;
            }

            /**
             * Returns the live map, so a caller's put or remove alters this match's odds.
             */
            public Map<Integer, IndexDataBean> getOdds() {
                return odds;
            }

            /**
             * Keeps the caller's map reference, with no defensive copy and no null check.
             */
            public void setOdds(Map<Integer, IndexDataBean> odds) {
                this.odds = odds;
            }

            public String getOfficialCode() {
                return officialCode;
            }

            public void setOfficialCode(String officialCode) {
                this.officialCode = officialCode;
            }

            public String getOt() {
                return ot;
            }

            public void setOt(String ot) {
                this.ot = ot;
            }

            public String getOu() {
                return ou;
            }

            public void setOu(String ou) {
                this.ou = ou;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public Integer getRound() {
                return round;
            }

            public void setRound(Integer round) {
                this.round = round;
            }

            public Integer getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(Integer seasonId) {
                this.seasonId = seasonId;
            }

            public Integer getSportId() {
                return sportId;
            }

            public void setSportId(Integer sportId) {
                this.sportId = sportId;
            }

            public Integer getStageId() {
                return stageId;
            }

            public void setStageId(Integer stageId) {
                this.stageId = stageId;
            }

            public Integer getStageMode() {
                return stageMode;
            }

            public void setStageMode(Integer stageMode) {
                this.stageMode = stageMode;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getWin() {
                return win;
            }

            public void setWin(Integer win) {
                this.win = win;
            }

            /**
             * Lists all fields in declaration order. A field added to MatchsDTO without a line
             * here is silently left out of logs that rely on this string.
             */
            @Override
            public String toString() {
                // The odds map prints through the map's own toString, which in turn calls
                // IndexDataBean's toString for each value.
                return "MatchsDTO{" +
                        "ac=" + ac +
                        ", ahs=" + ahs +
                        ", aos=" + aos +
                        ", ap=" + ap +
                        ", ar=" + ar +
                        ", as=" + as +
                        ", asia='" + asia + '\'' +
                        ", awayTeamId=" + awayTeamId +
                        ", awayTeamLogo='" + awayTeamLogo + '\'' +
                        ", awayTeamName='" + awayTeamName + '\'' +
                        ", ay=" + ay +
                        ", ayr='" + ayr + '\'' +
                        ", color='" + color + '\'' +
                        ", cupGroup=" + cupGroup +
                        ", draw=" + draw +
                        ", eu='" + eu + '\'' +
                        ", hasBooking=" + hasBooking +
                        ", hc=" + hc +
                        ", hhs=" + hhs +
                        ", homeTeamId=" + homeTeamId +
                        ", homeTeamLogo='" + homeTeamLogo + '\'' +
                        ", homeTeamName='" + homeTeamName + '\'' +
                        ", hor='" + hor + '\'' +
                        ", hos=" + hos +
                        ", hp=" + hp +
                        ", hr=" + hr +
                        ", hs=" + hs +
                        ", hy=" + hy +
                        ", ia=" + ia +
                        ", id=" + id +
                        ", ii=" + ii +
                        ", it=" + it +
                        ", leagueId=" + leagueId +
                        ", leagueName='" + leagueName + '\'' +
                        ", lost=" + lost +
                        ", matchId=" + matchId +
                        ", matchTime='" + matchTime + '\'' +
                        ", matchTimes=" + matchTimes +
                        ", odds=" + odds +
                        ", officialCode='" + officialCode + '\'' +
                        ", ot='" + ot + '\'' +
                        ", ou='" + ou + '\'' +
                        ", r='" + r + '\'' +
                        ", round=" + round +
                        ", seasonId=" + seasonId +
                        ", sportId=" + sportId +
                        ", stageId=" + stageId +
                        ", stageMode=" + stageMode +
                        ", stageName='" + stageName + '\'' +
                        ", state=" + state +
                        ", win=" + win +
                        '}';
            }
        }
    }

    /**
     * A color and label pair. It declares no Serializable of its own, so writing a model whose
     * colors list is non-empty depends on BaseExtBean being Serializable.
     */
    public static class ColorsDTO extends BaseExtBean {
        public String color;
        /**
         * label is a String here, while LeagueRankDTO.label is an Integer. Any comparison between
         * the two needs an explicit conversion.
         */
        public String label;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            // Prints only the two fields declared here. Whatever BaseExtBean holds is not
            // included.
            return "ColorsDTO{" +
                    "color='" + color + '\'' +
                    ", label='" + label + '\'' +
                    '}';
        }
    }

    /**
     * One team's row in the ranking table, with a list of trend entries. Every count and total is
     * stored as received, and no method recomputes one from another.
     */
    public static class LeagueRankDTO extends BaseExtBean implements Serializable {
        /**
         * The three averages are declared Integer. Whatever they hold is a whole number or null,
         * and nothing here divides goals by total to produce them.
         */
        public Integer avgGoalDiff;
        public Integer avgGoals;
        public Integer avgGoalsAgainst;
        /**
         * bkColor and color are two independent strings. Neither is parsed or validated here.
         */
        public String bkColor;
        public String color;
        public String conference;
        /**
         * No code subtracts deductPoint from point. Both hold exactly what was set, so a consumer
         * that needs adjusted points must combine them itself.
         */
        public Integer deductPoint;
        public Integer draw;
        /**
         * goalDiff is stored, not derived. With goals 10 and goalsAgainst 4 it still reads
         * whatever value was set, not 6.
         */
        public Integer goalDiff;
        public Integer goals;
        public Integer goalsAgainst;
        public Integer groupCount;
        public Integer label;
        public Integer leagueType;
        public String logo;
        public Integer lose;
        public Integer mode;
        /**
         * point is not derived from win, draw and lose either. A row with 3 wins and 1 draw keeps
         * its stored point value rather than any computed one.
         */
        public Integer point;
        public Integer promotionId;
        public String promotionName;
        /**
         * ranking is a stored number only. The list order in the model's leagueRank is not tied to
         * it.
         */
        public Integer ranking;
        public String remark;
        public Integer round;
        public Integer stageId;
        public String stageName;
        public Integer teamId;
        public String teamName;
        public Integer total;
        /**
         * Trend entries for this row, shared by reference through getTrend and setTrend. A null
         * list prints as trend=null.
         */
        public List<TrendDTO> trend;
        /**
         * Held as a plain string and never parsed, so comparisons on it are text comparisons.
         */
        public String updateTime;
        public Integer win;

        public Integer getAvgGoalDiff() {
            return avgGoalDiff;
        }

        public void setAvgGoalDiff(Integer avgGoalDiff) {
            this.avgGoalDiff = avgGoalDiff;
        }

        public Integer getAvgGoals() {
            return avgGoals;
        }

        public void setAvgGoals(Integer avgGoals) {
            this.avgGoals = avgGoals;
        }

        public Integer getAvgGoalsAgainst() {
            return avgGoalsAgainst;
        }

        public void setAvgGoalsAgainst(Integer avgGoalsAgainst) {
            this.avgGoalsAgainst = avgGoalsAgainst;
        }

        public String getBkColor() {
            return bkColor;
        }

        public void setBkColor(String bkColor) {
            this.bkColor = bkColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getConference() {
            return conference;
        }

        public void setConference(String conference) {
            this.conference = conference;
        }

        public Integer getDeductPoint() {
            return deductPoint;
        }

        public void setDeductPoint(Integer deductPoint) {
            this.deductPoint = deductPoint;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public Integer getGoalDiff() {
            return goalDiff;
        }

        public void setGoalDiff(Integer goalDiff) {
            this.goalDiff = goalDiff;
        }

        public Integer getGoals() {
            return goals;
        }

        public void setGoals(Integer goals) {
            this.goals = goals;
        }

        public Integer getGoalsAgainst() {
            return goalsAgainst;
        }

        public void setGoalsAgainst(Integer goalsAgainst) {
            this.goalsAgainst = goalsAgainst;
        }

        public Integer getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(Integer groupCount) {
            this.groupCount = groupCount;
        }

        public Integer getLabel() {
            return label;
        }

        public void setLabel(Integer label) {
            this.label = label;
        }

        public Integer getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(Integer leagueType) {
            this.leagueType = leagueType;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Integer getLose() {
            return lose;
        }

        public void setLose(Integer lose) {
            this.lose = lose;
        }

        public Integer getMode() {
            return mode;
        }

        public void setMode(Integer mode) {
            this.mode = mode;
        }

        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public Integer getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Integer promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public Integer getRanking() {
            return ranking;
        }

        public void setRanking(Integer ranking) {
            this.ranking = ranking;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getRound() {
            return round;
        }

        public void setRound(Integer round) {
            this.round = round;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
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

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Returns the live trend list, so a caller's changes affect this row.
         */
        public List<TrendDTO> getTrend() {
            return trend;
        }

        public void setTrend(List<TrendDTO> trend) {
            this.trend = trend;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        /**
         * Nests every TrendDTO's full string inside this row's output. The size of a printed
         * ranking table therefore grows with both the row count and the length of each trend list.
         */
        @Override
        public String toString() {
            return "LeagueRankDTO{" +
                    "avgGoalDiff=" + avgGoalDiff +
                    ", avgGoals=" + avgGoals +
                    ", avgGoalsAgainst=" + avgGoalsAgainst +
                    ", bkColor='" + bkColor + '\'' +
                    ", color='" + color + '\'' +
                    ", conference='" + conference + '\'' +
                    ", deductPoint=" + deductPoint +
                    ", draw=" + draw +
                    ", goalDiff=" + goalDiff +
                    ", goals=" + goals +
                    ", goalsAgainst=" + goalsAgainst +
                    ", groupCount=" + groupCount +
                    ", label=" + label +
                    ", leagueType=" + leagueType +
                    ", logo='" + logo + '\'' +
                    ", lose=" + lose +
                    ", mode=" + mode +
                    ", point=" + point +
                    ", promotionId=" + promotionId +
                    ", promotionName='" + promotionName + '\'' +
                    ", ranking=" + ranking +
                    ", remark='" + remark + '\'' +
                    ", round=" + round +
                    ", stageId=" + stageId +
                    ", stageName='" + stageName + '\'' +
                    ", teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", total=" + total +
                    ", trend=" + trend +
                    ", updateTime='" + updateTime + '\'' +
                    ", win=" + win +
                    '}';
        }

        /**
         * One match entry inside a team's trend list, with home and away names, full and half
         * scores, and a result string.
         */
        public static class TrendDTO implements Serializable {
            public String away;
            /**
             * Scores are boxed Integers. An unplayed or unfilled entry can leave them null, and
             * arithmetic such as homeScore minus awayScore then throws NullPointerException.
             */
            public Integer awayHalfScore;
            public Integer awayScore;
            /**
             * home and away are name strings, unlike MatchsDTO, which also carries team ids.
             * Matching an entry to a team by these relies on the text alone.
             */
            public String home;
            public Integer homeHalfScore;
            public Integer homeScore;
            public Integer id;
            public String league;
            public Integer leagueId;
            public String matchTime;
            /**
             * result is stored as given and is not computed from homeScore and awayScore. A 2 to 1
             * entry keeps whatever result text it was assigned.
             */
            public String result;
            /**
             * state is a bare Integer with no values defined in this class, like MatchsDTO.state.
             */
            public Integer state;

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public Integer getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(Integer awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public Integer getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(Integer awayScore) {
                this.awayScore = awayScore;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public Integer getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(Integer homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public Integer getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(Integer homeScore) {
                this.homeScore = homeScore;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public Integer getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(Integer leagueId) {
                this.leagueId = leagueId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            /**
             * Quotes the four string fields and prints the numbers bare. An entry with only
             * homeScore 2 set starts "TrendDTO{away='null', awayHalfScore=null, awayScore=null,
             * home='null', homeHalfScore=null, homeScore=2".
             */
            @Override
            public String toString() {
                return "TrendDTO{" +
                        "away='" + away + '\'' +
                        ", awayHalfScore=" + awayHalfScore +
                        ", awayScore=" + awayScore +
                        ", home='" + home + '\'' +
                        ", homeHalfScore=" + homeHalfScore +
                        ", homeScore=" + homeScore +
                        ", id=" + id +
                        ", league='" + league + '\'' +
                        ", leagueId=" + leagueId +
                        ", matchTime='" + matchTime + '\'' +
                        ", result='" + result + '\'' +
                        ", state=" + state +
                        '}';
            }
        }
    }
}
