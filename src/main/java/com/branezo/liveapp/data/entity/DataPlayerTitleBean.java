/*
 * Holds a title with an int id and a boolean selected flag that the setter can toggle.
 */
package com.branezo.liveapp.data.entity;

public class DataPlayerTitleBean {

    public int id;
    public String title;
    public boolean selected;

    public DataPlayerTitleBean() {
    }

    /**
     * Takes the title first and the id second, the reverse of the field order, and leaves selected
     * at its default of false.
     */
    public DataPlayerTitleBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
