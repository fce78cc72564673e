/*
 * Holds thirteen boolean switches in one Serializable object, so a whole set can be written and
 * read as a single object through Java serialization. Each switch has a public field, an
 * is-prefixed getter and a plain setter, which read or assign that field and do nothing else.
 */
package com.branezo.liveapp.score.settings.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves all thirteen booleans false until they are
 * set.
 */
public class UmengMatchConfig implements Serializable {

    /**
     * basketBar and footballBar sit among the bk and fb switches but do not carry those prefixes,
     * so a search by prefix misses them.
     */
    public boolean basketBar; // 篮球滚球提示开关
    public boolean bkComingBtn;// 篮球即将开始比赛提示开关
    public boolean bkEndingBtn;// 篮球重要完场提醒提示开关
    public boolean bkSectionBtn;// 篮球单节结束提醒提示开关

    public boolean fbComingBtn; // 足球即将开赛提示开关
    public boolean fbCornerBtn; // 足球角球提示开关
    public boolean fbEndingBtn; // 足球重要完场提醒提示开关
    public boolean fbGoalBtn;   // 足球进球提示开关
    public boolean fbLineupBtn; // 足球阵容公布提醒提示开关
    public boolean fbRedBtn;    //足球红卡提示开关
    public boolean fbYellowBtn; //足球黄卡提示开关
    public boolean footballBar; // 足球滚球提示开关

    public boolean zbAnchorLiveBtn; //主播开播提醒提示开关

    /**
     * Getters use the JavaBeans is prefix for boolean properties, so the property basketBar maps
     * to isBasketBar and setBasketBar.
     */
    public boolean isBasketBar() {
        return basketBar;
    }

    public void setBasketBar(boolean basketBar) {
        this.basketBar = basketBar;
    }

    public boolean isBkComingBtn() {
        return bkComingBtn;
    }

    public void setBkComingBtn(boolean bkComingBtn) {
        this.bkComingBtn = bkComingBtn;
    }

    public boolean isBkEndingBtn() {
        return bkEndingBtn;
    }

    public void setBkEndingBtn(boolean bkEndingBtn) {
        this.bkEndingBtn = bkEndingBtn;
    }

    public boolean isBkSectionBtn() {
        return bkSectionBtn;
    }

    public void setBkSectionBtn(boolean bkSectionBtn) {
        this.bkSectionBtn = bkSectionBtn;
    }

    public boolean isFbComingBtn() {
        return fbComingBtn;
    }

    public void setFbComingBtn(boolean fbComingBtn) {
        this.fbComingBtn = fbComingBtn;
    }

    public boolean isFbCornerBtn() {
        return fbCornerBtn;
    }

    public void setFbCornerBtn(boolean fbCornerBtn) {
        this.fbCornerBtn = fbCornerBtn;
    }

    public boolean isFbEndingBtn() {
        return fbEndingBtn;
    }

    public void setFbEndingBtn(boolean fbEndingBtn) {
        this.fbEndingBtn = fbEndingBtn;
    }

    public boolean isFbGoalBtn() {
        return fbGoalBtn;
    }

    public void setFbGoalBtn(boolean fbGoalBtn) {
        this.fbGoalBtn = fbGoalBtn;
    }

    public boolean isFbLineupBtn() {
        return fbLineupBtn;
    }

    public void setFbLineupBtn(boolean fbLineupBtn) {
        this.fbLineupBtn = fbLineupBtn;
    }

    public boolean isFbRedBtn() {
        return fbRedBtn;
    }

    public void setFbRedBtn(boolean fbRedBtn) {
        this.fbRedBtn = fbRedBtn;
    }

    public boolean isFbYellowBtn() {
        return fbYellowBtn;
    }

    public void setFbYellowBtn(boolean fbYellowBtn) {
        this.fbYellowBtn = fbYellowBtn;
    }

    public boolean isFootballBar() {
        return footballBar;
    }

    public void setFootballBar(boolean footballBar) {
        this.footballBar = footballBar;
    }

    /**
     * Accessors for the only zb-prefixed switch, using the same direct field access as the others.
     */
    public boolean isZbAnchorLiveBtn() {
        return zbAnchorLiveBtn;
    }

    public void setZbAnchorLiveBtn(boolean zbAnchorLiveBtn) {
        this.zbAnchorLiveBtn = zbAnchorLiveBtn;
    }

}
