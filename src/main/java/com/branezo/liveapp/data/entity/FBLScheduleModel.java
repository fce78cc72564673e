/*
 * Holds one football match record as a serializable bean, with team, league, stage, timing and
 * odds values kept in public fields that can each be read or written directly or through a getter
 * and setter on the same field. Each accessor stores or returns the value as given, with no checks
 * or conversion. Nothing ties one field to another, so a caller that changes a value such as the
 * start time or a team must update any related field itself. The odds map is held by reference.
 * toString writes every field in declaration order, for logging.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.Map;

/**
 * 足球比赛数据
 */
public class FBLScheduleModel implements Serializable {

    /**
     * Every field is public and also has an accessor, so writing the field or calling its setter
     * has the same effect. All numbers are boxed types, so any of them can be null, and unboxing a
     * null one into an int or long throws NullPointerException.
     */
    public Integer ac ;
    public Integer ahs ;
    public Integer aos ;
    public Integer ap ;
    public Integer ar ;
    public Integer as ;
    //亚盘
    public String asia ;
    /**
     * The away team's id, logo and name are three separate fields. Changing the id leaves the logo
     * and name as they were, so a caller swapping teams must set all three.
     */
    public Integer awayTeamId ;
    public String awayTeamLogo ;
    public String awayTeamName ;
    // 客队黄牌
    public Integer ay ;
    // 客是否有红牌
    public String ayr ;
    //颜色
    public String color ;
    //杯赛小组赛
    public Integer cupGroup ;
    /**
     * draw, lost and win are independent boxed counts, and no code here keeps them consistent with
     * one another.
     */
    public Integer draw ;
    //欧赔
    public String eu ;
    //是否有走地：0 无。1 有
    public Integer hasBooking ;
    //角球
    public Integer hc ;
    /**
     * The home team's id, logo and name follow the same pattern as the away fields above. Each is
     * set on its own, and none is derived from another.
     */
    public Integer hhs ;
    public Integer homeTeamId ;
    public  String homeTeamLogo  ;
    public String homeTeamName ;
    public  String hor ;
    public Integer hos ;
    //主队position
    public Integer hp ;
    public  Integer hr ;
    public  Integer hs ;
    public  Integer hy ;
    public Integer ia ;
    //数据唯一标识
    public Long id ;
    public Integer ii ;
    public Integer it ;
    /**
     * leagueId and leagueName are stored separately. Setting the id does not look up or change the
     * name.
     */
    public  Integer leagueId ;
    public String leagueName;
    public Integer lost ;
    //比赛id
    public Integer matchId ;
    //开赛时间
    public String matchTime ;
    //开赛时间戳
    public Long matchTimes ;
    /**
     * Maps an Integer key to one IndexDataBean, and get returns null for a key that is absent.
     * Because the class is Serializable, Java serialization also writes this map and its values,
     * so the map implementation and IndexDataBean must be serializable for writeObject to succeed.
     */
    public Map<Integer, IndexDataBean> odds ;
    //编号
    public String officialCode ;
    public String ot ;
    //大小
    public String ou ;
    //独赢
    public String r ;
    //比赛轮次
    public Integer round ;
    /**
     * The season, sport and stage ids are plain boxed values. They can be null, and nothing here
     * checks that they refer to each other.
     */
    public Integer seasonId ;
    public Integer sportId ;
    public Integer stageId ;
    public Integer stageMode ;
    public String stageName ;
    //比赛状态
    public Integer state ;
    public Integer win ;


    /**
     * Each getter returns the field as stored and each setter overwrites it, with no validation,
     * defaulting or side effects. The rest of the accessors in this class follow the same form.
     */
    public Integer getAc() {
        return ac;
    }

    public void setAc(Integer ac) {
        this.ac = ac;
    }

    public Integer getAhs() {
        return ahs;
    }

    public void setAhs(Integer ahs) {
        this.ahs = ahs;
    }

    public Integer getAos() {
        return aos;
    }

    public void setAos(Integer aos) {
        this.aos = aos;
    }

    public Integer getAp() {
        return ap;
    }

    public void setAp(Integer ap) {
        this.ap = ap;
    }

    public Integer getAr() {
        return ar;
    }

    public void setAr(Integer ar) {
        this.ar = ar;
    }

    public Integer getAs() {
        return as;
    }

    public void setAs(Integer as) {
        this.as = as;
    }

    public String getAsia() {
        return asia;
    }

    public void setAsia(String asia) {
        this.asia = asia;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Integer awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public Integer getAy() {
        return ay;
    }

    public void setAy(Integer ay) {
        this.ay = ay;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getCupGroup() {
        return cupGroup;
    }

    public void setCupGroup(Integer cupGroup) {
        this.cupGroup = cupGroup;
    }

    public Integer getDraw() {
        return draw;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public String getEu() {
        return eu;
    }

    public void setEu(String eu) {
        this.eu = eu;
    }

    /**
     * Returns whatever was stored. setHasBooking accepts any Integer, including null, so a reader
     * should handle values other than the two listed in the field comment.
     */
    public Integer getHasBooking() {
        return hasBooking;
    }

    public void setHasBooking(Integer hasBooking) {
        this.hasBooking = hasBooking;
    }

    public Integer getHc() {
        return hc;
    }

    public void setHc(Integer hc) {
        this.hc = hc;
    }

    public Integer getHhs() {
        return hhs;
    }

    public void setHhs(Integer hhs) {
        this.hhs = hhs;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public Integer getHos() {
        return hos;
    }

    public void setHos(Integer hos) {
        this.hos = hos;
    }

    public Integer getHp() {
        return hp;
    }

    public void setHp(Integer hp) {
        this.hp = hp;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public Integer getHs() {
        return hs;
    }

    public void setHs(Integer hs) {
        this.hs = hs;
    }

    public Integer getHy() {
        return hy;
    }

    public void setHy(Integer hy) {
        this.hy = hy;
    }

    public Integer getIa() {
        return ia;
    }

    public void setIa(Integer ia) {
        this.ia = ia;
    }

    /**
     * id is a Long and matchId is an Integer. They are independent fields, and setting one leaves
     * the other unchanged.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIi() {
        return ii;
    }

    public void setIi(Integer ii) {
        this.ii = ii;
    }

    public Integer getIt() {
        return it;
    }

    public void setIt(Integer it) {
        this.it = it;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Integer getLost() {
        return lost;
    }

    public void setLost(Integer lost) {
        this.lost = lost;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * matchTimes and matchTime are stored separately, and neither setter updates the other. A
     * caller that moves a match must set both to keep the string and the number in agreement.
     */
    public Long getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

    /**
     * Returns the map object itself, not a copy, so a put or remove through this reference changes
     * the odds held by this model.
     */
    public Map<Integer, IndexDataBean> getOdds() {

        return odds;
    }

    /**
     * Stores the given reference, and a null argument is kept as null. Later changes to that map
     * by the caller show up in this model.
     */
    public void setOdds(Map<Integer, IndexDataBean> odds) {
        this.odds = odds;
    }

    public String getOfficialCode() {
        return officialCode;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }

    public String getOt() {
        return ot;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public String getOu() {
        return ou;
    }

    public void setOu(String ou) {
        this.ou = ou;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getSportId() {
        return sportId;
    }

    public void setSportId(Integer sportId) {
        this.sportId = sportId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public Integer getStageMode() {
        return stageMode;
    }

    public void setStageMode(Integer stageMode) {
        this.stageMode = stageMode;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getWin() {
        return win;
    }

    public void setWin(Integer win) {
        this.win = win;
    }

    /**
     * Text fields are wrapped in single quotes and numbers are not. A null field prints as the
     * word null either way, so a null asia appears as asia='null'. odds is printed through the
     * map's own toString.
     */
    @Override
    public String toString() {
        return "FBLScheduleModel{" +
                "ac=" + ac +
                ", ahs=" + ahs +
                ", aos=" + aos +
                ", ap=" + ap +
                ", ar=" + ar +
                ", as=" + as +
                ", asia='" + asia + '\'' +
                ", awayTeamId=" + awayTeamId +
                ", awayTeamLogo='" + awayTeamLogo + '\'' +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", ay=" + ay +
                ", ayr='" + ayr + '\'' +
                ", color='" + color + '\'' +
                ", cupGroup=" + cupGroup +
                ", draw=" + draw +
                ", eu='" + eu + '\'' +
                ", hasBooking=" + hasBooking +
                ", hc=" + hc +
                ", hhs=" + hhs +
                ", homeTeamId=" + homeTeamId +
                ", homeTeamLogo='" + homeTeamLogo + '\'' +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", hor='" + hor + '\'' +
                ", hos=" + hos +
                ", hp=" + hp +
                ", hr=" + hr +
                ", hs=" + hs +
                ", hy=" + hy +
                ", ia=" + ia +
                ", id=" + id +
                ", ii=" + ii +
                ", it=" + it +
                ", leagueId=" + leagueId +
                ", leagueName='" + leagueName + '\'' +
                ", lost=" + lost +
                ", matchId=" + matchId +
                ", matchTime='" + matchTime + '\'' +
                ", matchTimes=" + matchTimes +
                ", odds=" + odds +
                ", officialCode='" + officialCode + '\'' +
                ", ot='" + ot + '\'' +
                ", ou='" + ou + '\'' +
                ", r='" + r + '\'' +
                ", round=" + round +
                ", seasonId=" + seasonId +
                ", sportId=" + sportId +
                ", stageId=" + stageId +
                ", stageMode=" + stageMode +
                ", stageName='" + stageName + '\'' +
                ", state=" + state +
                ", win=" + win +
                '}';
    }
}
