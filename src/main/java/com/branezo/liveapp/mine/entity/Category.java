/*
 * Describes one entry with a name, an int id, an icon string and two int heights that start at 0.
 * One constructor sets only the name and the other sets the name and id, so icon is null and navId
 * is 0 until set. There is no no-argument constructor, so every instance is built with a name.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Category extends BaseExtBean {

    public String  icon ;
    public String  navName ;
    public int     navId ;
    /**
     * Both heights start at 0 from their initializers; the setters store any int, negatives
     * included, unchanged.
     */
    public int topLineHeight=0;
    public int bottomLineHeight=0;


    public Category(String navName) {
        this.navName = navName;
    }

    public Category(String navName, int navId) {
        this.navName = navName;
        this.navId = navId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getTopLineHeight() {
        return topLineHeight;
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public int getBottomLineHeight() {
        return bottomLineHeight;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

}
