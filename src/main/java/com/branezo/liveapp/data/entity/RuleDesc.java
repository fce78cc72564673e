/*
 * Holds one description string, which may be null.
 */
package com.branezo.liveapp.data.entity;

public class RuleDesc {

    public String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
