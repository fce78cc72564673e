/*
 * Holds one record as a flat mutable bean: ids, matchId and userId sit next to team names, logos,
 * counts and text fields that are stored exactly as given. Values come in through the 47-argument
 * constructor, which assigns every field, or through the no-argument constructor followed by
 * setters or direct writes to the public fields. Nothing is computed or checked, and toString is
 * the only method that reads every field. Four fields are boxed and may be null, and every other
 * numeric field is an int that defaults to 0.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Attention extends BaseExtBean {

    /**
     * Boxed Long, so it stays null until set; it is a separate field from the int id further down,
     * and this class never links the two.
     */
    public Long ids;
    /**
     * Boxed like ids, userId and s, so an unset value is null rather than 0 and must be checked
     * before it is unboxed into an int.
     */
    public Integer matchId; //赛事id
    public Integer userId;
    public Integer s;
    public String l;
    public String mt;
    public String hor;//主队排名
    public String ayr;//客队排名
    public String h;//主队名称
    public String a;//客场名称
    /**
     * From here on the numeric fields are primitive ints, so a value never given through the
     * constructor or a setter reads as 0, which looks the same as a real count of zero.
     */
    public int co;//角球数
    public int ac;
    public int ahs;
    public int aos;
    public int ap;
    public int ar;
    public int as;
    public String awayLogo;//客队图标
    public int ay;//黄牌数
    public String color;//颜色
    public String f;
    public int hc;//主队角球
    public int hhs;//主队半场比分
    public String homeLogo;//主队图标
    public int hos;
    public int hp;
    public int hr;
    public int hs;//主队射门
    public int hy;//主队黄牌
    public int ia;
    public int id;//数据id
    public int ie;
    public int ih;//主队伤停
    public String in;//伤停环境
    public int it;//盘口id
    public int leagueHot;//是否热门
    public String leagueLogo;//联赛logo
    public int li;//赛事id
    public int lotteryType;//彩票类型
    public int mi;//赛事类型
    public String officialCode;//官方代码
    public String ot;//盘口文字
    public String minutes;//比赛时间
    public int plus;//加时
    public String r;//备注
    public String selectDate;
    public String w;//比赛天气

    /**
     * Copies each of the 47 arguments into the field of the same name, with no conversion or
     * checks. Many neighbouring parameters share a type; for example co, ac, ahs, aos, ap, ar and
     * as are seven ints in a row. Passing two of them in swapped order still compiles and stores
     * each value in the other field, so callers must follow this exact order.
     */
    public Attention(Long ids, Integer matchId, Integer userId, Integer s, String l, String mt
            , String hor, String ayr, String h, String a, int co, int ac
            , int ahs, int aos, int ap, int ar, int as, String awayLogo
            , int ay, String color, String f, int hc, int hhs, String homeLogo
            , int hos, int hp, int hr, int hs, int hy, int ia
            , int id, int ie, int ih, String in, int it, int leagueHot, String leagueLogo
            , int li, int lotteryType, int mi, String officialCode, String ot, String minutes
            , int plus, String r, String selectDate, String w) {
        // A field later added to the class is not set here unless both a parameter and an
        // assignment are added, so without them it keeps its default after construction.
        this.ids = ids;
        this.matchId = matchId;
        this.userId = userId;
        this.s = s;
        this.l = l;
        this.mt = mt;
        this.hor = hor;
        this.ayr = ayr;
        this.h = h;
        this.a = a;
        this.co = co;
        this.ac = ac;
        this.ahs = ahs;
        this.aos = aos;
        this.ap = ap;
        this.ar = ar;
        this.as = as;
        this.awayLogo = awayLogo;
        this.ay = ay;
        this.color = color;
        this.f = f;
        this.hc = hc;
        this.hhs = hhs;
        this.homeLogo = homeLogo;
        this.hos = hos;
        this.hp = hp;
        this.hr = hr;
        this.hs = hs;
        this.hy = hy;
        this.ia = ia;
        this.id = id;
        this.ie = ie;
        this.ih = ih;
        this.in = in;
        this.it = it;
        this.leagueHot = leagueHot;
        this.leagueLogo = leagueLogo;
        this.li = li;
        this.lotteryType = lotteryType;
        this.mi = mi;
        this.officialCode = officialCode;
        this.ot = ot;
        this.minutes = minutes;
        this.plus = plus;
        this.r = r;
        this.selectDate = selectDate;
        this.w = w;
    }

    /**
     * Leaves every field at its default: null for ids, matchId, userId, s and all String fields,
     * and 0 for every int field. Callers fill in values afterwards through setters or direct field
     * writes.
     */
    public Attention() {
    }

    /**
     * Returns the boxed value as stored, so it may be null, and assigning the result to a long
     * then throws NullPointerException.
     */
    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    /**
     * Returns null when matchId was never set, so code such as int m = getMatchId() then throws
     * NullPointerException while unboxing.
     */
    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    /**
     * The same null rule as getMatchId applies to this boxed userId.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * The same null rule applies here, since s is a boxed Integer and not an int.
     */
    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getAhs() {
        return ahs;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public int getAos() {
        return aos;
    }

    public void setAos(int aos) {
        this.aos = aos;
    }

    public int getAp() {
        return ap;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public int getAr() {
        return ar;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public int getAy() {
        return ay;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public int getHc() {
        return hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public int getHos() {
        return hos;
    }

    public void setHos(int hos) {
        this.hos = hos;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getIa() {
        return ia;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    /**
     * Returns the primitive id, which is 0 when unset and is not derived from ids, matchId or li
     * anywhere in this class.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIe() {
        return ie;
    }

    public void setIe(int ie) {
        this.ie = ie;
    }

    public int getIh() {
        return ih;
    }

    public void setIh(int ih) {
        this.ih = ih;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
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

    public int getLi() {
        return li;
    }

    public void setLi(int li) {
        this.li = li;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public int getMi() {
        return mi;
    }

    public void setMi(int mi) {
        this.mi = mi;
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

    /**
     * Kept as text and returned unchanged; no number parsing happens in this class.
     */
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

    public String getSelectDate() {
        return selectDate;
    }

    /**
     * Stored as given text, with no date parsing or format check here.
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in field order, puts single quotes around each
        // String field and leaves numbers bare. A null String prints as null inside the quotes, so
        // l = null and l = "null" both give l='null', while boxed nulls such as s print as s=null
        // without quotes. super.toString() is not called, so nothing from the superclass appears.
        return "Attention{" +
                "ids=" + ids +
                ", matchId=" + matchId +
                ", userId=" + userId +
                ", s=" + s +
                ", l='" + l + '\'' +
                ", mt='" + mt + '\'' +
                ", hor='" + hor + '\'' +
                ", ayr='" + ayr + '\'' +
                ", h='" + h + '\'' +
                ", a='" + a + '\'' +
                ", co=" + co +
                ", ac=" + ac +
                ", ahs=" + ahs +
                ", aos=" + aos +
                ", ap=" + ap +
                ", ar=" + ar +
                ", as=" + as +
                ", awayLogo='" + awayLogo + '\'' +
                ", ay=" + ay +
                ", color='" + color + '\'' +
                ", f='" + f + '\'' +
                ", hc=" + hc +
                ", hhs=" + hhs +
                ", homeLogo='" + homeLogo + '\'' +
                ", hos=" + hos +
                ", hp=" + hp +
                ", hr=" + hr +
                ", hs=" + hs +
                ", hy=" + hy +
                ", ia=" + ia +
                ", id=" + id +
                ", ie=" + ie +
                ", ih=" + ih +
                ", in='" + in + '\'' +
                ", it=" + it +
                ", leagueHot=" + leagueHot +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", li=" + li +
                ", lotteryType=" + lotteryType +
                ", mi=" + mi +
                ", officialCode='" + officialCode + '\'' +
                ", ot='" + ot + '\'' +
                ", minutes='" + minutes + '\'' +
                ", plus=" + plus +
                ", r='" + r + '\'' +
                ", selectDate='" + selectDate + '\'' +
                ", w='" + w + '\'' +
                '}';
    }
}
