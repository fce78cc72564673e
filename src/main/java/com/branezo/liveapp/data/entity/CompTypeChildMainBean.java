/*
 * Pairs a title with a list of CompTypeChild rows, so one heading can group several matches; both
 * fields are null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class CompTypeChildMainBean {

    public List<CompTypeChild> childList;
    public String title;

    public List<CompTypeChild> getChildList() {
        return childList;
    }

    public void setChildList(List<CompTypeChild> childList) {
        this.childList = childList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
