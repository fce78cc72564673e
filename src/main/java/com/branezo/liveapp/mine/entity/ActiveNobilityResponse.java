/*
 * Holds one record of thirteen text, int and long values as public fields. Each field also has a
 * plain getter and setter, so reading or writing directly and through an accessor both reach the
 * same storage. No accessor checks or converts its argument. The class implements Serializable,
 * and no field is transient, so standard Java serialization writes every field.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;

public class ActiveNobilityResponse implements Serializable {

    public String animationGif;
    public int barrageLevel;
    public String bubbleImg;
    public int bubbleLevel;
    public int bubbleNum;
    public String description;
    public int hornNum;
    public String icon;
    /**
     * Kept as an int, not a boolean; nothing here limits its range, so any int passed to
     * setIsBroadcast is stored and returned as given.
     */
    public int isBroadcast;
    public int level;
    public String name;
    /**
     * nobilityId and userId are long, so ids beyond the int range stay whole. A fresh instance
     * holds 0 in every numeric field and null in every String field.
     */
    public long nobilityId;
    public long userId;

    public String getAnimationGif() {
        return animationGif;
    }

    public void setAnimationGif(String animationGif) {
        this.animationGif = animationGif;
    }

    public int getBarrageLevel() {
        return barrageLevel;
    }

    public void setBarrageLevel(int barrageLevel) {
        this.barrageLevel = barrageLevel;
    }

    public String getBubbleImg() {
        return bubbleImg;
    }

    public void setBubbleImg(String bubbleImg) {
        this.bubbleImg = bubbleImg;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHornNum() {
        return hornNum;
    }

    public void setHornNum(int hornNum) {
        this.hornNum = hornNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(long nobilityId) {
        this.nobilityId = nobilityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
