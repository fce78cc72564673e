/*
 * Groups five text values for one fixture: two team names, comp, a date and a time, each a String
 * with a get/set pair. Date and time are stored apart as unparsed text, so ordering by when a
 * fixture happens needs the caller to parse and combine them.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

public class DetialCompEntity {

    public String awayName;
    public String comp;
    public String date;
    public String homeName;
    public String time;

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
