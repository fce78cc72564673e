/*
 * Holds a response with an int code and a DataBean that pairs a home side and an away side: for
 * each side an id, a name, a row list, a totals record and a list of TeamMatchBean entries, plus a
 * vs list shared by both. The row classes AwayListBean, HomeListBean and VsBean carry the same
 * sixteen field names, and the two totals classes carry the same eight. Each is its own type,
 * though, so code handling rows must be written per type or copy values across. No method computes
 * anything; every accessor passes values through unchanged.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import com.branezo.liveapp.score.TeamMatchBean;
import java.util.List;

public class BBHistoryRes {

    /**
     * Primitive, so it reads 0 when never set and cannot be told apart from a code of 0 that was
     * set; nothing here defines which codes mean success.
     */
    public int code;
    /**
     * Null until set, so getData().getHomeTeamName() on an unset response throws
     * NullPointerException.
     */
    public BBHistoryRes.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BBHistoryRes.DataBean getData() {
        return data;
    }

    public void setData(BBHistoryRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * awayFuture and homeFuture use TeamMatchBean from another package, while the other lists
         * use types nested here.
         */
        public List<TeamMatchBean> awayFuture;
        public List<BBHistoryRes.DataBean.AwayListBean> awayList;
        /**
         * Team ids are primitive long and read 0 when unset, while names are String and read null;
         * nothing here checks that awayTeamId matches the awayTeamId inside any row of awayList.
         */
        public long awayTeamId;
        public String awayTeamName;
        public BBHistoryRes.DataBean.AwayTotalBean awayTotal;
        public List<TeamMatchBean> homeFuture;
        public List<BBHistoryRes.DataBean.HomeListBean> homeList;
        public long homeTeamId;
        public String homeTeamName;
        public BBHistoryRes.DataBean.HomeTotalBean homeTotal;
        /**
         * vs uses VsBean, which differs from the two side row types only in holding bigPlate and
         * concedeBall as primitive double.
         */
        public List<BBHistoryRes.DataBean.VsBean> vs;

        /**
         * Every list getter returns the stored list itself, not a copy: sorting or clearing the
         * result changes this DataBean, and an unset field comes back null rather than empty.
         */
        public List<TeamMatchBean> getAwayFuture() {
            return awayFuture;
        }

        public void setAwayFuture(List<TeamMatchBean> awayFuture) {
            this.awayFuture = awayFuture;
        }

        public List<BBHistoryRes.DataBean.AwayListBean> getAwayList() {
            return awayList;
        }

        public void setAwayList(List<BBHistoryRes.DataBean.AwayListBean> awayList) {
            this.awayList = awayList;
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

        public BBHistoryRes.DataBean.AwayTotalBean getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(BBHistoryRes.DataBean.AwayTotalBean awayTotal) {
            this.awayTotal = awayTotal;
        }

        public List<TeamMatchBean> getHomeFuture() {
            return homeFuture;
        }

        public void setHomeFuture(List<TeamMatchBean> homeFuture) {
            this.homeFuture = homeFuture;
        }

        public List<BBHistoryRes.DataBean.HomeListBean> getHomeList() {
            return homeList;
        }

        public void setHomeList(List<BBHistoryRes.DataBean.HomeListBean> homeList) {
            this.homeList = homeList;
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

        public BBHistoryRes.DataBean.HomeTotalBean getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(BBHistoryRes.DataBean.HomeTotalBean homeTotal) {
            this.homeTotal = homeTotal;
        }

        public List<BBHistoryRes.DataBean.VsBean> getVs() {
            return vs;
        }

        public void setVs(List<BBHistoryRes.DataBean.VsBean> vs) {
            this.vs = vs;
        }

        public static class AwayListBean {

            /**
             * The flags, bs and winOrLose are boxed Integer and read null when unset, so int r =
             * getWinOrLose() throws NullPointerException on a row where winOrLose was never set.
             */
            public Integer awayFlag;
            /**
             * Scores, half scores included, are kept as String, so comparing two scores needs
             * parsing, since "10".compareTo("9") is negative.
             */
            public String awayHalfScore;
            public String awayScore;
            /**
             * Ids are primitive long, unlike the boxed flags, so a missing id reads 0 rather than
             * null.
             */
            public long awayTeamId;
            public String awayTeamName;
            /**
             * bigPlate and concedeBall are boxed Double and read null when unset, whereas VsBean
             * holds the same names as primitive double reading 0.0. Copying a VsBean value into
             * this field boxes it, but copying from this field into a VsBean unboxes it and throws
             * on null.
             */
            public Double bigPlate;
            public Integer bs;
            public Double concedeBall;
            public String eventName;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            public long homeTeamId;
            public String homeTeamName;
            /**
             * matchTime is an unparsed String, so ordering rows by it orders text, which matches
             * time order only if every value uses one fixed-width format.
             */
            public String matchTime;
            public Integer winOrLose;

            /**
             * Boxed getters return the value as stored and can return null, so use equals or a
             * null check before unboxing.
             */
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

            public Double getBigPlate() {
                return bigPlate;
            }

            public void setBigPlate(Double bigPlate) {
                this.bigPlate = bigPlate;
            }

            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            public Double getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(Double concedeBall) {
                this.concedeBall = concedeBall;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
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

        public static class AwayTotalBean {

            /**
             * The rates and averages are String while count, win and lose are int, and nothing
             * here derives one from the other: with count 10 and win 6, winRate keeps whatever was
             * last set and is not recomputed.
             */
            public String asiaWinRate;
            public String avgLoss;
            public String avgScore;
            public String bigRate;
            /**
             * Nothing keeps win plus lose at or below count: setWin(8) with count 5 is accepted.
             */
            public int count;
            public int lose;
            public int win;
            public String winRate;

            public String getAsiaWinRate() {
                return asiaWinRate;
            }

            public void setAsiaWinRate(String asiaWinRate) {
                this.asiaWinRate = asiaWinRate;
            }

            public String getAvgLoss() {
                return avgLoss;
            }

            public void setAvgLoss(String avgLoss) {
                this.avgLoss = avgLoss;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getBigRate() {
                return bigRate;
            }

            public void setBigRate(String bigRate) {
                this.bigRate = bigRate;
            }

            /**
             * Returns 0 for an unset total, so win / getCount() in int arithmetic then throws
             * ArithmeticException; check for zero before dividing.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }
        }

        /**
         * Same sixteen fields and types as AwayListBean, field for field, but a separate class, so
         * a field changed in one is not changed in the other.
         */
        public static class HomeListBean {

            /**
             * As in AwayListBean, these Integer fields read null when unset and throw
             * NullPointerException if unboxed to int.
             */
            public Integer awayFlag;
            public String awayHalfScore;
            public String awayScore;
            public long awayTeamId;
            public String awayTeamName;
            /**
             * bigPlate and concedeBall are boxed Double here too, so a null check must come before
             * any arithmetic on them.
             */
            public Double bigPlate;
            public Integer bs;
            public Double concedeBall;
            public String eventName;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            /**
             * This per-row homeTeamId is independent of DataBean.homeTeamId, and no code here
             * checks that the two agree.
             */
            public long homeTeamId;
            public String homeTeamName;
            public String matchTime;
            public Integer winOrLose;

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

            public Double getBigPlate() {
                return bigPlate;
            }

            public void setBigPlate(Double bigPlate) {
                this.bigPlate = bigPlate;
            }

            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            public Double getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(Double concedeBall) {
                this.concedeBall = concedeBall;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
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
         * Same eight fields as AwayTotalBean but a separate type, so the results of getHomeTotal
         * and getAwayTotal cannot share one variable without a common type.
         */
        public static class HomeTotalBean {

            public String asiaWinRate;
            public String avgLoss;
            public String avgScore;
            public String bigRate;
            /**
             * count, lose and win read 0 when unset, while the four String rates read null.
             */
            public int count;
            public int lose;
            public int win;
            public String winRate;

            public String getAsiaWinRate() {
                return asiaWinRate;
            }

            public void setAsiaWinRate(String asiaWinRate) {
                this.asiaWinRate = asiaWinRate;
            }

            public String getAvgLoss() {
                return avgLoss;
            }

            public void setAvgLoss(String avgLoss) {
                this.avgLoss = avgLoss;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getBigRate() {
                return bigRate;
            }

            public void setBigRate(String bigRate) {
                this.bigRate = bigRate;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }
        }

        /**
         * Differs from the two side row types only in bigPlate and concedeBall being primitive
         * double; every other field matches in name and type.
         */
        public static class VsBean {

            public Integer awayFlag;
            public String awayHalfScore;
            public String awayScore;
            public long awayTeamId;
            public String awayTeamName;
            /**
             * Primitive, so an unset value reads 0.0, cannot be told apart from a real 0.0, and
             * getBigPlate never returns null.
             */
            public double bigPlate;
            /**
             * bs stays a boxed Integer here, so it can be null even though the two double fields
             * cannot.
             */
            public Integer bs;
            /**
             * Like bigPlate, concedeBall reads 0.0 when unset and is never null.
             */
            public double concedeBall;
            public String eventName;
            public Integer homeFlag;
            public String homeHalfScore;
            public String homeScore;
            public long homeTeamId;
            public String homeTeamName;
            public String matchTime;
            public Integer winOrLose;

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
             * Assigning this result to the Double bigPlate of an AwayListBean boxes it, so an
             * unset VsBean passes on a non-null 0.0 rather than null.
             */
            public double getBigPlate() {
                return bigPlate;
            }

            public void setBigPlate(double bigPlate) {
                this.bigPlate = bigPlate;
            }

            public Integer getBs() {
                return bs;
            }

            public void setBs(Integer bs) {
                this.bs = bs;
            }

            public double getConcedeBall() {
                return concedeBall;
            }

            public void setConcedeBall(double concedeBall) {
                this.concedeBall = concedeBall;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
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
             * winOrLose stays a boxed Integer in VsBean as well, so unboxing an unset one throws
             * NullPointerException.
             */
            public Integer getWinOrLose() {
                return winOrLose;
            }

            public void setWinOrLose(Integer winOrLose) {
                this.winOrLose = winOrLose;
            }
        }
    }
}
