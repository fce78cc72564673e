/*
 * Carries three int counters and a list of ContinuousSignIn items as public fields, each with a
 * getter and setter that store and return values unchanged.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class ContinuousSignInResponse extends BaseExtBean {

    public int gold;
    public int signNum;
    /**
     * isSign is an int rather than a boolean. signList stays null until set, so iterating it on a
     * fresh instance throws NullPointerException.
     */
    public int isSign;
    public List<ContinuousSignIn> signList;

    public List<ContinuousSignIn> getSignList() {
        return signList;
    }

    public void setSignList(List<ContinuousSignIn> signList) {
        this.signList = signList;
    }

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

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }


}
