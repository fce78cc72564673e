/*
 * Holds a current and a next level, each as a name string paired with a logo string, plus wealth
 * and nextWealth as ints.
 */
package com.branezo.liveapp.live.entity;

public class WealthLevelBean {

    /**
     * The four level strings are set independently; nothing here derives a level or its logo from
     * the wealth values.
     */
    public String level;
    public String levelLogo;
    public String nextLevel;
    public String nextLevelLogo;
    /**
     * Nothing keeps wealth at or below nextWealth, and both default to 0 until set.
     */
    public int nextWealth;
    public int wealth;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextLevelLogo() {
        return nextLevelLogo;
    }

    public void setNextLevelLogo(String nextLevelLogo) {
        this.nextLevelLogo = nextLevelLogo;
    }

    public int getNextWealth() {
        return nextWealth;
    }

    public void setNextWealth(int nextWealth) {
        this.nextWealth = nextWealth;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }
}
