/*
 * Pairs an int icon with a description; the two-argument constructor takes icon first, and the
 * empty one leaves desc null and icon 0.
 */
package com.branezo.liveapp.live.entity;

public class NoDataBean {

    public String desc;
    public int icon;

    public NoDataBean() {
    }

    public NoDataBean(int icon, String desc) {
        this.icon = icon;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
