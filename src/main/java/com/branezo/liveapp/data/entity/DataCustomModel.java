/*
 * Holds one team's row of figures for a statistics table. The row has ranking, team name and match
 * count, then the upPan/downPan pair, win/lose, big/small, and goal-count fields. All of these are
 * Strings; an int type marks the side. Values are stored exactly as set and nothing is computed,
 * so no total or rate is derived from the buckets here.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

public class DataCustomModel implements Serializable {

    //排名
    public String ranking;
    //球队名字
    public String teamName;
    //比赛场次
    public String matchCount;

    //让球
    //上盘
    public String upPan;
    //下盘
    public String downPan;

    //胜负
    public String win;
    public String lose;

    //大小
    public String big;
    public String small;

    //进球数
    public String lessTwo;
    /**
     * lessTwo and moreThree are stored apart from the per-count fields below, and nothing checks
     * that they match the sum of those buckets.
     */
    public String moreThree;
    /**
     * Eight fields, zeroBall through sevenBall, each set independently.
     */
    public String zeroBall;
    public String oneBall;
    public String twoBall;
    public String threeBall;
    public String fourBall;
    public String fiveBall;
    public String sixBall;
    public String sevenBall;

    //类型
    public int type;//0-为客隊，1-為主隊

    /**
     * type is a primitive int, so it reads 0 until setType runs, which the field comment maps to
     * the away side; nothing limits it to 0 or 1.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getUpPan() {
        return upPan;
    }

    /**
     * upPan and downPan are stored separately and are not checked against matchCount.
     */
    public void setUpPan(String upPan) {
        this.upPan = upPan;
    }

    public String getDownPan() {
        return downPan;
    }

    public void setDownPan(String downPan) {
        this.downPan = downPan;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getLessTwo() {
        return lessTwo;
    }

    public void setLessTwo(String lessTwo) {
        this.lessTwo = lessTwo;
    }

    public String getMoreThree() {
        return moreThree;
    }

    public void setMoreThree(String moreThree) {
        this.moreThree = moreThree;
    }

    public String getZeroBall() {
        return zeroBall;
    }

    public void setZeroBall(String zeroBall) {
        this.zeroBall = zeroBall;
    }

    public String getOneBall() {
        return oneBall;
    }

    public void setOneBall(String oneBall) {
        this.oneBall = oneBall;
    }

    public String getTwoBall() {
        return twoBall;
    }

    public void setTwoBall(String twoBall) {
        this.twoBall = twoBall;
    }

    public String getThreeBall() {
        return threeBall;
    }

    public void setThreeBall(String threeBall) {
        this.threeBall = threeBall;
    }

    public String getFourBall() {
        return fourBall;
    }

    public void setFourBall(String fourBall) {
        this.fourBall = fourBall;
    }

    public String getFiveBall() {
        return fiveBall;
    }

    public void setFiveBall(String fiveBall) {
        this.fiveBall = fiveBall;
    }

    public String getSixBall() {
        return sixBall;
    }

    public void setSixBall(String sixBall) {
        this.sixBall = sixBall;
    }

    public String getSevenBall() {
        return sevenBall;
    }

    public void setSevenBall(String sevenBall) {
        this.sevenBall = sevenBall;
    }

    /**
     * Dumps every String field in single quotes but leaves out type, so two rows that differ only
     * in side print the same.
     */
    @Override
    public String toString() {
        return "DataCustomModel{" +
                "ranking='" + ranking + '\'' +
                ", teamName='" + teamName + '\'' +
                ", matchCount='" + matchCount + '\'' +
                ", upPan='" + upPan + '\'' +
                ", downPan='" + downPan + '\'' +
                ", win='" + win + '\'' +
                ", lose='" + lose + '\'' +
                ", big='" + big + '\'' +
                ", small='" + small + '\'' +
                ", lessTwo='" + lessTwo + '\'' +
                ", moreThree='" + moreThree + '\'' +
                ", zeroBall='" + zeroBall + '\'' +
                ", oneBall='" + oneBall + '\'' +
                ", twoBall='" + twoBall + '\'' +
                ", threeBall='" + threeBall + '\'' +
                ", fourBall='" + fourBall + '\'' +
                ", fiveBall='" + fiveBall + '\'' +
                ", sixBall='" + sixBall + '\'' +
                ", sevenBall='" + sevenBall + '\'' +
                '}';
    }
}
