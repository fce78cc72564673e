/*
 * Holds one match record as a mutable, serializable bean, with fields for team, league, score,
 * timing and event data, a video room and a list of live-state entries. Each field has a plain
 * getter and setter that reads or writes it with no checks. Because the fields are public, code
 * can bypass the accessors, and both paths reach the same state. Primitive fields start at 0 and
 * boxed ones at null, and that is the only way an absent value shows. The nested RoomBean carries
 * room details, and toString renders the whole record as one line.
 */
package com.branezo.liveapp.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and previously
 * serialized instances then fail to deserialize with InvalidClassException. Every non-transient
 * field is written, so room and the elements of liveState must themselves be serializable at write
 * time, or a NotSerializableException is thrown.
 */
public class Imdl implements Serializable{

    /**
     * The ten per-period score fields below are int, so a period that was never set reads as 0,
     * the same as a real score of zero. Nothing here totals them or checks them against the other
     * score fields.
     */
    public int awayAddScore;//客队加时进球数

    public int awayFourScore;//客队第四节进球数

    public int awayOneScore;//客队第一节进球数

    public int awayThreeScore;//客队第三节进球数

    public int awayTwoScore;//客队第二节进球数

    public int homeAddScore;//主队加时进球数

    public int homeFourScore;//主队第四节进球数

    public int homeOneScore;//主队第一节进球数

    public int homeThreeScore;//主队第三节进球数

    public int homeTwoScore;//主队第二节进球数

    public String leagueFullName;//联赛全称

    //进球
    public List<LiveStateBean> liveState;

    //视频相关信息
    public RoomBean room;

    /**
     * Boxed Integer, so it stays null until set; unboxing it into an int, as in int t =
     * getProgressTime(), throws NullPointerException when no value arrived.
     */
    public Integer progressTime;//进行中的比赛时间（秒）

    /**
     * As an int it defaults to 0 when never set, which is neither of the two values the comment
     * lists, so callers can detect a missing sport.
     */
    public int sportId;// 赛事状态机 1足球 2篮球

    /**
     * Stored as a plain String, like selectDate, so no date parsing or format check happens on
     * set.
     */
    public String titleDate;//球队日期

    public String a;//客队名称

    /**
     * Reads hasShot, which is declared further down; methods may refer to fields declared later in
     * the class. The result is an Integer and may be null.
     */
    public Integer getHasShot() {
        return hasShot;
    }

    public void setHasShot(Integer hasShot) {
        this.hasShot = hasShot;
    }

    //判断当前场次是否需要显示  1需要显示  0不显示
    public Integer hasShot;

    public int getAwayAddScore() {
        return awayAddScore;
    }

    public void setAwayAddScore(int awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public int getAwayFourScore() {
        return awayFourScore;
    }

    public void setAwayFourScore(int awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public int getAwayOneScore() {
        return awayOneScore;
    }

    public void setAwayOneScore(int awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public int getAwayThreeScore() {
        return awayThreeScore;
    }

    public void setAwayThreeScore(int awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public int getAwayTwoScore() {
        return awayTwoScore;
    }

    public void setAwayTwoScore(int awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public int getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(int homeAddScore) {
        this.homeAddScore = homeAddScore;
    }

    public int getHomeFourScore() {
        return homeFourScore;
    }

    public void setHomeFourScore(int homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public int getHomeOneScore() {
        return homeOneScore;
    }

    public void setHomeOneScore(int homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public int getHomeThreeScore() {
        return homeThreeScore;
    }

    public void setHomeThreeScore(int homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public int getHomeTwoScore() {
        return homeTwoScore;
    }

    public void setHomeTwoScore(int homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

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
     * Defaults to 0 when unset, which is the value the comment gives for a neutral event, so a
     * record with no event team cannot be told apart from one marked neutral.
     */
    public int eventTeam;//事件属于哪支球队，0中立，1主队，2客队（伤停）

    /**
     * Defaults to 0, outside the listed range 1 to 6, so an unset event type can be told apart
     * from each listed type.
     */
    public int eventType;//事件类型（1.点球大战 2.开球 3.落后开球 4. 第一次进攻 5.第二次进攻 6.第三次进攻）

    /**
     * Its accessors keep the underscore as getRe_num and setRe_num, so bean introspection sees a
     * property named re_num.
     */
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
     * 简短介绍（剔除开始时间后的完整信息），杯赛为完整赛事简短介绍（搜索结果时用）
     */
    public String in;

    /**
     * Carries no descriptive comment. Like li, lotteryType, mt, selectDate, w and ii further down,
     * it is a plain public field with a matching accessor and a slot in toString, and no logic in
     * this class depends on its value.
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
     * 赛事状态
     */
    public int s;

    /**
     * A String rather than a date type, so setting it parses and checks nothing.
     */
    public String selectDate;

    public String w;

    public int ii;

    /**
     * Three independent boxed Double fields; each is null until set, and unboxing a null one into
     * a double throws NullPointerException. No code here relates the three values to each other or
     * bounds them.
     */
    public Double left;
    public Double middle;
    public Double right;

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

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * An int count that reads 0 both when never set and when genuinely zero.
     */
    public int viewers;

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * Static nested class, so an instance holds no hidden reference to an enclosing Imdl and can
     * be created or serialized on its own. It must be Serializable because Imdl serializes its
     * room field. It is a different type from ImdlScoreCorner.RoomBean, which stores roomId as a
     * String and has no matchType or tvName, so instances cannot be passed between the two.
     */
    public static class RoomBean implements Serializable {
        public String img;//直播房间背景
        /**
         * An int, so a room that was never assigned reads as 0.
         */
        public int roomId;
        public int matchType;
        public String tvName;//赛事直播pc端的频道id

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        /**
         * Wraps the two String fields in single quotes, so a null img prints as img='null', the
         * same text as the literal string "null".
         */
        @Override
        public String toString() {
            return "RoomBean{" +
                    "img='" + img + '\'' +
                    ", roomId=" + roomId +
                    ", matchType=" + matchType +
                    ", tvName='" + tvName + '\'' +
                    '}';
        }
    }

    /**
     * Returns the boxed value as stored, null included; getMiddle and getRight behave the same
     * way.
     */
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
     * as and in are not Java keywords, so fields and accessors with those names compile unchanged.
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
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this record's state. The result is null if no list was set.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here; null is accepted.
     */
    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    /**
     * Builds a single-line description by concatenating every field, in an order that differs from
     * the declaration order. Strings appear in single quotes and null values print as null; room
     * prints through RoomBean.toString and liveState through the list's own toString. For a new
     * record with only sportId set to 1, the output begins Imdl{progressTime=null,
     * titleDate='null', a='null', sportId=1, ac=0, and ends with hasShot=null}.
     */
    @Override
    public String toString() {
        return "Imdl{" +
                "progressTime=" + progressTime +
                ", titleDate='" + titleDate + '\'' +
                ", a='" + a + '\'' +
                ", sportId=" + sportId +
                ", ac=" + ac +
                ", ahs=" + ahs +
                ", aos=" + aos +
                ", ap=" + ap +
                ", ar=" + ar +
                ", as=" + as +
                ", awayLogo='" + awayLogo + '\'' +
                ", ay=" + ay +
                ", ayr='" + ayr + '\'' +
                ", co=" + co +
                ", color='" + color + '\'' +
                ", f='" + f + '\'' +
                ", h='" + h + '\'' +
                ", hc=" + hc +
                ", hhs=" + hhs +
                ", homeLogo='" + homeLogo + '\'' +
                ", hor='" + hor + '\'' +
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
                ", l='" + l + '\'' +
                ", leagueHot=" + leagueHot +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", li=" + li +
                ", lotteryType=" + lotteryType +
                ", mi=" + mi +
                ", mt='" + mt + '\'' +
                ", officialCode='" + officialCode + '\'' +
                ", ot='" + ot + '\'' +
                ", minutes='" + minutes + '\'' +
                ", plus=" + plus +
                ", r='" + r + '\'' +
                ", s=" + s +
                ", selectDate='" + selectDate + '\'' +
                ", w='" + w + '\'' +
                ", eventTeam=" + eventTeam +
                ", eventType=" + eventType +
                ", re_num=" + re_num +
                ", ii=" + ii +
                ", viewers=" + viewers +
                ", leagueColor='" + leagueColor + '\'' +
                ", room=" + room +
                ", left=" + left +
                ", middle=" + middle +
                ", right=" + right +
                ", leagueFullName='" + leagueFullName + '\'' +
                ", liveState=" + liveState +
                ", awayAddScore=" + awayAddScore +
                ", awayFourScore=" + awayFourScore +
                ", awayOneScore=" + awayOneScore +
                ", awayThreeScore=" + awayThreeScore +
                ", awayTwoScore=" + awayTwoScore +
                ", homeAddScore=" + homeAddScore +
                ", homeFourScore=" + homeFourScore +
                ", homeOneScore=" + homeOneScore +
                ", homeThreeScore=" + homeThreeScore +
                ", homeTwoScore=" + homeTwoScore +
                ", hasShot=" + hasShot +
                '}';
    }
}
