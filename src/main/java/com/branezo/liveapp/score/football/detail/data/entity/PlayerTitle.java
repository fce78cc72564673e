/*
 * Holds one title string behind a getter and setter; it starts null.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class PlayerTitle {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
