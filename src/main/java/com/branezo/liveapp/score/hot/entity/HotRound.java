/*
 * Data holder for one round, with two int fields, curRound and round, and a String roundStr; the
 * class keeps no link between the numbers and the text.
 */
package com.branezo.liveapp.score.hot.entity;

public class HotRound {

    public int curRound;
    public int round;
    public String roundStr;

    public int getCurRound() {
        return curRound;
    }

    public void setCurRound(int curRound) {
        this.curRound = curRound;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getRoundStr() {
        return roundStr;
    }

    public void setRoundStr(String roundStr) {
        this.roundStr = roundStr;
    }
}
