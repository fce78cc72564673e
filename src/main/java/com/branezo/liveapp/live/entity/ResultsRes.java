/*
 * Holds a response made of a String message, an int code and a DataBean payload. The DataBean
 * carries an ordered map of dates, a selected date string and a list of ResultBean rows, and each
 * row is a flat set of int and String fields. All fields are public and also reachable through
 * getters and setters that store and return references directly, with no validation or copying.
 * Each level has its own toString, but DataBean's and ResultBean's print only part of their
 * fields. Nothing in these classes ties one field to another, so the values mean only what the
 * code that fills them puts there.
 */
package com.branezo.liveapp.live.entity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reading a public field and calling its getter give the same result, since none of the accessors
 * transforms or checks anything.
 */
public class ResultsRes {

    public String message;

    /**
     * Because this is a primitive int, an instance whose code was never set reads 0, and nothing
     * here tells an unset code apart from a real 0.
     */
    public int code;

    /**
     * Null until set, and getData hands it back unchecked, so callers must test it before reaching
     * into dates, selectDate or result.
     */
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenates data directly, so it may be null when this is logged. With a
        // null data this prints "null".
        return "ResultsRes{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Being a static nested class, it can be created without an outer ResultsRes; getData and
     * setData are the only link between the two.
     */
    public static class DataBean {

        /**
         * A LinkedHashMap iterates in the order its entries were put, so readers walking dates see
         * that order. The raw type leaves keys and values unchecked at compile time, so every read
         * needs a cast.
         */
        public LinkedHashMap dates;

        /**
         * Stored separately from dates, and no code here checks that it matches one of the map's
         * keys.
         */
        public String selectDate;

        /**
         * There is no empty default: a DataBean whose result was never set returns null from
         * getResult, not an empty list.
         */
        public List<ResultBean> result;

        public LinkedHashMap getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap dates) {
            this.dates = dates;
        }

        public String getSelectDate() {
            return selectDate;
        }

        public void setSelectDate(String selectDate) {
            this.selectDate = selectDate;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * DataBean.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // Prints only selectDate. The dates map and the result rows never appear, so a logged
            // ResultsRes shows neither of them.
            return "DataBean{" +
                    "selectDate='" + selectDate + '\'' +
                    '}';
        }

        /**
         * Unset int fields read 0 and unset String fields read null. The one- and two-letter field
         * names are matched by bean-style accessors such as getCo and setHs.
         */
        public static class ResultBean {
            public int co;

            public int id;

            public int mi;

            public int li;

            /**
             * eventTeam, eventType, in, color, plus and minutes are declared here, and their
             * accessors come first below. They are the six fields that toString leaves out.
             */
            public int eventTeam;

            public int eventType;

            public String in;

            public String color;

            public int plus;

            public String minutes;

            public String r;

            public int s;

            public String mt;

            public int ot;

            public String l;

            public String h;

            public int hs;

            public int hhs;

            public int hc;

            public int hy;

            public int hr;

            public int hp;

            public String hor;

            public String a;

            /**
             * as and in compile as field names because neither is a reserved word in Java.
             */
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

            public int leagueHot;

            /**
             * Like every String field in toString, the logos are printed inside quotes. A null
             * leagueLogo therefore prints as leagueLogo='null', which looks the same as the
             * literal text "null".
             */
            public String leagueLogo;

            public String homeLogo;

            public String awayLogo;

            public int round;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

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

            @Override
            public String toString() {
                // Lists 35 of the 41 fields, leaving out the six noted above, and prints r after l
                // instead of in declaration order. A new field appears in log output only if it is
                // added here as well.
                return "ResultBean{" +
                        "co=" + co +
                        ", id=" + id +
                        ", mi=" + mi +
                        ", li=" + li +
                        ", s=" + s +
                        ", mt='" + mt + '\'' +
                        ", ot=" + ot +
                        ", l='" + l + '\'' +
                        ", r='" + r + '\'' +
                        ", h='" + h + '\'' +
                        ", hs=" + hs +
                        ", hhs=" + hhs +
                        ", hc=" + hc +
                        ", hy=" + hy +
                        ", hr=" + hr +
                        ", hp=" + hp +
                        ", hor='" + hor + '\'' +
                        ", a='" + a + '\'' +
                        ", as=" + as +
                        ", ahs=" + ahs +
                        ", ac=" + ac +
                        ", ay=" + ay +
                        ", ar=" + ar +
                        ", ap=" + ap +
                        ", ayr='" + ayr + '\'' +
                        ", ia=" + ia +
                        ", it=" + it +
                        ", f='" + f + '\'' +
                        ", lotteryType=" + lotteryType +
                        ", ih=" + ih +
                        ", leagueHot=" + leagueHot +
                        ", leagueLogo='" + leagueLogo + '\'' +
                        ", homeLogo='" + homeLogo + '\'' +
                        ", awayLogo='" + awayLogo + '\'' +
                        ", round=" + round +
                        '}';
            }
        }
    }
}
