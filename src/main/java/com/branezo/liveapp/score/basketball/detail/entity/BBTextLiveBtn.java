/*
 * Holds a compNum label and a selected flag for one item. The flag starts false until
 * setSelected(true) is called.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

public class BBTextLiveBtn {

    public String compNum;
    public boolean selected;

    public String getCompNum() {
        return compNum;
    }

    public void setCompNum(String compNum) {
        this.compNum = compNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
