/*
 * Holds three values for one entry: a position and a time as ints, and a type as text.
 */
package com.branezo.liveapp.score.football.entity;

public class LiveStateBean {

    public int position;
    /**
     * An int, so an unset time reads as 0.
     */
    public int time;
    public String type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
