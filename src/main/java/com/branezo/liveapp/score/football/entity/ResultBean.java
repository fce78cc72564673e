/*
 * Carries one match entry with the same fields and access pattern as IndexResultBean, except that
 * it keeps a single left/middle/right decimal group instead of three. Each public field has a
 * getter and setter that read or write it directly with no checks, so both ways of access see the
 * same state. The class and its nested RoomBean are Serializable, so writing an instance also
 * needs every element of its live state list to be serializable.
 */
package com.branezo.liveapp.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape and any field
 * change makes earlier serialized instances fail to load. ResultBean and IndexResultBean share no
 * type relationship, so neither can be cast to or deserialized as the other.
 */
public class ResultBean implements Serializable {

    public int id;
    public int mi;
    public int li;
    public String leagueFullName;
    /**
     * left, middle and right are boxed and may be null; unboxing any of them while null throws a
     * NullPointerException, whereas the int fields simply default to 0.
     */
    public Double left;
    public Double middle;
    public Double right;
    /**
     * Primitive int fields from here default to 0 when never set, so a stored 0 looks the same as
     * a value that was never supplied.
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
     * The type here is ResultBean.RoomBean, distinct from IndexResultBean.RoomBean; copying a room
     * between the two entities needs a new object built field by field.
     */
    public RoomBean room;
    public long viewers;
    /**
     * Accepts any int through setRe_num; only the 1 and 0 in its comment carry a stated meaning.
     */
    public int re_num;//1表示已读  0表示未读

    /**
     * Declared above the color field it returns, which Java allows because field lookup does not
     * depend on declaration order.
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
     * Like eventTeam and plus, this int has no range check, so setters store any value, including
     * ones outside the codes named in the comments.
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

    /**
     * Declared after its own getter and setter, which compiles the same as declaring it earlier;
     * in IndexResultBean the matching field sits among the other fields.
     */
    public String in;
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
     * setLiveState stores the caller's list itself rather than a copy, so later edits to that list
     * show through this object; serializing the entity also serializes each element.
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

    public Double getLeft() {
        return left;
    }

    public void setLeft(Double left) {
        this.left = left;
    }

    public Double getMiddle() {
        return middle;
    }

    public void setMiddle(Double middle) {
        this.middle = middle;
    }

    public Double getRight() {
        return right;
    }

    public void setRight(Double right) {
        this.right = right;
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
     * Hands back the held list itself, so edits through it change this entity; it is null when
     * never set.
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
     * Static nested, so it can be built and serialized without an enclosing ResultBean, and it is
     * not interchangeable with the RoomBean inside IndexResultBean.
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
