/*
 * One row of a standings table: team name and logo, group and promotion names, two colour strings
 * and the tallies. Every figure, ranking and points included, is a string, and label is the only
 * number.
 */
package com.branezo.liveapp.data.entity;

public class RankBean {

    /**
     * Colours stay raw strings and are not checked or parsed here.
     */
    public String bkColor;
    public String color;
    /**
     * Draw, lose, point, ranking, total and win are strings, so they sort as text and must be
     * parsed before any arithmetic; an empty or non-numeric value is kept as is.
     */
    public String draw;
    public String groupName;
    /**
     * The one primitive field: it reads 0 when never set, while the string fields read null.
     */
    public int label;
    public String logo;
    public String lose;
    public String point;
    public String promotionName;
    public String ranking;
    public String teamName;
    public String total;
    public String win;

    public String getBkColor() {
        return bkColor;
    }

    public void setBkColor(String bkColor) {
        this.bkColor = bkColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
