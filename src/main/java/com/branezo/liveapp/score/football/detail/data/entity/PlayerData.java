/*
 * Pairs a desc string with a value string through plain getters and setters; both start null.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class PlayerData {

    public String desc;
    public String value;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
