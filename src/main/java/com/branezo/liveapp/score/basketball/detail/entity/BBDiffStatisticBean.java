/*
 * Holds six string values, a sum, a win and a loss for the home side and the same three for the
 * away side, with plain getters and setters and no logic between them.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

public class BBDiffStatisticBean {

    /**
     * These are strings, not numbers: a caller doing arithmetic must parse them first, and a value
     * that was never set is null rather than 0.
     */
    public String homeSum;
    public String homeWin;
    public String homeLoss;
    public String awaySum;
    public String awayWin;
    public String awayLoss;

    public String getHomeSum() {
        return homeSum;
    }

    public void setHomeSum(String homeSum) {
        this.homeSum = homeSum;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getHomeLoss() {
        return homeLoss;
    }

    public void setHomeLoss(String homeLoss) {
        this.homeLoss = homeLoss;
    }

    public String getAwaySum() {
        return awaySum;
    }

    public void setAwaySum(String awaySum) {
        this.awaySum = awaySum;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public String getAwayLoss() {
        return awayLoss;
    }

    public void setAwayLoss(String awayLoss) {
        this.awayLoss = awayLoss;
    }
}
