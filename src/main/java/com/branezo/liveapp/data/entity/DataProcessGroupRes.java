/*
 * Models a league-information reply: an envelope of code, message and data, where data carries the
 * league's identity, its current season, stage and round, tallies and averages, and three lists
 * named seasons, matchRes and years. Seasons nest stages and stages nest groups, giving the chain
 * DataBean to SeasonsBean to StageResBean to GroupResBean, while MatchResBean and YearsListBean
 * sit beside seasons. No method computes or checks anything: each getter returns its field and
 * each setter overwrites it, and the fields are public as well, so both paths share one state. The
 * field names mirror the keys of the sample reply in the doc comments.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联赛基本信息
 */

public class DataProcessGroupRes implements Serializable {


    /**
     * code : 200
     * message : 正常
     * data : {"sportId":1,"leagueId":1,"leagueName":"英超","appLogo":null,"fbTeamRqs":null,"curSeasonId":1007,"curStageId":10072,"curRound":1,"type":1,"nameZh":"英格兰英超联赛","homeCornerAvg":"","color":"#FF000000",
     * "nameEn":"Premier League","eventRule":"参赛球队：<font color='#FEBE1E'>20</font>支，\n将按主客场赛制进行<font color='#FEBE1E'>38</font>轮冠军赛，成绩最好的3支球队降入英冠联赛。\n欧洲赛事：<font color='#FEBE1E'>3</font>支赛会吧主队将进入欧冠小组赛，\n前4名球队进入欧冠小组赛\n第<font color='#FEBE1E'>5</font>名进入欧会杯\n第<font color='#FEBE1E'>5</font>名进入欧洲联赛预选赛","seasons":[{"seasonId":1007,"type":1,"seasonName":"19-20赛季","rounds":[0,38],"isCurrent":1,"stageNameZh":null,"stageRes":[{"cupGroup":0,"id":10072,"nameZh":"英超联赛","mode":1,"rounds":[0,38],"groupRes":[{"value":1,"desc":"A"},{"value":2,"desc":"B"},{"value":3,"desc":"C"},{"value":4,"desc":"D"},{"value":5,"desc":"E"},{"value":6,"desc":"F"},{"value":7,"desc":"G"},{"value":8,"desc":"H"},{"value":9,"desc":"I"},{"value":10,"desc":"J"},{"value":11,"desc":"K"},{"value":12,"desc":"L"}]}]}],"shortNameZh":"英超","matchRes":[{"id":2017000,"leagueId":1,"leagueName":"英超","cupGroup":0,"stageName":"1","matchTime":"19-20赛季  第01轮","matchTimes":1565704200,"hs":-1,"as":-1,"awayTeamName":"维拉","awayTeamLogo":"","homeTeamLogo":"","homeTeamName":"曼联","state":1,"hasBooking":1}],"dbHot":9999,"drawNum":0,"years":[{"seasonId":1007,"year":"19/20","isCurrent":1},{"seasonId":922,"year":"18/19","isCurrent":0},{"seasonId":812,"year":"17/18","isCurrent":0}],"selectSeasonId":971,"matchNum":0,"matchEndNum":0,"winNum":0,"lostNum":0,"homeNum":0,"homeDrawNum":0,"awayNum":0,"bigNum":0,"bigDrawNum":0,"smallNum":0,"homeRedAvg":"0","homeYellowAvg":"0","homeGoalAvg":"0","awayGoalAvg":"0","awayCornerAvg":"","awayRedAvg":"0","awayYellowAvg":"0","hasSelect":0}
     */

    public int code;
    /**
     * Travels alongside code. The sample pairs code 200 with a text message, and nothing here
     * reads one to judge the other.
     */
    public String message;
    /**
     * An object field that reads null until set, so a reply without data leaves getData() null,
     * and a chained call such as getData().getLeagueId() then throws NullPointerException.
     */
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns 0 when no code was ever set, because int fields start at 0, so 0 cannot be told
     * apart from an absent code.
     */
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
     * The payload. It extends BaseExtBean instead of declaring Serializable itself, yet Java
     * serialization of the outer reply also writes this object, so that write succeeds only if it
     * is serializable through that superclass; otherwise NotSerializableException is thrown.
     */
    public static class DataBean extends BaseExtBean {
        /**
         * sportId : 1
         * leagueId : 1
         * leagueName : 英超
         * appLogo : null
         * fbTeamRqs : null
         * curSeasonId : 1007
         * curStageId : 10072
         * curRound : 1
         * type : 1
         * nameZh : 英格兰英超联赛
         * homeCornerAvg :
         * color : #FF000000
         * nameEn : Premier League
         * eventRule : 参赛球队：<font color='#FEBE1E'>20</font>支，
         * 将按主客场赛制进行<font color='#FEBE1E'>38</font>轮冠军赛，成绩最好的3支球队降入英冠联赛。
         * 欧洲赛事：<font color='#FEBE1E'>3</font>支赛会吧主队将进入欧冠小组赛，
         * 前4名球队进入欧冠小组赛
         * 第<font color='#FEBE1E'>5</font>名进入欧会杯
         * 第<font color='#FEBE1E'>5</font>名进入欧洲联赛预选赛
         * seasons : [{"seasonId":1007,"type":1,"seasonName":"19-20赛季","rounds":[0,38],"isCurrent":1,"stageNameZh":null,"stageRes":[{"cupGroup":0,"id":10072,"nameZh":"英超联赛","mode":1,"rounds":[0,38],"groupRes":[{"value":1,"desc":"A"},{"value":2,"desc":"B"},{"value":3,"desc":"C"},{"value":4,"desc":"D"},{"value":5,"desc":"E"},{"value":6,"desc":"F"},{"value":7,"desc":"G"},{"value":8,"desc":"H"},{"value":9,"desc":"I"},{"value":10,"desc":"J"},{"value":11,"desc":"K"},{"value":12,"desc":"L"}]}]}]
         * shortNameZh : 英超
         * matchRes : [{"id":2017000,"leagueId":1,"leagueName":"英超","cupGroup":0,"stageName":"1","matchTime":"19-20赛季  第01轮","matchTimes":1565704200,"hs":-1,"as":-1,"awayTeamName":"维拉","awayTeamLogo":"","homeTeamLogo":"","homeTeamName":"曼联","state":1,"hasBooking":1}]
         * dbHot : 9999
         * drawNum : 0
         * years : [{"seasonId":1007,"year":"19/20","isCurrent":1},{"seasonId":922,"year":"18/19","isCurrent":0},{"seasonId":812,"year":"17/18","isCurrent":0}]
         * selectSeasonId : 971
         * matchNum : 0
         * matchEndNum : 0
         * winNum : 0
         * lostNum : 0
         * homeNum : 0
         * homeDrawNum : 0
         * awayNum : 0
         * bigNum : 0
         * bigDrawNum : 0
         * smallNum : 0
         * homeRedAvg : 0
         * homeYellowAvg : 0
         * homeGoalAvg : 0
         * awayGoalAvg : 0
         * awayCornerAvg :
         * awayRedAvg : 0
         * awayYellowAvg : 0
         * hasSelect : 0
         */

        public int sportId;
        /**
         * leagueId and leagueName also appear on every MatchResBean. Both are 1 in the sample, but
         * nothing ties a match's league to this one.
         */
        public int leagueId;
        public String leagueName;
        /**
         * Can be null: the sample reply carries null here even though the field is a String.
         */
        public String appLogo;
        /**
         * Typed only as Object and null in the sample. Code that uses it must check for null and
         * use instanceof before any cast, or a ClassCastException can follow.
         */
        public Object fbTeamRqs;
        /**
         * In the sample, 1007 equals the seasonId of the seasons entry and of the years entry
         * whose isCurrent is 1. Nothing here keeps these three in step.
         */
        public int curSeasonId;
        /**
         * The sample's 10072 equals the id of the StageResBean inside the current season, a match
         * the data provides and this class does not check.
         */
        public int curStageId;
        /**
         * Sample value 1, beside rounds of [0,38] on the season and stage. Nothing here compares
         * curRound with rounds.
         */
        public int curRound;
        public int type;
        public String nameZh;
        /**
         * Averages are text. The sample sends an empty string here but "0" for the card and goal
         * averages, so a caller that parses with Double.parseDouble must handle the empty case,
         * which throws NumberFormatException.
         */
        public String homeCornerAvg;
        /**
         * Stored as text. The sample gives '#' followed by eight hex digits, and no format is
         * checked here.
         */
        public String color;
        public String nameEn;
        /**
         * The sample embeds HTML font tags with color attributes and newline escapes. The text is
         * kept raw here, so showing it formatted needs an HTML-aware view.
         */
        public String eventRule;
        public String shortNameZh;
        public int dbHot;
        public int drawNum;
        /**
         * The sample has 971 here while curSeasonId is 1007 and years lists only 1007, 922 and
         * 812. The selected season therefore need not equal the current one or appear in years.
         */
        public int selectSeasonId;
        /**
         * These int tallies are all 0 in the sample and are independent. Nothing derives one from
         * another or checks, for example, that matchEndNum stays at or below matchNum.
         */
        public int matchNum;
        public int matchEndNum;
        public int winNum;
        public int lostNum;
        public int homeNum;
        public int homeDrawNum;
        public int awayNum;
        public int bigNum;
        public int bigDrawNum;
        public int smallNum;
        /**
         * Kept as String like the other averages, so arithmetic needs parsing first.
         */
        public String homeRedAvg;
        public String homeYellowAvg;
        public String homeGoalAvg;
        public String awayGoalAvg;
        public String awayCornerAvg;
        public String awayRedAvg;
        public String awayYellowAvg;
        /**
         * An int used as a 0 or 1 flag in the sample, like isCurrent and hasBooking below. Any int
         * is accepted.
         */
        public int hasSelect;
        /**
         * Each list field reads null until set and keeps whatever order it was given. Nothing here
         * sorts or filters entries.
         */
        public List<SeasonsBean> seasons;
        public List<MatchResBean> matchRes;
        /**
         * The sample lists seasonIds 1007, 922 and 812, with isCurrent 1 only on the first. No
         * code here ensures that exactly one entry is current.
         */
        public List<YearsListBean> years;

        /**
         * Each accessor pair below returns or overwrites one field with no checks. The pairs for
         * color, sportId and hasSelect come last, out of field order.
         */
        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getAppLogo() {
            return appLogo;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }

        public Object getFbTeamRqs() {
            return fbTeamRqs;
        }

        public void setFbTeamRqs(Object fbTeamRqs) {
            this.fbTeamRqs = fbTeamRqs;
        }

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }

        public int getCurRound() {
            return curRound;
        }

        public void setCurRound(int curRound) {
            this.curRound = curRound;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getHomeCornerAvg() {
            return homeCornerAvg;
        }

        public void setHomeCornerAvg(String homeCornerAvg) {
            this.homeCornerAvg = homeCornerAvg;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getEventRule() {
            return eventRule;
        }

        public void setEventRule(String eventRule) {
            this.eventRule = eventRule;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's seasons.
         */
        public List<SeasonsBean> getSeasons() {
            return seasons;
        }

        /**
         * Stores the given reference without copying, so later changes to that list show through
         * here. Passing null clears the field.
         */
        public void setSeasons(List<SeasonsBean> seasons) {
            this.seasons = seasons;
        }

        public String getShortNameZh() {
            return shortNameZh;
        }

        public void setShortNameZh(String shortNameZh) {
            this.shortNameZh = shortNameZh;
        }

        public List<MatchResBean> getMatchRes() {
            return matchRes;
        }

        public void setMatchRes(List<MatchResBean> matchRes) {
            this.matchRes = matchRes;
        }

        public int getDbHot() {
            return dbHot;
        }

        public void setDbHot(int dbHot) {
            this.dbHot = dbHot;
        }

        public int getDrawNum() {
            return drawNum;
        }

        public void setDrawNum(int drawNum) {
            this.drawNum = drawNum;
        }

        public List<YearsListBean> getYears() {
            return years;
        }

        public void setYears(List<YearsListBean> years) {
            this.years = years;
        }

        public int getSelectSeasonId() {
            return selectSeasonId;
        }

        public void setSelectSeasonId(int selectSeasonId) {
            this.selectSeasonId = selectSeasonId;
        }

        public int getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(int matchNum) {
            this.matchNum = matchNum;
        }

        public int getMatchEndNum() {
            return matchEndNum;
        }

        public void setMatchEndNum(int matchEndNum) {
            this.matchEndNum = matchEndNum;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getLostNum() {
            return lostNum;
        }

        public void setLostNum(int lostNum) {
            this.lostNum = lostNum;
        }

        public int getHomeNum() {
            return homeNum;
        }

        public void setHomeNum(int homeNum) {
            this.homeNum = homeNum;
        }

        public int getHomeDrawNum() {
            return homeDrawNum;
        }

        public void setHomeDrawNum(int homeDrawNum) {
            this.homeDrawNum = homeDrawNum;
        }

        public int getAwayNum() {
            return awayNum;
        }

        public void setAwayNum(int awayNum) {
            this.awayNum = awayNum;
        }

        public int getBigNum() {
            return bigNum;
        }

        public void setBigNum(int bigNum) {
            this.bigNum = bigNum;
        }

        public int getBigDrawNum() {
            return bigDrawNum;
        }

        public void setBigDrawNum(int bigDrawNum) {
            this.bigDrawNum = bigDrawNum;
        }

        public int getSmallNum() {
            return smallNum;
        }

        public void setSmallNum(int smallNum) {
            this.smallNum = smallNum;
        }

        public String getHomeRedAvg() {
            return homeRedAvg;
        }

        public void setHomeRedAvg(String homeRedAvg) {
            this.homeRedAvg = homeRedAvg;
        }

        public String getHomeYellowAvg() {
            return homeYellowAvg;
        }

        public void setHomeYellowAvg(String homeYellowAvg) {
            this.homeYellowAvg = homeYellowAvg;
        }

        public String getHomeGoalAvg() {
            return homeGoalAvg;
        }

        public void setHomeGoalAvg(String homeGoalAvg) {
            this.homeGoalAvg = homeGoalAvg;
        }

        public String getAwayGoalAvg() {
            return awayGoalAvg;
        }

        public void setAwayGoalAvg(String awayGoalAvg) {
            this.awayGoalAvg = awayGoalAvg;
        }

        public String getAwayCornerAvg() {
            return awayCornerAvg;
        }

        public void setAwayCornerAvg(String awayCornerAvg) {
            this.awayCornerAvg = awayCornerAvg;
        }

        public String getAwayRedAvg() {
            return awayRedAvg;
        }

        public void setAwayRedAvg(String awayRedAvg) {
            this.awayRedAvg = awayRedAvg;
        }

        public String getAwayYellowAvg() {
            return awayYellowAvg;
        }

        public void setAwayYellowAvg(String awayYellowAvg) {
            this.awayYellowAvg = awayYellowAvg;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(int hasSelect) {
            this.hasSelect = hasSelect;
        }

        /**
         * A lighter view of a season: a seasonId with a display label and a current flag. It
         * implements Serializable directly, and with no superclass beyond Object, its three fields
         * are its whole state.
         */
        public static class YearsListBean implements Serializable {
            /**
             * seasonId : 1007
             * year : 19/20
             * isCurrent : 1
             */

            public int seasonId;
            /**
             * A display label taken as given. Nothing here parses it or ties it to seasonId.
             */
            public String year;
            /**
             * An int flag, 1 on the first sample entry and 0 on the others. Any int is accepted.
             */
            public int isCurrent;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }
        }

        /**
         * One match row, serializable on its own with Object as its only superclass. With no
         * serialVersionUID declared, Java derives one from the class shape, so adding, removing or
         * retyping a field makes earlier serialized copies fail to read with
         * InvalidClassException.
         */
        public static class MatchResBean implements Serializable {
            /**
             * id : 2017000
             * leagueId : 1
             * leagueName : 英超
             * cupGroup : 0
             * stageName : 1
             * matchTime : 19-20赛季  第01轮
             * matchTimes : 1565704200
             * hs : -1
             * as : -1
             * awayTeamName : 维拉
             * awayTeamLogo :
             * homeTeamLogo :
             * homeTeamName : 曼联
             * state : 1
             * hasBooking : 1
             */

            public int id;
            public int leagueId;
            public String leagueName;
            /**
             * cupGroup is 0 in the sample. As an int it also reads 0 when never set, so the two
             * cases look the same.
             */
            public int cupGroup;
            /**
             * A String even though the sample value is "1", so comparing it numerically needs
             * Integer.parseInt, which throws NumberFormatException on non-digits.
             */
            public String stageName;
            /**
             * Display text naming the season and round in the sample. The numeric value lives in
             * matchTimes, and nothing here keeps the two consistent.
             */
            public String matchTime;
            /**
             * A long, unlike the int ids and scores here. The sample's 1565704200 is copied as is,
             * with no conversion in this class.
             */
            public long matchTimes;
            /**
             * The sample sends -1 for both hs and as, so readers must not assume these ints are
             * zero or positive.
             */
            public int hs;
            public int as;
            public String awayTeamName;
            public String awayTeamLogo;
            public String homeTeamLogo;
            public String homeTeamName;
            public int state;
            public int hasBooking;
            /**
             * Not present in the sample reply, so it reads 0 unless something sets it. DataBean
             * holds its own sportId separately.
             */
            public int sportId;

            //亚盘即时 ap, 亚盘初盘 aos,亚盘让球后比分 ahs, 欧盘即时 ac
            public int ac, ahs, aos, ap;

            /**
             * ac, ahs, aos and ap are each an int that reads 0 until set. Their accessor pairs
             * come first, in that order.
             */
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public int getCupGroup() {
                return cupGroup;
            }

            public void setCupGroup(int cupGroup) {
                this.cupGroup = cupGroup;
            }

            public String getStageName() {
                return stageName;
            }

            public long getMatchTimes() {
                return matchTimes;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            /**
             * Accessors here are interleaved: getStageName and getMatchTimes sit above, and their
             * setters come after the sportId pair. Look beyond the adjacent lines for a field's
             * other half.
             */
            public void setMatchTimes(long matchTimes) {
                this.matchTimes = matchTimes;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public int getHs() {
                return hs;
            }

            public void setHs(int hs) {
                this.hs = hs;
            }

            public int getAs() {
                return as;
            }

            public void setAs(int as) {
                this.as = as;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getAwayTeamLogo() {
                return awayTeamLogo;
            }

            public void setAwayTeamLogo(String awayTeamLogo) {
                this.awayTeamLogo = awayTeamLogo;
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

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getHasBooking() {
                return hasBooking;
            }

            public void setHasBooking(int hasBooking) {
                this.hasBooking = hasBooking;
            }
        }

        /**
         * One season entry holding its stages. Unlike YearsListBean, it extends BaseExtBean rather
         * than implementing Serializable directly.
         */
        public static class SeasonsBean extends BaseExtBean {
            /**
             * seasonId : 1007
             * type : 1
             * seasonName : 19-20赛季
             * rounds : [0,38]
             * isCurrent : 1
             * stageNameZh : null
             * stageRes : [{"cupGroup":0,"id":10072,"nameZh":"英超联赛","mode":1,"rounds":[0,38],"groupRes":[{"value":1,"desc":"A"},{"value":2,"desc":"B"},{"value":3,"desc":"C"},{"value":4,"desc":"D"},{"value":5,"desc":"E"},{"value":6,"desc":"F"},{"value":7,"desc":"G"},{"value":8,"desc":"H"},{"value":9,"desc":"I"},{"value":10,"desc":"J"},{"value":11,"desc":"K"},{"value":12,"desc":"L"}]}]
             */

            public int seasonId;
            public int type;
            public String seasonName;
            /**
             * Typed as Object, while StageResBean.rounds holds the same [0,38] sample shape as
             * List<Integer>. Code reading this field must check its runtime type before casting;
             * the stage's field needs no cast.
             */
            public Object rounds;
            public int isCurrent;
            /**
             * Object and null in the sample, so its runtime type is unknown here. Check for null
             * and use instanceof before casting.
             */
            public Object stageNameZh;
            /**
             * Stages of this season. The sample's single stage has id 10072, the value curStageId
             * carries.
             */
            public List<StageResBean> stageRes;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSeasonName() {
                return seasonName;
            }

            public void setSeasonName(String seasonName) {
                this.seasonName = seasonName;
            }

            public Object getRounds() {
                return rounds;
            }

            public void setRounds(Object rounds) {
                this.rounds = rounds;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }

            public Object getStageNameZh() {
                return stageNameZh;
            }

            public void setStageNameZh(Object stageNameZh) {
                this.stageNameZh = stageNameZh;
            }

            public List<StageResBean> getStageRes() {
                return stageRes;
            }

            public void setStageRes(List<StageResBean> stageRes) {
                this.stageRes = stageRes;
            }

            /**
             * One stage of a season, with its round values and lettered groups.
             */
            public static class StageResBean extends BaseExtBean {
                /**
                 * cupGroup : 0
                 * id : 10072
                 * nameZh : 英超联赛
                 * mode : 1
                 * rounds : [0,38]
                 * groupRes : [{"value":1,"desc":"A"},{"value":2,"desc":"B"},{"value":3,"desc":"C"},{"value":4,"desc":"D"},{"value":5,"desc":"E"},{"value":6,"desc":"F"},{"value":7,"desc":"G"},{"value":8,"desc":"H"},{"value":9,"desc":"I"},{"value":10,"desc":"J"},{"value":11,"desc":"K"},{"value":12,"desc":"L"}]
                 */


                public int id;
                public String nameZh;
                /**
                 * An int that is 1 in the sample; no values are defined or checked here.
                 */
                public int mode;
                /**
                 * Boxed Integer elements, so a null element throws NullPointerException when
                 * unboxed into an int. The sample holds two entries, 0 then 38.
                 */
                public List<Integer> rounds;
                /**
                 * The sample pairs values 1 to 12 with desc letters A to L in order, so value 3
                 * maps to "C". Nothing here derives desc from value; both are taken as given.
                 */
                public List<GroupResBean> groupRes;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public List<Integer> getRounds() {
                    return rounds;
                }

                public void setRounds(List<Integer> rounds) {
                    this.rounds = rounds;
                }

                public List<GroupResBean> getGroupRes() {
                    return groupRes;
                }

                public void setGroupRes(List<GroupResBean> groupRes) {
                    this.groupRes = groupRes;
                }

                /**
                 * A value and label pair held as given. Duplicate values are not rejected.
                 */
                public static class GroupResBean extends BaseExtBean{
                    /**
                     * value : 1
                     * desc : A
                     */

                    public int value;
                    public String desc;

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }
                }
            }
        }
    }
}
