/*
 * Holds the fields of an anchor application record: two state codes, identity and contact details,
 * an introduction, live history, match types, a reason text and a room id. All are public, with
 * plain accessors that store what they are given.
 */
package com.branezo.liveapp.live.entity;

public class ApplyAnchorInfoResp {

    /**
     * applyState and state are two separate int codes; no accessor relates them, and both read 0
     * until set.
     */
    public int applyState;
    public String card;
    /**
     * contact is an int while contactNum is a String, so the number keeps any leading zeros or
     * symbols it arrives with.
     */
    public int contact;
    public String contactNum;
    public String intro;
    public int liveHistory;
    /**
     * matchTypes is a single String, not a collection; this class does not parse it.
     */
    public String matchTypes;
    public String realName;
    public String reason;
    public long roomId;
    public int state;

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
