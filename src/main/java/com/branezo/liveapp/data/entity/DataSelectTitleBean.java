/*
 * Pairs a title with a selected flag; selected starts false and title starts null, and setting one
 * never changes the other.
 */
package com.branezo.liveapp.data.entity;

public class DataSelectTitleBean {

    public String title;
    public boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
