/*
 * Football team entry that maps its own fields onto the TeamBean accessors: getTeamName gives the
 * short Chinese name, getLogo gives the app logo, and getValue gives one season statistic chosen
 * by type. Because getValue reads type on every call, changing type later changes what an already
 * built bean reports.
 */
package com.branezo.liveapp.data.entity;

public class FootballTeamBean extends TeamBean {
    /**
     * Its default of 0 matches neither special code, so a bean whose type was never set reports
     * the team value from getValue.
     */
    public int type;//类型
    public int teamId;//球队id
    public String leagueNameZh;//联赛中文名
    public String leagueShortNameZh;//联赛简体名
    public String teamNameZh;//球队名
    public String teamShortNameZh;//球队简体名
    public String redCards;//本赛季红卡
    public String yellowCards;//本赛季黄卡
    public String teamValue;//球队总身价
    public String appLogo;//球队logo
    public String localLogo;//本地球队logo

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getLeagueNameZh() {
        return leagueNameZh;
    }

    public void setLeagueNameZh(String leagueNameZh) {
        this.leagueNameZh = leagueNameZh;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public String getTeamNameZh() {
        return teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamShortNameZh() {
        return teamShortNameZh;
    }

    public void setTeamShortNameZh(String teamShortNameZh) {
        this.teamShortNameZh = teamShortNameZh;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getLocalLogo() {
        return localLogo;
    }

    public void setLocalLogo(String localLogo) {
        this.localLogo = localLogo;
    }

    /**
     * Returns the short name only, with no fallback to teamNameZh, so a bean with only the full
     * name set yields null here.
     */
    @Override
    public String getTeamName() {
        return teamShortNameZh;
    }

    /**
     * Uses appLogo and ignores localLogo, which is reachable only through its own getter.
     */
    @Override
    public String getLogo() {
        return appLogo;
    }

    /**
     * Each branch returns the stored String unchanged, possibly null; for example type 11 with
     * redCards "3" gives "3", while type 5 falls through to teamValue.
     */
    @Override
    public String getValue() {
        // 11: red cards, 12: yellow cards, otherwise team value
        if (type == 11) {
            return redCards;
        } else if (type == 12) {
            return yellowCards;
        }
        return teamValue;
    }
}
