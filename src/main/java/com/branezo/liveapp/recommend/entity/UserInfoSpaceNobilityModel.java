/*
 * Holds the details of the nobility record nested inside UserInfoSpaceModel: levels, counts,
 * flags, price values and two time strings. Each field is public and has a plain getter and setter
 * with no checks, so direct field access and the accessors have the same effect. toString gives
 * the one-line text that UserInfoSpaceModel embeds after nobility= in its own output.
 */
package com.branezo.liveapp.recommend.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set changes the derived id
 * and breaks reading bytes written from the old shape; it must stay Serializable for the enclosing
 * model to serialize.
 */
public class UserInfoSpaceNobilityModel implements Serializable {
    public int barrageLevel;
    public int bubbleLevel;
    public int bubbleNum;
    /**
     * createTime and endTime are Strings, so no date format is checked, and comparing them as text
     * orders them correctly only if every value uses the same fixed-width layout.
     */
    public String createTime;
    /**
     * discount and price are whole ints with no range check; unset, both read as 0.
     */
    public int discount;
    public String endTime;
    public int hornNum;
    /**
     * id and nobilityId are separate ints, and nothing here keeps them equal or related.
     */
    public int id;
    /**
     * The is* values are ints, not booleans; any int is stored as given.
     */
    public int isBroadcast;
    public int isFlag;
    public int isHorse;
    public int isVipSeat;
    public String name;
    public String nobilityIcon;
    public int nobilityId;
    public int nobilityLevel;
    public int price;
    public int state;

    public int getBarrageLevel() {
        return barrageLevel;
    }

    public void setBarrageLevel(int barrageLevel) {
        this.barrageLevel = barrageLevel;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public int getBubbleNum() {
        return bubbleNum;
    }

    public void setBubbleNum(int bubbleNum) {
        this.bubbleNum = bubbleNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHornNum() {
        return hornNum;
    }

    public void setHornNum(int hornNum) {
        this.hornNum = hornNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public int getIsHorse() {
        return isHorse;
    }

    public void setIsHorse(int isHorse) {
        this.isHorse = isHorse;
    }

    public int getIsVipSeat() {
        return isVipSeat;
    }

    public void setIsVipSeat(int isVipSeat) {
        this.isVipSeat = isVipSeat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNobilityIcon() {
        return nobilityIcon;
    }

    public void setNobilityIcon(String nobilityIcon) {
        this.nobilityIcon = nobilityIcon;
    }

    public int getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(int nobilityId) {
        this.nobilityId = nobilityId;
    }

    public int getNobilityLevel() {
        return nobilityLevel;
    }

    public void setNobilityLevel(int nobilityLevel) {
        this.nobilityLevel = nobilityLevel;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * String fields are single-quoted and ints bare, so a null name appears as name='null' and
     * nobilityLevel 2 as nobilityLevel=2; a new field shows up here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "UserInfoSpaceNobilityModel{" +
                "barrageLevel=" + barrageLevel +
                ", bubbleLevel=" + bubbleLevel +
                ", bubbleNum=" + bubbleNum +
                ", createTime='" + createTime + '\'' +
                ", discount=" + discount +
                ", endTime='" + endTime + '\'' +
                ", hornNum=" + hornNum +
                ", id=" + id +
                ", isBroadcast=" + isBroadcast +
                ", isFlag=" + isFlag +
                ", isHorse=" + isHorse +
                ", isVipSeat=" + isVipSeat +
                ", name='" + name + '\'' +
                ", nobilityIcon='" + nobilityIcon + '\'' +
                ", nobilityId=" + nobilityId +
                ", nobilityLevel=" + nobilityLevel +
                ", price=" + price +
                ", state=" + state +
                '}';
    }
}
