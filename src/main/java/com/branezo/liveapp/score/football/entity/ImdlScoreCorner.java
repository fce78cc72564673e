/*
 * Holds one match record as a mutable, serializable bean that repeats most of Imdl's fields under
 * identical names, with plain getters and setters. It has no per-period score fields, no hasShot
 * flag and no toString, and where Imdl has a single left, middle and right value it carries three
 * numbered sets. It does not extend Imdl or share an interface with it, so code written against
 * one type cannot accept the other. Its nested RoomBean is its own type with a String roomId.
 * Public fields and accessors reach the same state, and neither path validates anything.
 */
package com.branezo.liveapp.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape, and
 * any field change breaks deserialization of older instances. With no toString override, logging
 * an instance prints only the class name and an identity hash, not field values.
 */
public class ImdlScoreCorner implements Serializable{

    /**
     * Boxed Integer that stays null until set, so int t = getProgressTime() throws
     * NullPointerException on a record without it. sportId next to it is an int and reads 0
     * instead.
     */
    public Integer progressTime;//进行中的比赛时间（秒）
    public String titleDate;//球队日期
    public String a;//客队名称
    public int sportId;// 赛事状态机 1足球 2篮球

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    /**
     * Declared after its own accessors; where a field is declared does not affect how methods use
     * it.
     */
    public String  leagueFullName;//联赛全称

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getTitleDate() {
        return titleDate;
    }

    public void setTitleDate(String titleDate) {
        this.titleDate = titleDate;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int plus;//附加时间。

    public String  minutes;//分钟

    /**
     * The unset value 0 equals the neutral value named in the comment, so absence and neutral
     * cannot be told apart.
     */
    public int eventTeam;//事件属于哪支球队，0中立，1主队，2客队（伤停）

    /**
     * The unset value 0 lies outside 1 to 6, so a missing event type can be detected.
     */
    public int eventType;//事件类型（1.点球大战 2.开球 3.落后开球 4. 第一次进攻 5.第二次进攻 6.第三次进攻）

    public int re_num;//关阵的坑位

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public int getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(int eventTeam) {
        this.eventTeam = eventTeam;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    /**
     * 客队角球数
     */
    public int ac;

    /**
     * 客队上半场得分
     */
    public int ahs;

    /**
     * 客队加时得分
     */
    public int aos;

    /**
     * 客队点球个数
     */
    public int ap;

    /**
     * 客队红牌数
     */
    public int ar;

    /**
     * 客队名次
     */
    public int as;

    /**
     * 客队logo链接地址
     */
    public String awayLogo;

    /**
     * 客队黄牌数
     */
    public int ay;

    /**
     * 客队排名
     */
    public String ayr;

    /**
     * 角球数量
     */
    public int co;

    /**
     * 主题颜色
     */
    public String color;

    /**
     * 国旗
     */
    public String f;

    /**
     * 标题，杯赛为赛事标题
     */
    public String h;

    /**
     * 主队角球数
     */
    public int hc;

    /**
     * 主队上半场得分
     */
    public int hhs;

    /**
     * 主队logo链接地址
     */
    public String homeLogo;

    /**
     * 主队排名
     */
    public String hor;

    /**
     * 主队加时得分
     */
    public int hos;

    /**
     * 主队点球个数
     */
    public int hp;

    /**
     * 主队红牌数
     */
    public int hr;

    /**
     * 主队名次
     */
    public int hs;

    /**
     * 主队黄牌数
     */
    public int hy;

    /**
     * 客队游戏设置索引
     */
    public int ia;

    /**
     * 赛事编号
     */
    public int id;

    /**
     * 事件，小于零代表主队（0%,-1,-2...-1000），大于零客队（0%,1,2...1000）
     */
    public int ie;

    /**
     * 赛事状态，比如在上半场，下半场，加时，点球，中断等（详见枚举说明）
     */
    public int ih;

    /**
     * 赛事状态
     */
    public int s;

    /**
     * 简短介绍（剔除开始时间后的完整信息），杯赛为完整赛事简短介绍（搜索结果时用）
     */
    public String in;

    /**
     * Carries no descriptive comment. li, lotteryType, mt, selectDate, w and ii below are likewise
     * plain fields with accessors, and nothing in this class depends on their values.
     */
    public int it;

    /**
     * 援突 (0-无，1-进攻，2-危险进攻)
     */
    public String l;

    /**
     * 联赛热度
     */
    public int leagueHot;

    /**
     * 联赛logo链接地址
     */
    public String leagueLogo;

    public int li;

    public int lotteryType;

    /**
     * 赛事已进行的时间
     */
    public int mi;

    public String mt;

    /**
     * 彩种脚本编码 MR、M...
     */
    public String officialCode;

    /**
     * 其它文字，足球时会根据不同语言显示，篮球会显示四节的比分
     */
    public String ot;

    /**
     * 分比赛阶段的节点时间
     */
    public String r;

    /**
     * A String, like titleDate, so no date parsing or format check happens on set.
     */
    public String selectDate;

    public String w;

    public int ii;

    /**
     * Nine boxed Double fields in three groups numbered 1 to 3, each group repeating the left,
     * middle, right shape of Imdl. Each field is null until its own setter runs, so a partly
     * filled group is possible, and unboxing a null one throws NullPointerException. Nothing here
     * ties one group to another or checks their ranges.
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
     * Like color and the logo fields, stored as a String exactly as set, with no format check.
     */
    public String leagueColor;

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    /**
     * Returns ImdlScoreCorner.RoomBean, the nested type below, not Imdl.RoomBean; the two are
     * unrelated classes.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    //视频相关信息
    public RoomBean room;

    /**
     * Reads 0 both when unset and when truly zero.
     */
    public int viewers;

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing record and can be
     * serialized on their own. It must be Serializable because the outer class serializes its room
     * field. Unlike Imdl.RoomBean, it stores roomId as a String and has no matchType, tvName or
     * toString. Moving a room id between the two types therefore needs an explicit conversion, and
     * Integer.parseInt throws NumberFormatException on text that is not a number.
     */
    public static class RoomBean implements Serializable{
        public String img;//直播房间背景
        /**
         * A String, so an unassigned room id is null here, where Imdl.RoomBean would read 0.
         */
        public String roomId;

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

    /**
     * Returns the stored Double, null included; the other eight numbered getters below behave the
     * same way.
     */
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

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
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

    /**
     * as and in are not Java keywords, so these names compile unchanged.
     */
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

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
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

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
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

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public int getHos() {
        return hos;
    }

    public void setHos(int hos) {
        this.hos = hos;
    }

    /**
     * Keeps the underscore of re_num, so bean introspection sees a property named re_num.
     */
    public int getRe_num() {
        return re_num;
    }

    public void setRe_num(int re_num) {
        this.re_num = re_num;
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

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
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

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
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

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public int getIi() {
        return ii;
    }

    public void setIi(int ii) {
        this.ii = ii;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it alter
     * this record. The result is null when nothing was set.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    /**
     * Stores the caller's reference as is, with null accepted, so the caller and this record share
     * one list afterwards.
     */
    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    //进球
    public List<LiveStateBean> liveState;
}
