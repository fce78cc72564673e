/*
 * Gathers the details of one application as public Strings and ints, with getters and setters that
 * copy values straight through and do no validation. Length, format and emptiness checks must
 * happen wherever an instance is built or consumed.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel through Java serialization, and every field is
 * a String or an int, both of which serialize directly.
 */
public class ApplyAnchorRequest implements Serializable {

    public String realName;
    public String card;
    public String frontCardImg;
    public String backCardImg;
    public String intro;
    /**
     * liveHistory and contact are ints, while contactNum holds its digits as a String, so leading
     * zeros are kept.
     */
    public int liveHistory;
    public int contact;
    public String contactNum;
    /**
     * matchTypes is one String rather than a list, so any splitting into several values is left to
     * callers.
     */
    public String matchTypes;

    public String getBackCardImg() {
        return backCardImg;
    }

    public void setBackCardImg(String backCardImg) {
        this.backCardImg = backCardImg;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getFrontCardImg() {
        return frontCardImg;
    }

    public void setFrontCardImg(String frontCardImg) {
        this.frontCardImg = frontCardImg;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLiveHistory() {
        return liveHistory;
    }

    public void setLiveHistory(int liveHistory) {
        this.liveHistory = liveHistory;
    }

    public String getMatchTypes() {
        return matchTypes;
    }

    public void setMatchTypes(String matchTypes) {
        this.matchTypes = matchTypes;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


}
