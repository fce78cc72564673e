/*
 * Holds one period's summary of an expert's results: win, draw and lose counts with a total, day
 * hit and repay rates as Strings, a maxHit count, three rank values and a records array. Each
 * accessor reads or writes its field directly. Nothing checks that win, draw and lose add up to
 * total, so a screen showing both relies on the values it was given.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ExpertSurvey extends BaseExtBean {
    public String dayHitRate;
    public String dayRepayRate;
    public int draw;
    /**
     * hitRank, maxHitRank and repayRank are plain ints defaulting to zero; nothing here orders or
     * validates them.
     */
    public int hitRank;
    public int lose;
    public int maxHit;
    public int maxHitRank;
    /**
     * records is stored and returned by reference and stays null until set, so callers check it
     * before reading its length.
     */
    public int[] records;
    public int repayRank;
    public int total;
    public int win;

    public ExpertSurvey() {
    }

    public void setDayHitRate(String dayHitRate) {
        this.dayHitRate = dayHitRate;
    }

    public String getDayHitRate() {
        return dayHitRate;
    }

    public void setDayRepayRate(String dayRepayRate) {
        this.dayRepayRate = dayRepayRate;
    }

    public String getDayRepayRate() {
        return dayRepayRate;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getDraw() {
        return draw;
    }

    public void setHitRank(int hitRank) {
        this.hitRank = hitRank;
    }

    public int getHitRank() {
        return hitRank;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public int getLose() {
        return lose;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHitRank(int maxHitRank) {
        this.maxHitRank = maxHitRank;
    }

    public int getMaxHitRank() {
        return maxHitRank;
    }

    public void setRecords(int[] records) {
        this.records = records;
    }

    public int[] getRecords() {
        return records;
    }

    public void setRepayRank(int repayRank) {
        this.repayRank = repayRank;
    }

    public int getRepayRank() {
        return repayRank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getWin() {
        return win;
    }
}
