/*
 * Response envelope for a competition list: a message string, an int code and a list of DataBean
 * rows, all public fields with plain accessors. Each DataBean is a flat row of match values,
 * mostly short-named ints plus a few strings and three logo strings, and nothing here computes or
 * validates them. The outer class extends BaseExtBean while the nested row class extends nothing.
 * Unset ints stay 0, and unset strings and the list stay null.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class CompetitionRes extends BaseExtBean {

    /**
     * message and code are stored as given; nothing here ties a code value to success or failure.
     */
    public String message;
    public int code;
    /**
     * Null until set, so code reading rows must guard against null as well as an empty list.
     */
    public List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The list prints through its own toString, and since DataBean does not override toString each
     * row appears as its class name and hash code, so a log line shows how many rows there are but
     * not their contents; a null list prints as null.
     */
    @Override
    public String toString() {
        return "CompetitionRes{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so rows can be created on their own without an enclosing CompetitionRes.
     */
    public static class DataBean {

        /**
         * Of the short-named fields, mt, l, h, hor, a, ayr, r and f are strings and the rest are
         * ints, so an absent int reads as 0 rather than null and cannot be told apart from a real
         * zero.
         */
        public int sportType;
        public int id;
        public int mi;
        public int li;
        public int s;
        public String mt;
        public int ot;
        public String l;
        public String h;
        /**
         * The run hs, hhs, hc, hy, hr, hp, hor has the same shape as as, ahs, ac, ay, ar, ap, ayr
         * further down, six ints then one string; keep the two runs in step when editing either.
         */
        public int hs;
        public int hhs;
        public int hc;
        public int hy;
        public int hr;
        public int hp;
        public String hor;
        public String a;
        /**
         * The name as is a legal Java identifier, since as is not a keyword.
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
        public String r;
        public String f;
        public int lotteryType;
        public int ih;
        public int leagueHot;
        public String leagueLogo;  //联赛logo
        public String homeLogo;     //主队logo
        public String awayLogo;     //客队logo

        /**
         * Accessors below follow field order and only read or assign the public field, with no
         * checks or copying, so direct field access has the same effect.
         */
        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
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

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public String getF() {
            return f;
        }

        public void setF(String f) {
            this.f = f;
        }

        /**
         * lotteryType is a bare int; this class holds no mapping from its values to meanings.
         */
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

        /**
         * Logo getters return the stored string as is, null when unset; choosing a placeholder
         * image is left to the caller.
         */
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
    }
}
