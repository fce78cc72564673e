/*
 * Carries one match entry: league and team text, integer counters, three groups of
 * left/middle/right decimal values, animation event details, an optional room and a list of live
 * states. Every field is public and also has a plain getter and setter that read or write that
 * same field, so the two ways of access are interchangeable and neither validates input. The class
 * and its nested room type are Serializable, so an instance can be written whole as long as
 * everything it references can be serialized too. ResultBean has the same layout but keeps only
 * one left/middle/right group.
 */
package com.branezo.liveapp.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The class declares no serialVersionUID, so the JVM computes one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize with an InvalidClassException.
 */
public class IndexResultBean implements Serializable {

    public int id;
    public int mi;
    public int li;
    public String leagueFullName;
    /**
     * The nine decimal values are boxed Doubles in three left/middle/right groups numbered 1 to 3;
     * any of them may be null, and reading a null one into a primitive double throws a
     * NullPointerException, unlike the int fields, which default to 0.
     */
    public Double left1;
    public Double middle1;
    public Double right1;
    public Double left2;
    public Double middle2;
    public Double right2;
    public Double left3;
    public Double middle3;
    public Double right3;
    /**
     * From here the primitive int fields default to 0 when never set, so a stored 0 cannot be told
     * apart from a value that was never supplied.
     */
    public int s;
    public String mt;
    public int ot;//加时
    public String l;
    public String h;//主队
    public int hs;
    public int hhs;
    public int hc;
    public int hy;
    public int hr;
    public int hp;
    public String hor;
    public String a;
    public int as;
    public int ahs;
    public int ac;
    public int ay;
    public int ar;
    public int ap;
    public String ayr;
    public int ia;
    public int it;
    public String f;
    public int lotteryType;
    public int ih;
    public int round;
    public int leagueHot;
    public String leagueLogo;
    public String homeLogo;
    public String awayLogo;
    /**
     * Null unless assigned; this nested RoomBean is a separate type from ResultBean.RoomBean, so
     * one cannot be assigned to the other even though both hold the same two fields.
     */
    public RoomBean room;
    /**
     * Held as a long rather than an int, so a count above 2,147,483,647 still fits without
     * overflow.
     */
    public long viewers;
    /**
     * The int type and setRe_num accept any value, not only the 1 and 0 named beside it; nothing
     * in this class enforces that pair.
     */
    public int re_num;//1表示已读  0表示未读
    public String in;

    /**
     * This getter sits above the color field it returns; Java resolves fields regardless of
     * declaration order, so the placement changes nothing.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String color;//直播动态玩法列表颜色
    public String minutes;//动画时间
    public String r;//比赛备注
    public int co;//动画角球数
    /**
     * eventType, plus and eventTeam are plain ints with no range checks, so eventTeam accepts
     * values other than the 0 and 1 its comment names.
     */
    public int eventType;//动画事件
    public int plus;//动画伤停补时时间
    public int eventTeam;//动画主队0、客队1
    
    public int getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(int eventTeam) {
        this.eventTeam = eventTeam;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
    
    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    
    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    /**
     * The list is kept by reference: setLiveState assigns the caller's list without copying it, so
     * later changes to that list show through this object. Serializing an instance also serializes
     * every element, and writing fails with a NotSerializableException if any element is not
     * Serializable.
     */
    public List<LiveStateBean> liveState;
    public String officialCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMi() {
        return mi;
    }

    public void setMi(int mi) {
        this.mi = mi;
    }

    public int getLi() {
        return li;
    }

    public void setLi(int li) {
        this.li = li;
    }

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    public Double getLeft1() {
        return left1;
    }

    public void setLeft1(Double left1) {
        this.left1 = left1;
    }

    public Double getMiddle1() {
        return middle1;
    }

    public void setMiddle1(Double middle1) {
        this.middle1 = middle1;
    }

    public Double getRight1() {
        return right1;
    }

    public void setRight1(Double right1) {
        this.right1 = right1;
    }

    public Double getLeft2() {
        return left2;
    }

    public void setLeft2(Double left2) {
        this.left2 = left2;
    }

    public Double getMiddle2() {
        return middle2;
    }

    public void setMiddle2(Double middle2) {
        this.middle2 = middle2;
    }

    public Double getRight2() {
        return right2;
    }

    public void setRight2(Double right2) {
        this.right2 = right2;
    }

    public Double getLeft3() {
        return left3;
    }

    public void setLeft3(Double left3) {
        this.left3 = left3;
    }

    public Double getMiddle3() {
        return middle3;
    }

    public void setMiddle3(Double middle3) {
        this.middle3 = middle3;
    }

    public Double getRight3() {
        return right3;
    }

    public void setRight3(Double right3) {
        this.right3 = right3;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public int getOt() {
        return ot;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public int getHc() {
        return hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public int getAhs() {
        return ahs;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getAy() {
        return ay;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public int getAr() {
        return ar;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public int getAp() {
        return ap;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public int getIa() {
        return ia;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public int getIh() {
        return ih;
    }

    public void setIh(int ih) {
        this.ih = ih;
    }

    public int getLeagueHot() {
        return leagueHot;
    }

    public void setLeagueHot(int leagueHot) {
        this.leagueHot = leagueHot;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public long getViewers() {
        return viewers;
    }

    public void setViewers(long viewers) {
        this.viewers = viewers;
    }

    public int getRe_num() {
        return re_num;
    }

    public void setRe_num(int re_num) {
        this.re_num = re_num;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Returns the very list this object holds, so changes made through the returned list alter
     * this object's state; it is null if never set.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    public String getOfficialCode() {
        return officialCode;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }


    /**
     * Holds a room id and image text; being a static nested class, it can be created and
     * serialized on its own without an enclosing IndexResultBean instance.
     */
    public static class RoomBean implements Serializable {

        public String roomId;
        public String img;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
