/*
 * Holds one record of fourteen public fields: twelve nullable Integer values, two int values (id
 * and type) and an odds object, each reachable both directly and through a plain getter and
 * setter. The Integer fields stay null until set, while id and type start at 0. A reader can
 * therefore tell an absent Integer value from a zero, but cannot tell an absent id or type from a
 * real 0.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBEventBean {

    /**
     * Each boxed getter such as getDiffScore returns null when unset; assigning that straight to
     * an int unboxes it and throws NullPointerException, so check for null first.
     */
    public Integer diffScore;
    public Integer event;
    public Integer fourScore;
    public int id;
    /**
     * Shares the nested BBOddsBean.OddsBean type, so one odds object can be handed between the two
     * classes by reference; null until set.
     */
    public BBOddsBean.OddsBean odds;
    public Integer oneScore;
    public Integer otScore;
    public Integer score;
    public Integer state;
    public Integer threeScore;
    public Integer time;
    public Integer totalScore;
    public Integer twoScore;
    public int type;

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    public Integer getFourScore() {
        return fourScore;
    }

    public void setFourScore(Integer fourScore) {
        this.fourScore = fourScore;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BBOddsBean.OddsBean getOdds() {
        return odds;
    }

    public void setOdds(BBOddsBean.OddsBean odds) {
        this.odds = odds;
    }

    public Integer getOneScore() {
        return oneScore;
    }

    public void setOneScore(Integer oneScore) {
        this.oneScore = oneScore;
    }

    public Integer getOtScore() {
        return otScore;
    }

    public void setOtScore(Integer otScore) {
        this.otScore = otScore;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getThreeScore() {
        return threeScore;
    }

    public void setThreeScore(Integer threeScore) {
        this.threeScore = threeScore;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getTwoScore() {
        return twoScore;
    }

    public void setTwoScore(Integer twoScore) {
        this.twoScore = twoScore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
