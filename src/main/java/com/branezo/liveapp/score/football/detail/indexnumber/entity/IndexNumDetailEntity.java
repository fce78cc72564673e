/*
 * Carries one row of index detail: company, home, pankou, away, datetime and return rate as text,
 * plus an int colour for the pankou. The getters and setters only read and write the public
 * fields.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

/**
 * 指数人物获取详情的bean
 */
public class IndexNumDetailEntity {
    public String company;
    public String home;
    public String pankou;
    public String away;
    public String datetime;
    /**
     * Unlike the double returnRate in IndexDataBean, this one is stored as text, so no number
     * conversion happens here.
     */
    public String returnRate;  //返回率
    public int pankouColor;   //盘口颜色

    public int getPankouColor() {
        return pankouColor;
    }

    public void setPankouColor(int pankouColor) {
        this.pankouColor = pankouColor;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPankou() {
        return pankou;
    }

    public void setPankou(String pankou) {
        this.pankou = pankou;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
