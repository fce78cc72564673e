/*
 * Holds one event as a long id, a text and an int type in public fields, which the getters and
 * setters read and write unchanged.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBEvent {

    public long id;
    public String text;
    public int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
