/*
 * Holds a match-history payload: a numeric code plus a data object carrying three lists of match
 * rows (away, home, vs) and two summary records. Every type is a plain holder with public fields
 * and get/set pairs; nothing is computed, validated or copied, so setters keep the caller's
 * references and getters return them unchanged. The nested classes are static, so each can be
 * built without an outer instance. The three row types share all field names but no supertype, and
 * VsBean types two of those fields differently, so code walking all three lists must handle each
 * type on its own.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

public class HistoryRes {

    /**
     * Primitive int, so a code never set reads as 0; nothing here gives any value a meaning, and
     * data is stored whether or not code is set.
     */
    public int code;
    /**
     * Null on a new instance, so callers must check it before reading any list or summary.
     */
    public HistoryRes.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HistoryRes.DataBean getData() {
        return data;
    }

    public void setData(HistoryRes.DataBean data) {
        this.data = data;
    }

    /**
     * Each of the five parts is null until set, and a set list may still be empty, so null and
     * empty are separate cases for readers.
     */
    public static class DataBean {

        /**
         * Each list has its own element type even where the fields match, so one List type cannot
         * hold rows from more than one of them without a cast or wrapper.
         */
        public List<HistoryRes.DataBean.AwayBean> away;
        public List<HistoryRes.DataBean.HomeBean> home;
        /**
         * The two summaries have identical fields but distinct classes, so neither object can be
         * assigned to the other's field.
         */
        public HistoryRes.DataBean.StatAwayInfoBean statAwayInfo;
        public HistoryRes.DataBean.StatHomeInfoBean statHomeInfo;
        public List<HistoryRes.DataBean.VsBean> vs;

        /**
         * Returns the stored list reference, so changes made through it show up in this object and
         * in anyone else holding the same list.
         */
        public List<HistoryRes.DataBean.AwayBean> getAway() {
            return away;
        }

        /**
         * Keeps the given list as is, including null; later changes the caller makes to that list
         * remain visible here.
         */
        public void setAway(List<HistoryRes.DataBean.AwayBean> away) {
            this.away = away;
        }

        public List<HistoryRes.DataBean.HomeBean> getHome() {
            return home;
        }

        public void setHome(List<HistoryRes.DataBean.HomeBean> home) {
            this.home = home;
        }

        public HistoryRes.DataBean.StatAwayInfoBean getStatAwayInfo() {
            return statAwayInfo;
        }

        public void setStatAwayInfo(HistoryRes.DataBean.StatAwayInfoBean statAwayInfo) {
            this.statAwayInfo = statAwayInfo;
        }

        public HistoryRes.DataBean.StatHomeInfoBean getStatHomeInfo() {
            return statHomeInfo;
        }

        public void setStatHomeInfo(HistoryRes.DataBean.StatHomeInfoBean statHomeInfo) {
            this.statHomeInfo = statHomeInfo;
        }

        /**
         * Like the other list getters, returns the live list or null, never a copy.
         */
        public List<HistoryRes.DataBean.VsBean> getVs() {
            return vs;
        }

        public void setVs(List<HistoryRes.DataBean.VsBean> vs) {
            this.vs = vs;
        }

        /**
         * Element type of the away list. Its fields match HomeBean name for name and type for
         * type, yet the classes are unrelated, so a field added to one does not appear in the
         * other.
         */
        public static class AwayBean {

            /**
             * Primitive corner counts read 0 when unset, while the flags beside them are boxed
             * Integer and read null.
             */
            public int awayCorner;
            public Integer awayFlag;
            /**
             * Both score fields are Strings; Integer.parseInt throws NumberFormatException on null
             * or non-numeric text, so check them before doing arithmetic.
             */
            public String awayHalfScore;
            public String awayScore;
            public long awayTeamId;
            public String awayTeamName;
            /**
             * Here bigOrSmall and concedeBall are int, whereas VsBean holds both as String and
             * HistoryEntity holds bigOrSmall as String, so copying between these types needs an
             * explicit conversion.
             */
            public int bigOrSmall;
            /**
             * bs is a boxed Integer beside the int bigOrSmall; the two are set independently, and
             * bs can be null while bigOrSmall defaults to 0.
             */
            public Integer bs;
            public int concedeBall;
            public int homeCorner;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            public long homeTeamId;
            public String homeTeamName;
            /**
             * Kept as unparsed text; sorting rows by it compares strings, which matches time order
             * only when every value uses the same fixed-width format.
             */
            public String matchTime;
            /**
             * Boxed, so null stays apart from 0; unboxing a null into an int throws
             * NullPointerException.
             */
            public Integer winOrLose;

            public int getAwayCorner() {
                return awayCorner;
            }

            public void setAwayCorner(int awayCorner) {
                this.awayCorner = awayCorner;
            }

            public Integer getAwayFlag() {
                return awayFlag;
            }

            public void setAwayFlag(Integer awayFlag) {
                this.awayFlag = awayFlag;
            }

            public String getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(String awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public long getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(long awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            /**
             * Returns 0 when never set, with no way to tell that from a stored 0.
             */
            public int getBigOrSmall() {
                return bigOrSmall;
            }

            public void setBigOrSmall(int bigOrSmall) {
                this.bigOrSmall = bigOrSmall;
            }

            /**
             * May return null, unlike getBigOrSmall.
             */
            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            public int getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(int concedeBall) {
                this.concedeBall = concedeBall;
            }

            public int getHomeCorner() {
                return homeCorner;
            }

            public void setHomeCorner(int homeCorner) {
                this.homeCorner = homeCorner;
            }

            public Integer getHomeFlag() {
                return homeFlag;
            }

            public void setHomeFlag(Integer homeFlag) {
                this.homeFlag = homeFlag;
            }

            public String getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(String homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public long getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(long homeTeamId) {
                this.homeTeamId = homeTeamId;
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

            /**
             * May return null; check for null before unboxing or compare with equals.
             */
            public Integer getWinOrLose() {
                return winOrLose;
            }

            public void setWinOrLose(Integer winOrLose) {
                this.winOrLose = winOrLose;
            }
        }

        /**
         * Element type of the home list, with the same fields and types as AwayBean.
         */
        public static class HomeBean {

            public int awayCorner;
            public Integer awayFlag;
            public String awayHalfScore;
            public String awayScore;
            public long awayTeamId;
            public String awayTeamName;
            /**
             * As in AwayBean, bigOrSmall and concedeBall are int here but String in VsBean.
             */
            public int bigOrSmall;
            public Integer bs;
            public int concedeBall;
            public int homeCorner;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            public long homeTeamId;
            public String homeTeamName;
            public String matchTime;
            /**
             * Boxed like the flags and bs, so it is null when absent.
             */
            public Integer winOrLose;

            public int getAwayCorner() {
                return awayCorner;
            }

            public void setAwayCorner(int awayCorner) {
                this.awayCorner = awayCorner;
            }

            public Integer getAwayFlag() {
                return awayFlag;
            }

            public void setAwayFlag(Integer awayFlag) {
                this.awayFlag = awayFlag;
            }

            public String getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(String awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public long getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(long awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public int getBigOrSmall() {
                return bigOrSmall;
            }

            public void setBigOrSmall(int bigOrSmall) {
                this.bigOrSmall = bigOrSmall;
            }

            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            public int getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(int concedeBall) {
                this.concedeBall = concedeBall;
            }

            public int getHomeCorner() {
                return homeCorner;
            }

            public void setHomeCorner(int homeCorner) {
                this.homeCorner = homeCorner;
            }

            public Integer getHomeFlag() {
                return homeFlag;
            }

            public void setHomeFlag(Integer homeFlag) {
                this.homeFlag = homeFlag;
            }

            public String getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(String homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public long getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(long homeTeamId) {
                this.homeTeamId = homeTeamId;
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

            public Integer getWinOrLose() {
                return winOrLose;
            }

            public void setWinOrLose(Integer winOrLose) {
                this.winOrLose = winOrLose;
            }
        }

        /**
         * Type of statAwayInfo. The counts count, win, flat and lose are int, while bigBall,
         * csRate, goalsAllowed, goalsScored and winPlate are String, so those five must be parsed
         * before any numeric use.
         */
        public static class StatAwayInfoBean {

            public String bigBall;
            /**
             * Nothing ties count to the other ints: win 3, flat 1 and lose 2 sum to 6, but count
             * may hold any value, so a reader must not assume count equals win + flat + lose.
             */
            public int count;
            public String csRate;
            public int flat;
            /**
             * Held as text, so a goal difference such as 5 scored minus 3 allowed needs both
             * parsed to int first; parsing fails on null.
             */
            public String goalsAllowed;
            public String goalsScored;
            public int lose;
            /**
             * Not tied to the outer rows' team ids; it reads 0 until set.
             */
            public long teamId;
            public String teamName;
            public int win;
            public String winPlate;

            public String getBigBall() {
                return bigBall;
            }

            public void setBigBall(String bigBall) {
                this.bigBall = bigBall;
            }

            /**
             * Returns 0 when unset, so dividing win by it as a rate needs a zero check first, and
             * int division truncates, e.g. 3 / 6 gives 0 unless cast to double.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCsRate() {
                return csRate;
            }

            public void setCsRate(String csRate) {
                this.csRate = csRate;
            }

            public int getFlat() {
                return flat;
            }

            public void setFlat(int flat) {
                this.flat = flat;
            }

            public String getGoalsAllowed() {
                return goalsAllowed;
            }

            public void setGoalsAllowed(String goalsAllowed) {
                this.goalsAllowed = goalsAllowed;
            }

            public String getGoalsScored() {
                return goalsScored;
            }

            public void setGoalsScored(String goalsScored) {
                this.goalsScored = goalsScored;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public long getTeamId() {
                return teamId;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public String getWinPlate() {
                return winPlate;
            }

            public void setWinPlate(String winPlate) {
                this.winPlate = winPlate;
            }
        }

        /**
         * Type of statHomeInfo; same fields and types as StatAwayInfoBean but an unrelated class,
         * so shared display code needs an overload or a mapping for each.
         */
        public static class StatHomeInfoBean {

            public String bigBall;
            /**
             * As in StatAwayInfoBean, count is stored independently and is not checked against
             * win, flat and lose.
             */
            public int count;
            public String csRate;
            public int flat;
            public String goalsAllowed;
            public String goalsScored;
            public int lose;
            public long teamId;
            public String teamName;
            public int win;
            public String winPlate;

            public String getBigBall() {
                return bigBall;
            }

            public void setBigBall(String bigBall) {
                this.bigBall = bigBall;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCsRate() {
                return csRate;
            }

            public void setCsRate(String csRate) {
                this.csRate = csRate;
            }

            public int getFlat() {
                return flat;
            }

            public void setFlat(int flat) {
                this.flat = flat;
            }

            public String getGoalsAllowed() {
                return goalsAllowed;
            }

            public void setGoalsAllowed(String goalsAllowed) {
                this.goalsAllowed = goalsAllowed;
            }

            public String getGoalsScored() {
                return goalsScored;
            }

            public void setGoalsScored(String goalsScored) {
                this.goalsScored = goalsScored;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public long getTeamId() {
                return teamId;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public String getWinPlate() {
                return winPlate;
            }

            public void setWinPlate(String winPlate) {
                this.winPlate = winPlate;
            }
        }

        /**
         * Element type of the vs list. Unlike AwayBean and HomeBean it holds bigOrSmall and
         * concedeBall as String, so a value of 1 there is the text "1", and comparing it with an
         * int needs Integer.parseInt or String.valueOf.
         */
        public static class VsBean {

            /**
             * Corner counts stay int as in the other row types, so unset reads 0.
             */
            public int awayCorner;
            public Integer awayFlag;
            public String awayHalfScore;
            public String awayScore;
            public long awayTeamId;
            public String awayTeamName;
            /**
             * A String here, so values must be compared with equals rather than ==.
             */
            public String bigOrSmall;
            public Integer bs;
            /**
             * String where AwayBean and HomeBean use int, so null is possible here while those
             * default to 0.
             */
            public String concedeBall;
            public int homeCorner;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            public long homeTeamId;
            public String homeTeamName;
            public String matchTime;
            /**
             * Boxed Integer as in the other row types, so it is null when absent.
             */
            public Integer winOrLose;

            public int getAwayCorner() {
                return awayCorner;
            }

            public void setAwayCorner(int awayCorner) {
                this.awayCorner = awayCorner;
            }

            public Integer getAwayFlag() {
                return awayFlag;
            }

            public void setAwayFlag(Integer awayFlag) {
                this.awayFlag = awayFlag;
            }

            public String getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(String awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public long getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(long awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getBigOrSmall() {
                return bigOrSmall;
            }

            public void setBigOrSmall(String bigOrSmall) {
                this.bigOrSmall = bigOrSmall;
            }

            /**
             * May return null, unlike the int corner getters.
             */
            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            /**
             * Returns text or null; it cannot be passed where the int from AwayBean or HomeBean is
             * expected without parsing.
             */
            public String getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(String concedeBall) {
                this.concedeBall = concedeBall;
            }

            public int getHomeCorner() {
                return homeCorner;
            }

            public void setHomeCorner(int homeCorner) {
                this.homeCorner = homeCorner;
            }

            public Integer getHomeFlag() {
                return homeFlag;
            }

            public void setHomeFlag(Integer homeFlag) {
                this.homeFlag = homeFlag;
            }

            public String getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(String homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            /**
             * Primitive, so an unset id returns 0.
             */
            public long getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(long homeTeamId) {
                this.homeTeamId = homeTeamId;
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

            /**
             * May return null; when comparing it to a number, check for null first or use equals,
             * because == on two Integer objects compares references outside the small cached range
             * of -128 to 127.
             */
            public Integer getWinOrLose() {
                return winOrLose;
            }

            /**
             * Accepts null, which clears any stored result.
             */
            public void setWinOrLose(Integer winOrLose) {
                this.winOrLose = winOrLose;
            }
        }
    }
}
