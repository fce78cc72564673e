/*
 * Holds a title with an int count and a notShowCount flag.
 */
package com.branezo.liveapp.live.entity;

public class InfoCategory {

    public int count;
    public boolean notShowCount;
    public String title;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * notShowCount starts false, and count is stored whether or not the flag is set.
     */
    public boolean getNotShowCount() {
        return notShowCount;
    }

    public void setNotShowCount(boolean notShowCount) {
        this.notShowCount = notShowCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
