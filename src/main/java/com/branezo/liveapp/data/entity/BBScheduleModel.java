/*
 * Holds one scheduled match record as plain mutable state: team names, ids, logos, per-period and
 * total scores, league details, and three nested odds snapshots. Every field is public and also
 * has a getter and a setter that read or write it directly. Either path reaches the same storage,
 * and neither checks or converts values. No method computes one field from another, so totals, the
 * difference value and the two time fields are each stored exactly as given. BBScheduleResponse
 * groups instances of this class into a list.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go to object streams or APIs that require that type.
 * Java serializes the whole object graph, so the runtime objects held in ouZhi, rangFen and
 * zongFen take part in that too.
 */
public class BBScheduleModel implements Serializable {


    /**
     * homeRank and awayRank are kept as String rather than a number. Any ordering or arithmetic by
     * rank must parse them first and handle null or non-numeric text, because the setters accept
     * any value.
     */
    public String homeRank;

    public String awayRank;


    /**
     * The numeric fields use boxed types (Integer, Long, Double), so an unset field is null, not
     * zero. Unboxing one into a primitive, for example int s = model.homeScore when it was never
     * set, throws NullPointerException.
     */
    public Integer id;//赛事id

    public Integer leagueId;//联赛id
    public Integer totalNum;//	总和
    public Integer state;//比赛状态
    /**
     * matchTime and matchTimes are independent fields. Setting one never updates the other, so
     * code that sorts by matchTimes but displays matchTime can show values that disagree if only
     * one of them was filled.
     */
    public String matchTime;//比赛时间
    public Long matchTimes;//比赛时间
    public Integer progressTime;//比赛进行时间

    public String leagueName;//	联赛名称
    public String homeName;//主队名字
    public Integer homeId;//主场球队id
    /**
     * homeScore is stored as received and is not recomputed from the period fields. With period
     * scores of 25, 20, 30 and 28, nothing in this class sets homeScore to 103; the caller or the
     * data source must supply it.
     */
    public Integer homeScore;//主队得分
    public Integer homeHalfScore;//上半场

    /**
     * Each period field and homeAddScore is a separate nullable value. Code that sums them must
     * treat null as missing, because adding a null Integer to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer homeOneScore;//第一节主队得分
    public Integer homeTwoScore;//第二节主队得分
    public Integer homeThreeScore;//第三节主队得分
    public Integer homeFourScore;//第四节主队得分
    public Integer homeAddScore;//第加时主队得分
    /**
     * The away fields mirror the home ones, although awayAddScore is declared before the away
     * period fields. Declaration order does not change how the accessors behave.
     */
    public Integer awayId;//客场球队id
    public String awayName;//客场球队名字
    public Integer awayScore;//客场球队得分
    public Integer awayHalfScore;//客场球队上半场

    public Integer awayAddScore;//客场球队加时
    public Integer awayOneScore;//第一节客队得分
    public Integer awayTwoScore;//第二节客队得分
    public Integer awayThreeScore;//第三节客队得分
    public Integer awayFourScore;//第四节客队得分

    /**
     * isAnimation, isHot, isTv, hasBooking and isInfo are Integer flags, not booleans. Comparing
     * one with == against an int literal unboxes it and throws when the flag is null; calling
     * equals on a boxed constant with the flag as argument returns false instead.
     */
    public Integer isAnimation;


    public String firstLetter;//联赛首字母
    public Integer isHot;//是否热门
    public String leagueLogo;//联赛图标
    public String homeLogo;//主队Logo
    public String awayLogo;

    /**
     * allScore and diffScore are stored values. No method here derives them from homeScore and
     * awayScore, so for a 100 to 95 game allScore stays null or whatever was last set rather than
     * becoming 195.
     */
    public Integer allScore;//总分
    public Integer diffScore;//差分盘口

    /**
     * The three odds objects are held by reference. A setter stores the instance it is given, so
     * later changes made through that instance are visible from this model, and a null leaves that
     * odds section absent.
     */
    public BBScheduleModel.OuZhiDTO ouZhi;
    public BBScheduleModel.RangFenDTO rangFen;
    public BBScheduleModel.ZongFenDTO zongFen;
    /**
     * color is an unparsed String. Any conversion to a display colour happens outside this class
     * and must handle null or malformed text.
     */
    public String color;//联赛颜色

    public Integer isTv;//是否有tv

    public Integer viewers;//直播相关

    /**
     * matchType and sportId are raw Integer codes with no enum or range check, so any value,
     * including null, is accepted and returned unchanged.
     */
    public Integer matchType;

    public String leagueFullName;//联赛全名
    /**
     * euro, asia and bs are Strings kept apart from the structured ouZhi, rangFen and zongFen
     * objects. Updating one form does not touch the other, so callers reading both must accept
     * that they can diverge.
     */
    public String euro; //欧赔
    public String asia;//亚赔
    public String bs;//大数
    public Integer hasBooking;//是否需要预约
    public Integer sportId;



    /**
     * Each accessor pair from here on reads or writes its public field directly, with no copying,
     * validation or side effect. Callers may use the field or the methods interchangeably, and a
     * setter called with null simply stores null.
     */
    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public Long getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(Integer homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public Integer getHomeOneScore() {
        return homeOneScore;
    }

    public void setHomeOneScore(Integer homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public Integer getHomeTwoScore() {
        return homeTwoScore;
    }

    public void setHomeTwoScore(Integer homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    public Integer getHomeThreeScore() {
        return homeThreeScore;
    }

    public void setHomeThreeScore(Integer homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public Integer getHomeFourScore() {
        return homeFourScore;
    }

    public void setHomeFourScore(Integer homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public Integer getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(Integer homeAddScore) {
        this.homeAddScore = homeAddScore;
    }

    public Integer getAwayId() {
        return awayId;
    }

    public void setAwayId(Integer awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(Integer awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public Integer getAwayAddScore() {
        return awayAddScore;
    }

    public void setAwayAddScore(Integer awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public Integer getAwayOneScore() {
        return awayOneScore;
    }

    public void setAwayOneScore(Integer awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public Integer getAwayTwoScore() {
        return awayTwoScore;
    }

    public void setAwayTwoScore(Integer awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public Integer getAwayThreeScore() {
        return awayThreeScore;
    }

    public void setAwayThreeScore(Integer awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public Integer getAwayFourScore() {
        return awayFourScore;
    }

    public void setAwayFourScore(Integer awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public Integer getIsAnimation() {
        return isAnimation;
    }

    public void setIsAnimation(Integer isAnimation) {
        this.isAnimation = isAnimation;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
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

    public Integer getAllScore() {
        return allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    /**
     * Returns the stored reference, not a copy. Mutating the returned DTO, for example calling
     * setLeft on it, changes the odds seen by every holder of this model.
     */
    public BBScheduleModel.OuZhiDTO getOuZhi() {
        return ouZhi;
    }

    public void setOuZhi(BBScheduleModel.OuZhiDTO ouZhi) {
        this.ouZhi = ouZhi;
    }

    public BBScheduleModel.RangFenDTO getRangFen() {
        return rangFen;
    }

    public void setRangFen(BBScheduleModel.RangFenDTO rangFen) {
        this.rangFen = rangFen;
    }

    public BBScheduleModel.ZongFenDTO getZongFen() {
        return zongFen;
    }

    public void setZongFen(BBScheduleModel.ZongFenDTO zongFen) {
        this.zongFen = zongFen;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getIsTv() {
        return isTv;
    }

    public void setIsTv(Integer isTv) {
        this.isTv = isTv;
    }

    /**
     * getIsInfo and setIsInfo appear before the isInfo field they use. Java resolves instance
     * fields regardless of their textual order inside a class body, so this pair behaves like
     * every other pair here.
     */
    public Integer getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(Integer isInfo) {
        this.isInfo = isInfo;
    }

    /**
     * Declared among the methods rather than with the other fields; it is still an ordinary public
     * instance field that defaults to null.
     */
    public Integer isInfo;

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    public String getEuro() {
        return euro;
    }

    public void setEuro(String euro) {
        this.euro = euro;
    }

    public String getAsia() {
        return asia;
    }

    public void setAsia(String asia) {
        this.asia = asia;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public Integer getHasBooking() {
        return hasBooking;
    }

    public void setHasBooking(Integer hasBooking) {
        this.hasBooking = hasBooking;
    }

    public Integer getSportId() {
        return sportId;
    }

    public void setSportId(Integer sportId) {
        this.sportId = sportId;
    }

    /**
     * The viewers accessors sit last among the top-level pairs but work the same way, returning
     * null until setViewers or a direct field write supplies a value.
     */
    public Integer getViewers() {
        return viewers;
    }

    public void setViewers(Integer viewers) {
        this.viewers = viewers;
    }

    /**
     * Carries one odds snapshot in three groups: the initial left/middle/right values with
     * changeTime, the end-prefixed values with endChangeTime, and the run-prefixed values with
     * runChangeTime and status. It inherits whatever BaseExtBean declares; nothing shown in this
     * class calls into it, and its own members only store and return values.
     */
    public static class OuZhiDTO extends BaseExtBean {
        public Integer matchId;//赛事id
        public Integer companyId;//公司id
        public Integer oddsType;//赔率类型
        /**
         * Prices are boxed Double, so an absent price is null. Arithmetic or number formatting
         * must check for null first, or unboxing throws NullPointerException.
         */
        public Double left;//主队赔率
        public Double middle;//平赔率
        public Double right;//客队赔率

        public Double endLeft; //	到盘主队赔率
        public Double endMiddle;//到盘平赔率
        public Double endRight;//	到盘客队赔率

        /**
         * The three change times are Long values with no unit handling here. Comparing or
         * formatting them relies on the data source using one consistent unit, since this class
         * performs no conversion.
         */
        public Long changeTime;//开盘变赔时间
        public Long endChangeTime;//封盘变赔时间

        /**
         * close and status are Integer codes accepted without range checks; a null stays null.
         */
        public Integer close; //是否关盘

        public Long runChangeTime; //	滚球变赔时间
        public Double runLeft;//	滚球主队赔率
        public Double runMiddle; //	滚球平赔率
        public Double runRight; //滚球客队赔率
        public Integer status; //滚球盘口状态

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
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

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Builds the text by string concatenation, which renders each null field as the word null.
         * A DTO with only matchId 7 set prints as OuZhiDTO{matchId=7, companyId=null, and so on
         * for every remaining field.
         */
        @Override
        public String toString() {
            return "OuZhiDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Has the same fields, accessors and toString body as OuZhiDTO but is a separate type, and the
     * shown code declares no common type for these fields. A field added to one of the three DTOs
     * has to be added to each of them by hand to keep their layouts and printed output matching.
     */
    public static class RangFenDTO extends BaseExtBean {
        public Integer matchId;//赛事id
        public Integer companyId;//公司id
        public Integer oddsType;//赔率类型
        /**
         * The left, middle and right meanings in the trailing comments are copied from the other
         * DTOs. This class stores the three Doubles the same way and attaches no behaviour to
         * them.
         */
        public Double left;//主队赔率
        public Double middle;//平赔率
        public Double right;//客队赔率

        public Double endLeft; //	到盘主队赔率
        public Double endMiddle;//到盘平赔率
        public Double endRight;//	到盘客队赔率

        public Long changeTime;//开盘变赔时间
        public Long endChangeTime;//封盘变赔时间

        public Integer close; //是否关盘

        /**
         * The run-prefixed group is updated independently of the initial and end groups, so any of
         * the three groups may be filled while the others stay null.
         */
        public Long runChangeTime; //	滚球变赔时间
        public Double runLeft;//	滚球主队赔率
        public Double runMiddle; //	滚球平赔率
        public Double runRight; //滚球客队赔率
        public Integer status; //滚球盘口状态

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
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

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * The printed label is RangFenDTO, and that label alone tells this output apart from the
         * other two identically shaped DTOs in logs.
         */
        @Override
        public String toString() {
            return "RangFenDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * A third copy of the same layout, stored in zongFen. Code that reads left, middle and right
     * or the end and run groups has to be written separately for each DTO type, because nothing
     * shared declares these accessors.
     */
    public static class ZongFenDTO extends BaseExtBean {
        public Integer matchId;//赛事id
        public Integer companyId;//公司id
        public Integer oddsType;//赔率类型
        public Double left;//主队赔率
        public Double middle;//平赔率
        public Double right;//客队赔率

        public Double endLeft; //	到盘主队赔率
        public Double endMiddle;//到盘平赔率
        public Double endRight;//	到盘客队赔率

        public Long changeTime;//开盘变赔时间
        public Long endChangeTime;//封盘变赔时间

        public Integer close; //是否关盘

        /**
         * As in the other two DTOs, runChangeTime and status go with the run-prefixed prices, and
         * nothing here checks that they are set together.
         */
        public Long runChangeTime; //	滚球变赔时间
        public Double runLeft;//	滚球主队赔率
        public Double runMiddle; //	滚球平赔率
        public Double runRight; //滚球客队赔率
        public Integer status; //滚球盘口状态

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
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

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Mirrors the other toString methods field for field in the same order, so output from all
         * three DTOs lines up when compared side by side.
         */
        @Override
        public String toString() {
            return "ZongFenDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }
}
