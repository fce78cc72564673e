/*
 * Holds one display row of strings plus an int status: a group name, a date and time, and paired
 * _top and _bottom values for names, full-time and half-time scores and icons, with two strings
 * that the field comments tie to showing or hiding the score areas. Nothing is computed. Every
 * field is public and also has a getter and setter, so both paths reach the same state. Scores are
 * kept as text, so ordering or adding them needs parsing first.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class DataProcessGroup extends BaseExtBean {

    public String groupName;
    public String date;
    public String time;
    /**
     * Each _top field pairs with the _bottom field of the same stem. Nothing requires both halves
     * of a pair to be set, and an unset String field reads as null.
     */
    public String name_top;
    public String name_bottom;
    /*比赛状态*/
    public int status;
    /*全场比分*/
    public String score_top;
    public String score_bottom;
    /*半场比分*/
    public String halfScore_top;
    public String halfScore_bottom;
    /*全场比分 显示隐藏*/
    public String layout_score;
    /*半场分 显示隐藏*/
    public String layout_halfScore;
    /*主队 头像*/
    public String icon_top;
    /*客队 头像*/
    public String icon_bottom;

    /**
     * The layout_ fields are held as String rather than boolean, so any text is accepted and no
     * allowed values are checked here.
     */
    public String getLayout_score() {
        return layout_score;
    }

    public void setLayout_score(String layout_score) {
        this.layout_score = layout_score;
    }

    public String getLayout_halfScore() {
        return layout_halfScore;
    }

    public void setLayout_halfScore(String layout_halfScore) {
        this.layout_halfScore = layout_halfScore;
    }

    public String getIcon_top() {
        return icon_top;
    }

    public void setIcon_top(String icon_top) {
        this.icon_top = icon_top;
    }

    public String getIcon_bottom() {
        return icon_bottom;
    }

    public void setIcon_bottom(String icon_bottom) {
        this.icon_bottom = icon_bottom;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName_top() {
        return name_top;
    }

    public void setName_top(String name_top) {
        this.name_top = name_top;
    }

    public String getName_bottom() {
        return name_bottom;
    }

    public void setName_bottom(String name_bottom) {
        this.name_bottom = name_bottom;
    }

    /**
     * Status is an int that reads 0 until set; no values are defined or checked in this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }

    public String getHalfScore_top() {
        return halfScore_top;
    }

    public void setHalfScore_top(String halfScore_top) {
        this.halfScore_top = halfScore_top;
    }

    public String getHalfScore_bottom() {
        return halfScore_bottom;
    }

    public void setHalfScore_bottom(String halfScore_bottom) {
        this.halfScore_bottom = halfScore_bottom;
    }
}
