/*
 * Holds two int codes, a title, two time strings, a count and two groups of three names marked top
 * and bottom. All fields are public, and each has one getter and one setter. Nothing ties the
 * fields together: setting one never changes another, and no accessor validates or converts its
 * input. Unlike several classes beside it, it extends nothing and implements no serialization
 * interface.
 */
package com.branezo.liveapp.mine.entity;

public class ExpertProject {
	
	public int type;
	public int status;
    public String title;    //分析标题
    public String publishTime;//发布时间
    public int buyNum;      //已售数量
    /**
     * Stored and returned unchanged by its accessors, as is bi below; neither has any conversion
     * or check.
     */
    public String chuan;
    public String dateTime;//赛程时间开始
    public int bi;
    /**
     * Each of the two three-name groups, _top and _bottom, is filled field by field through
     * separate setters. A group left partly set keeps null in its unset names.
     */
    public String teamName_top;
    public String homeName_top; //赛程主队
    public String awayName_top; //赛程客队
    public String teamName_bottom;
    public String homeName_bottom;//赔率主队
    public String awayName_bottom;//赔率客队
    
    
    
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	public int getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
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
	public int getBi() {
		return bi;
	}
	public void setBi(int bi) {
		this.bi = bi;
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
	public String getAwayName_bottom() {
		return awayName_bottom;
	}
	public void setAwayName_bottom(String awayName_bottom) {
		this.awayName_bottom = awayName_bottom;
	}
    
}
