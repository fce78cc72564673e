/*
 * One bag entry with state, name, image, type, remaining days as a string, number, bubble level,
 * and nobility name and id.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive or String, so an instance can be
 * serialized whole.
 */
public class NobilityBagListBean implements Serializable {
    public int state;
    public String name;
    public String img;
    public int type;
    public String remainDay;
    public int number;
    public int bubbleLevel;
    public String nobilityName;
    public long nobilityId;

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getRemainDay() {
        return remainDay;
    }

    public int getNumber() {
        return number;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public String getNobilityName() {
        return nobilityName;
    }

    public long getNobilityId() {
        return nobilityId;
    }

    /**
     * state is the only field given a setter; every other field can be changed only through its
     * public field.
     */
    public void setState(int state) {
        this.state = state;
    }
}
