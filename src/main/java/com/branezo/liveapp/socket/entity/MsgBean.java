/*
 * Data holder for one message about a match. It keeps the home and away teams both as ints (home,
 * away) and as names (homeName, awayName), with an int event and an int type, an int openTime and
 * a String time, and an id and a remark.
 */
package com.branezo.liveapp.socket.entity;

public class MsgBean {

    /**
     * The int away and the string awayName are separate fields that are set independently; home
     * and homeName work the same way.
     */
    public int away;
    public String awayName;
    public int event;
    public int home;
    public String homeName;
    public int id;
    /**
     * openTime is an int while time is a String, and the class converts neither one into the
     * other.
     */
    public int openTime;
    public String remark;
    public String time;
    public int type;

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
