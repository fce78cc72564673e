/*
 * Carries six int values as public fields, each with a getter and setter. All start at 0, and no
 * accessor checks range or sign.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class SignInResult extends BaseExtBean {

    public int gold ;
    public int signNum ;

    public int level ;
    /**
     * A plain int with no constants or checks in this class, so any value set is returned
     * unchanged.
     */
    public int signState ;
    public int levelScore ;
    /**
     * level, levelScore and score are independent fields; setting score does not recompute level
     * or levelScore.
     */
    public int score ;



    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
