/*
 * Holds one match row laid out as left and right sides, each with a name and logo, plus a time
 * text, a score text, a half-time score text and an int state. Each score is a single string for
 * both sides rather than one value per team.
 */
package com.branezo.liveapp.data.entity;

public class CompTypeChild {

    public String dateTime;
    public String halfScore;
    public String logo_left;
    public String logo_right;
    public String name_left;
    public String name_right;
    public String score;
    /**
     * state is the only primitive field, so it alone reads a value, 0, when never set; every other
     * field reads null.
     */
    public int state;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getLogo_left() {
        return logo_left;
    }

    public void setLogo_left(String logo_left) {
        this.logo_left = logo_left;
    }

    public String getLogo_right() {
        return logo_right;
    }

    public void setLogo_right(String logo_right) {
        this.logo_right = logo_right;
    }

    public String getName_left() {
        return name_left;
    }

    public void setName_left(String name_left) {
        this.name_left = name_left;
    }

    public String getName_right() {
        return name_right;
    }

    public void setName_right(String name_right) {
        this.name_right = name_right;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
