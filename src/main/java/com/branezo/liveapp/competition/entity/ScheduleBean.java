/*
 * Three-level model: the top object carries an int code, a message string and one DataBean.
 * DataBean holds a list of leagueBean, and each leagueBean holds league-level strings plus a list
 * of matchBean. Every field is public and also has a getter and setter, and both routes read and
 * write the same state. All nested classes are static, so each can be created on its own with no
 * enclosing instance. Apart from code, every value is a String, a List or a nested object, so any
 * numeric reading is left to the caller.
 */
package com.branezo.liveapp.competition.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

/**
 * @Package com.branezo.liveapp.competition.entity
 */
public class ScheduleBean extends BaseExtBean {

    /**
     * This is a primitive int, so it reads 0 when never set rather than null.
     */
    public int code;
    /**
     * May be null. Callers walk getData() and then getLeagueMatch(), and each step can yield null
     * on its own.
     */
    public DataBean data;
    public String message;

    /**
     * These top-level accessors only read or replace the field; they apply no validation or
     * defaults.
     */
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

    /**
     * Single-field wrapper whose only content is the league list.
     */
    public static class DataBean {
        /**
         * Stored and returned as the same List reference, so edits made through getLeagueMatch()
         * change this bean.
         */
        public List<leagueBean> leagueMatch;

        public List<leagueBean> getLeagueMatch() {
            return leagueMatch;
        }

        public void setLeagueMatch(List<leagueBean> leagueMatch) {
            this.leagueMatch = leagueMatch;
        }

        /**
         * One league group: six String fields plus the matches under it. This lowercase-named
         * class is the element type of leagueMatch.
         */
        public static class leagueBean {

            public String leagueId;
            public String logo;
            public String leagueName;
            /**
             * Kept as a String, so no count is checked here. A reader that parses it with
             * Integer.parseInt gets NumberFormatException on empty or non-numeric text.
             */
            public String num;
            public String ft;
            public String ih;
            /**
             * Null until set. An empty list and a null list are different states, and readers must
             * handle both.
             */
            public List<matchBean> matchs;

            public String getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(String leagueId) {
                this.leagueId = leagueId;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getFt() {
                return ft;
            }

            public void setFt(String ft) {
                this.ft = ft;
            }

            public String getIh() {
                return ih;
            }

            public void setIh(String ih) {
                this.ih = ih;
            }

            /**
             * Under the JavaBeans naming rule, this getter and setter pair exposes a property
             * called matchs, spelled the same as the field.
             */
            public List<matchBean> getMatchs() {
                return matchs;
            }

            public void setMatchs(List<matchBean> matchs) {
                this.matchs = matchs;
            }

            /**
             * Flat per-match record of 33 String fields with plain getters and setters. Nothing
             * here parses, defaults or cross-checks them, so each may be null on its own.
             */
            public static class matchBean {

                /**
                 * Even the id is text, so readers that need a number must parse it themselves.
                 */
                public String id;
                public String color;
                public String lotteryType;
                public String homeLogo;
                public String awayLogo;
                public String round;
                /**
                 * Short field names carry straight into accessor names, so under JavaBeans
                 * decapitalization getMi, getS and getA expose properties mi, s and a.
                 */
                public String mi;
                public String li;
                public String co;
                public String s;
                public String mt;
                public String h;
                public String hs;
                public String hhs;
                public String hc;
                public String hy;
                public String hr;
                public String hp;
                public String hor;
                public String a;
                public String as;
                public String ahs;
                public String ac;
                public String ay;
                public String ar;
                public String ap;
                public String ayr;
                public String ia;
                public String it;
                public String f;
                public String il;
                public String ii;
                /**
                 * This is the last of the 33 fields and the only one with an underscore in its
                 * name.
                 */
                public String re_num;

                /**
                 * Each getter below returns its field as-is and each setter assigns it, with no
                 * null or format checks, so passing null to a setter clears the value.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getLotteryType() {
                    return lotteryType;
                }

                public void setLotteryType(String lotteryType) {
                    this.lotteryType = lotteryType;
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

                public String getRound() {
                    return round;
                }

                public void setRound(String round) {
                    this.round = round;
                }

                public String getMi() {
                    return mi;
                }

                public void setMi(String mi) {
                    this.mi = mi;
                }

                public String getLi() {
                    return li;
                }

                public void setLi(String li) {
                    this.li = li;
                }

                public String getCo() {
                    return co;
                }

                public void setCo(String co) {
                    this.co = co;
                }

                public String getS() {
                    return s;
                }

                public void setS(String s) {
                    this.s = s;
                }

                public String getMt() {
                    return mt;
                }

                public void setMt(String mt) {
                    this.mt = mt;
                }

                public String getH() {
                    return h;
                }

                public void setH(String h) {
                    this.h = h;
                }

                public String getHs() {
                    return hs;
                }

                public void setHs(String hs) {
                    this.hs = hs;
                }

                public String getHhs() {
                    return hhs;
                }

                public void setHhs(String hhs) {
                    this.hhs = hhs;
                }

                public String getHc() {
                    return hc;
                }

                public void setHc(String hc) {
                    this.hc = hc;
                }

                public String getHy() {
                    return hy;
                }

                public void setHy(String hy) {
                    this.hy = hy;
                }

                public String getHr() {
                    return hr;
                }

                public void setHr(String hr) {
                    this.hr = hr;
                }

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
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

                /**
                 * as is an ordinary identifier in Java, so the field and its getAs and setAs
                 * accessors compile without renaming.
                 */
                public String getAs() {
                    return as;
                }

                public void setAs(String as) {
                    this.as = as;
                }

                public String getAhs() {
                    return ahs;
                }

                public void setAhs(String ahs) {
                    this.ahs = ahs;
                }

                public String getAc() {
                    return ac;
                }

                public void setAc(String ac) {
                    this.ac = ac;
                }

                public String getAy() {
                    return ay;
                }

                public void setAy(String ay) {
                    this.ay = ay;
                }

                public String getAr() {
                    return ar;
                }

                public void setAr(String ar) {
                    this.ar = ar;
                }

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                public String getAyr() {
                    return ayr;
                }

                public void setAyr(String ayr) {
                    this.ayr = ayr;
                }

                public String getIa() {
                    return ia;
                }

                public void setIa(String ia) {
                    this.ia = ia;
                }

                public String getIt() {
                    return it;
                }

                public void setIt(String it) {
                    this.it = it;
                }

                public String getF() {
                    return f;
                }

                public void setF(String f) {
                    this.f = f;
                }

                public String getIl() {
                    return il;
                }

                public void setIl(String il) {
                    this.il = il;
                }

                public String getIi() {
                    return ii;
                }

                public void setIi(String ii) {
                    this.ii = ii;
                }

                /**
                 * The underscore carries into the accessor name, so the bean property seen through
                 * getRe_num and setRe_num is re_num, the same as the field.
                 */
                public String getRe_num() {
                    return re_num;
                }

                public void setRe_num(String re_num) {
                    this.re_num = re_num;
                }
            }
        }
    }
}
