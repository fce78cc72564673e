/*
 * Carries season standings data as two lists plus an update-time string. counts holds CountsDTO
 * rows with match counts, win, draw and loss tallies, handicap results and rate fields. teamCount
 * holds one TeamCountDTO per team, with its tallies kept in a string-keyed score map. The outer
 * class and both static nested classes are beans whose public fields and accessors reach the same
 * storage with no checks. The code keeps no link between a counts row and a teamCount row, and a
 * caller can only match them through the teamId values they both carry.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 赛季积分榜与排名
 */
public class FBLeagueDataResponse implements Serializable {
    /**
     * counts : [{"seasonId":"Integer (!必须)[赛季id]","teamId":"Integer (!必须)[球队id]","teamLogo":"String (!必须)[logo id空为默认]","teamName":"String (!必须)[球队名称]","type":"Integer (!必须)[主/客]","matchs":"Integer (!必须)[场次]","topHandicap":"Integer (!必须)[让球胜]","drawHandicap":"Integer (!必须)[让球平]","downHandicap":"Integer (!必须)[让球负]","win":"Integer (!必须)[胜]","draw":"Integer (!必须)[平]","lost":"Integer (!必须)[负]","winRate":"Double (!必须)[胜率 0~1]","drawRate":"Integer (!必须)[平率 0~1]","lostRate":"Double (!必须)[负率 0~1]","updateTime":"String (!必须)[最后更新时间 yyyy-MM-dd HH:mm:ss]"}]
     * teamCount : [{"teamId":"Integer (!必须)[球队Id]","teamName":"String (!必须)[球队名称]","teamLogo":"String (!必须)[logo id空为默认]","matchs":"Integer (!必须)[场次]","score":{"win":"Integer (!必须)[胜]","drawHandicap":"Integer (!必须)[让球平]","downHandicap":"Integer (!必须)[让球负]","draw":"Integer (!必须)[平]","lost":"Integer (!必须)[负]","topHandicap":"Integer (!必须)[让球胜]"}}]
     */

    public List<CountsDTO> counts;
    /**
     * Either list is null until it is set. The getters return the list itself, so adding or
     * removing items through a returned list changes this response.
     */
    public List<TeamCountDTO> teamCount;
    /**
     * This updateTime belongs to the outer object. Each CountsDTO has its own updateTime, and
     * setting one does not change the others.
     */
    public String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<CountsDTO> getCounts() {
        return counts;
    }

    public void setCounts(List<CountsDTO> counts) {
        this.counts = counts;
    }

    public List<TeamCountDTO> getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(List<TeamCountDTO> teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Only counts and teamCount are written, and updateTime is left out of this text. Each list
     * prints through its elements' toString methods.
     */
    @Override
    public String toString() {
        return "FBLeagueDataResponse{" +
                "counts=" + counts +
                ", teamCount=" + teamCount +
                '}';
    }

    /**
     * Because it is a static nested class, it can be created without an enclosing
     * FBLeagueDataResponse. The field list above covers the first sixteen fields. The twelve
     * fields declared after updateTime are not in that list but get the same kind of accessors.
     */
    public static class CountsDTO extends BaseExtBean {
        /**
         * seasonId : Integer (!必须)[赛季id]
         * teamId : Integer (!必须)[球队id]
         * teamLogo : String (!必须)[logo id空为默认]
         * teamName : String (!必须)[球队名称]
         * type : Integer (!必须)[主/客]
         * matchs : Integer (!必须)[场次]
         * topHandicap : Integer (!必须)[让球胜]
         * drawHandicap : Integer (!必须)[让球平]
         * downHandicap : Integer (!必须)[让球负]
         * win : Integer (!必须)[胜]
         * draw : Integer (!必须)[平]
         * lost : Integer (!必须)[负]
         * winRate : Double (!必须)[胜率 0~1]
         * drawRate : Integer (!必须)[平率 0~1]
         * lostRate : Double (!必须)[负率 0~1]
         * updateTime : String (!必须)[最后更新时间 yyyy-MM-dd HH:mm:ss]
         */

        public Integer seasonId;
        /**
         * Each count is a boxed type and may be null. Arithmetic such as win + draw + lost unboxes
         * every operand and throws NullPointerException if any one of them is missing.
         */
        public Integer teamId;
        public String teamLogo;
        public String teamName;
        public Integer type;
        public Integer matchs;
        public Integer topHandicap;
        public Integer drawHandicap;
        public Integer downHandicap;
        public Integer win;
        public Integer draw;
        public Integer lost;
        /**
         * winRate and lostRate are Double while drawRate is Integer. The matching getters keep
         * those types, so code that reads the three together must handle both Double and Integer.
         */
        public Double winRate;
        public Integer drawRate;
        public Double lostRate;
        /**
         * Kept as the raw string from the data. Nothing here parses it, so any date handling is
         * left to the caller.
         */
        public String updateTime;
        //主客场让球赢
        public Integer topWinRate;
        //主客场让球平
        public Integer drawWinRate;
        //主客场让球负
        public Double downWinRate;
        //净胜盘
        public Integer netVictory;
        //大球场次分布
        public Integer bigBall;
        //大平场次分布
        public Integer bigDraw;
        //小球场次分布
        public Integer smallBall;
        //大球率
        public Double bigRate;
        // 大平率
        public Integer bigDrawRate;
        // 小球率
        public Integer smallRate;
        // 大两球率
        public Integer bigTwo;
        // 大三球率
        public Integer bigThree;


        /**
         * Each accessor reads or overwrites the same-named public field directly, with no
         * validation or conversion. The remaining getters and setters in this class follow that
         * form.
         */
        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getMatchs() {
            return matchs;
        }

        public void setMatchs(Integer matchs) {
            this.matchs = matchs;
        }

        public Integer getTopHandicap() {
            return topHandicap;
        }

        public void setTopHandicap(Integer topHandicap) {
            this.topHandicap = topHandicap;
        }

        public Integer getDrawHandicap() {
            return drawHandicap;
        }

        public void setDrawHandicap(Integer drawHandicap) {
            this.drawHandicap = drawHandicap;
        }

        public Integer getDownHandicap() {
            return downHandicap;
        }

        public void setDownHandicap(Integer downHandicap) {
            this.downHandicap = downHandicap;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public Double getWinRate() {
            return winRate;
        }

        public void setWinRate(Double winRate) {
            this.winRate = winRate;
        }

        public Integer getDrawRate() {
            return drawRate;
        }

        public void setDrawRate(Integer drawRate) {
            this.drawRate = drawRate;
        }

        public Double getLostRate() {
            return lostRate;
        }

        public void setLostRate(Double lostRate) {
            this.lostRate = lostRate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The handicap and over/under fields after updateTime mix types. topWinRate and
         * drawWinRate are Integer while downWinRate is Double, so each getter returns its field's
         * own type.
         */
        public Integer getTopWinRate() {
            return topWinRate;
        }

        public void setTopWinRate(Integer topWinRate) {
            this.topWinRate = topWinRate;
        }

        public Integer getDrawWinRate() {
            return drawWinRate;
        }

        public void setDrawWinRate(Integer drawWinRate) {
            this.drawWinRate = drawWinRate;
        }

        public Double getDownWinRate() {
            return downWinRate;
        }

        public void setDownWinRate(Double downWinRate) {
            this.downWinRate = downWinRate;
        }

        public Integer getNetVictory() {
            return netVictory;
        }

        public void setNetVictory(Integer netVictory) {
            this.netVictory = netVictory;
        }

        public Integer getBigBall() {
            return bigBall;
        }

        public void setBigBall(Integer bigBall) {
            this.bigBall = bigBall;
        }

        public Integer getBigDraw() {
            return bigDraw;
        }

        public void setBigDraw(Integer bigDraw) {
            this.bigDraw = bigDraw;
        }

        public Integer getSmallBall() {
            return smallBall;
        }

        public void setSmallBall(Integer smallBall) {
            this.smallBall = smallBall;
        }

        /**
         * bigRate is the only Double among the goal-distribution fields. bigDrawRate, smallRate,
         * bigTwo and bigThree are Integer.
         */
        public Double getBigRate() {
            return bigRate;
        }

        public void setBigRate(Double bigRate) {
            this.bigRate = bigRate;
        }

        public Integer getBigDrawRate() {
            return bigDrawRate;
        }

        public void setBigDrawRate(Integer bigDrawRate) {
            this.bigDrawRate = bigDrawRate;
        }

        public Integer getSmallRate() {
            return smallRate;
        }

        public void setSmallRate(Integer smallRate) {
            this.smallRate = smallRate;
        }

        public Integer getBigTwo() {
            return bigTwo;
        }

        public void setBigTwo(Integer bigTwo) {
            this.bigTwo = bigTwo;
        }

        public Integer getBigThree() {
            return bigThree;
        }

        public void setBigThree(Integer bigThree) {
            this.bigThree = bigThree;
        }

        /**
         * Lists all twenty-eight fields in declaration order, with string fields in single quotes.
         * A null value prints as null, so a missing teamName appears as teamName='null'.
         */
        @Override
        public String toString() {
            return "CountsDTO{" +
                    "seasonId=" + seasonId +
                    ", teamId=" + teamId +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", teamName='" + teamName + '\'' +
                    ", type=" + type +
                    ", matchs=" + matchs +
                    ", topHandicap=" + topHandicap +
                    ", drawHandicap=" + drawHandicap +
                    ", downHandicap=" + downHandicap +
                    ", win=" + win +
                    ", draw=" + draw +
                    ", lost=" + lost +
                    ", winRate=" + winRate +
                    ", drawRate=" + drawRate +
                    ", lostRate=" + lostRate +
                    ", updateTime='" + updateTime + '\'' +
                    ", topWinRate=" + topWinRate +
                    ", drawWinRate=" + drawWinRate +
                    ", downWinRate=" + downWinRate +
                    ", netVictory=" + netVictory +
                    ", bigBall=" + bigBall +
                    ", bigDraw=" + bigDraw +
                    ", smallBall=" + smallBall +
                    ", bigRate=" + bigRate +
                    ", bigDrawRate=" + bigDrawRate +
                    ", smallRate=" + smallRate +
                    ", bigTwo=" + bigTwo +
                    ", bigThree=" + bigThree +
                    '}';
        }
    }

    /**
     * Also a static nested class. Unlike CountsDTO, it keeps its result tallies in the score map
     * rather than in one field per tally.
     */
    public static class TeamCountDTO extends BaseExtBean {
        /**
         * teamId : Integer (!必须)[球队Id]
         * teamName : String (!必须)[球队名称]
         * teamLogo : String (!必须)[logo id空为默认]
         * matchs : Integer (!必须)[场次]
         * score : {"win":"Integer (!必须)[胜]","drawHandicap":"Integer (!必须)[让球平]","downHandicap":"Integer (!必须)[让球负]","draw":"Integer (!必须)[平]","lost":"Integer (!必须)[负]","topHandicap":"Integer (!必须)[让球胜]"}
         */

        public Integer teamId;
        public String teamName;
        public String teamLogo;
        public Integer matchs;
        /**
         * Keys are the strings shown in the list above, such as "win" or "topHandicap". If the key
         * is absent, score.get("win") returns null. If score itself is null, calling get throws
         * NullPointerException, so check both before unboxing.
         */
        public Map<String, Integer> score;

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

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public Integer getMatchs() {
            return matchs;
        }

        public void setMatchs(Integer matchs) {
            this.matchs = matchs;
        }

        /**
         * Returns the map itself, not a copy, so a put through it changes this team's tallies.
         */
        public Map<String, Integer> getScore() {
            return score;
        }

        public void setScore(Map<String, Integer> score) {
            this.score = score;
        }

        /**
         * score is printed through the map's own toString, so a map holding win 3 and draw 1
         * appears as something like {win=3, draw=1}. The order of entries depends on the map
         * implementation.
         */
        @Override
        public String toString() {
            return "TeamCountDTO{" +
                    "teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", matchs=" + matchs +
                    ", score=" + score +
                    '}';
        }
    }
}
