/*
 * Holds the values of one recommendation item as public mutable fields, each with a matching
 * getter and setter. The accessors only read and write their field, with no checks or conversion,
 * so code that uses the fields directly and code that uses the accessors see the same state.
 */
package com.branezo.liveapp.mine.expert.entity;

/**
 * 推荐实体类
 */

public class Recommend {
    /**
     * Fields are public, so any code can change them without going through the setters; the
     * setters store values as given, including null.
     */
    public String name;
    public String icon;
    public String title;
    /**
     * grade is one of only two numeric fields; when never set it reads 0, the same as an explicit
     * 0.
     */
    public int grade;
    public String blueText;
    public String redText;
    /**
     * huibaolu_val is kept as a String, not a number, so any parsing or formatting is left to the
     * reader of this object.
     */
    public String huibaolu_val;
    public String huibaolu_des;
    public String chuan;
    public String dateTime;
    public String bi_img;
    /**
     * bi_val is a double that defaults to 0.0 when unset, unlike the String fields, which default
     * to null.
     */
    public double bi_val;
    public String bi_des;
    /**
     * The four _top fields form one group; the four _bottom fields from teamName_bottom on mirror
     * them and are set independently.
     */
    public String teamName_top;
    public String homeName_top;
    public String vs_top;
    public String awayName_top;
    public String teamName_bottom;
    public String homeName_bottom;
    public String vs_bottom;
    public String awayName_bottom;
    public String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a primitive, so callers never get null here, only 0 when the field was never set.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getBlueText() {
        return blueText;
    }

    public void setBlueText(String blueText) {
        this.blueText = blueText;
    }

    public String getRedText() {
        return redText;
    }

    public void setRedText(String redText) {
        this.redText = redText;
    }

    public String getHuibaolu_val() {
        return huibaolu_val;
    }

    public void setHuibaolu_val(String huibaolu_val) {
        this.huibaolu_val = huibaolu_val;
    }

    public String getHuibaolu_des() {
        return huibaolu_des;
    }

    public void setHuibaolu_des(String huibaolu_des) {
        this.huibaolu_des = huibaolu_des;
    }

    public String getChuan() {
        return chuan;
    }

    public void setChuan(String chuan) {
        this.chuan = chuan;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBi_img() {
        return bi_img;
    }

    public void setBi_img(String bi_img) {
        this.bi_img = bi_img;
    }

    /**
     * Also primitive; an unset value reads 0.0.
     */
    public double getBi_val() {
        return bi_val;
    }

    public void setBi_val(double bi_val) {
        this.bi_val = bi_val;
    }

    public String getBi_des() {
        return bi_des;
    }

    public void setBi_des(String bi_des) {
        this.bi_des = bi_des;
    }

    public String getTeamName_top() {
        return teamName_top;
    }

    public void setTeamName_top(String teamName_top) {
        this.teamName_top = teamName_top;
    }

    public String getHomeName_top() {
        return homeName_top;
    }

    public void setHomeName_top(String homeName_top) {
        this.homeName_top = homeName_top;
    }

    public String getVs_top() {
        return vs_top;
    }

    public void setVs_top(String vs_top) {
        this.vs_top = vs_top;
    }

    public String getAwayName_top() {
        return awayName_top;
    }

    public void setAwayName_top(String awayName_top) {
        this.awayName_top = awayName_top;
    }

    public String getTeamName_bottom() {
        return teamName_bottom;
    }

    public void setTeamName_bottom(String teamName_bottom) {
        this.teamName_bottom = teamName_bottom;
    }

    public String getHomeName_bottom() {
        return homeName_bottom;
    }

    public void setHomeName_bottom(String homeName_bottom) {
        this.homeName_bottom = homeName_bottom;
    }

    public String getVs_bottom() {
        return vs_bottom;
    }

    public void setVs_bottom(String vs_bottom) {
        this.vs_bottom = vs_bottom;
    }

    public String getAwayName_bottom() {
        return awayName_bottom;
    }

    public void setAwayName_bottom(String awayName_bottom) {
        this.awayName_bottom = awayName_bottom;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
