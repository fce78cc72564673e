/*
 * Holds a live basketball match payload. One data object has, for each side, a team header (name,
 * short name, logo and shot counts), a list of per-player statistic rows and a team total row. It
 * also has a list of paired best players and one trend object of four Integer lists. Each nested
 * class is a plain holder: public fields and accessors reach the same storage, and nothing is
 * computed, cross-checked or defaulted beyond Java's 0 for int and null for references. Readers
 * must therefore guard every reference and every ratio themselves.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

public class BBLiveImdlRes {

    /**
     * data stays null until set; a chain such as getData().getHome() needs a null check at each
     * level.
     */
    public BBLiveImdlRes.DataBean data;

    public BBLiveImdlRes.DataBean getData() {
        return data;
    }

    public void setData(BBLiveImdlRes.DataBean data) {
        this.data = data;
    }

    /**
     * Home and away each get three fields: a header bean, a player list and a total bean; the
     * header types differ by side, while the list and total types are shared.
     */
    public static class DataBean {

        /**
         * Away header; null until set, and separate from awayTotal, which holds box-score counts.
         */
        public BBLiveImdlRes.DataBean.AwayBean away;
        /**
         * Player rows for the away side; the list is held by reference and may be null or empty,
         * so loops must handle both.
         */
        public List<BBLiveImdlRes.DataBean.PlayerStatistics> awayList;
        public BBLiveImdlRes.DataBean.TotalBean awayTotal;
        /**
         * Each entry pairs one home player with one away player under a single type code; nothing
         * here enforces a unique type per entry.
         */
        public List<BBLiveImdlRes.DataBean.BestPlayersBean> bestPlayers;
        /**
         * Home header; its type is HomeBean, distinct from AwayBean although the fields match.
         */
        public BBLiveImdlRes.DataBean.HomeBean home;
        /**
         * Player rows for the home side, with the same element type and the same null and empty
         * cases as awayList.
         */
        public List<BBLiveImdlRes.DataBean.PlayerStatistics> homeList;
        /**
         * homeTotal and awayTotal share TotalBean, so code written for one side applies to the
         * other unchanged.
         */
        public BBLiveImdlRes.DataBean.TotalBean homeTotal;
        /**
         * Trend data under the field name trendRes, whose type is MatchTrendBean; its accessor
         * pair follows the field name, getTrendRes and setTrendRes.
         */
        public BBLiveImdlRes.DataBean.MatchTrendBean trendRes;

        public BBLiveImdlRes.DataBean.AwayBean getAway() {
            return away;
        }

        public void setAway(BBLiveImdlRes.DataBean.AwayBean away) {
            this.away = away;
        }

        /**
         * Returns the live list reference, so edits by the caller show in this bean.
         */
        public List<BBLiveImdlRes.DataBean.PlayerStatistics> getAwayList() {
            return awayList;
        }

        /**
         * Keeps the caller's list itself; a later change to that list is seen here too.
         */
        public void setAwayList(List<BBLiveImdlRes.DataBean.PlayerStatistics> awayList) {
            this.awayList = awayList;
        }

        public BBLiveImdlRes.DataBean.TotalBean getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(BBLiveImdlRes.DataBean.TotalBean awayTotal) {
            this.awayTotal = awayTotal;
        }

        /**
         * Returns the stored list itself; the order of entries is whatever was set.
         */
        public List<BBLiveImdlRes.DataBean.BestPlayersBean> getBestPlayers() {
            return bestPlayers;
        }

        public void setBestPlayers(List<BBLiveImdlRes.DataBean.BestPlayersBean> bestPlayers) {
            this.bestPlayers = bestPlayers;
        }

        public BBLiveImdlRes.DataBean.HomeBean getHome() {
            return home;
        }

        public void setHome(BBLiveImdlRes.DataBean.HomeBean home) {
            this.home = home;
        }

        public List<BBLiveImdlRes.DataBean.PlayerStatistics> getHomeList() {
            return homeList;
        }

        public void setHomeList(List<BBLiveImdlRes.DataBean.PlayerStatistics> homeList) {
            this.homeList = homeList;
        }

        public BBLiveImdlRes.DataBean.TotalBean getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(BBLiveImdlRes.DataBean.TotalBean homeTotal) {
            this.homeTotal = homeTotal;
        }

        public BBLiveImdlRes.DataBean.MatchTrendBean getTrendRes() {
            return trendRes;
        }

        public void setTrendRes(BBLiveImdlRes.DataBean.MatchTrendBean trendRes) {
            this.trendRes = trendRes;
        }

        /**
         * Header for the away team; its fields match HomeBean one for one, but the two are
         * separate classes and are not assignable to each other.
         */
        public static class AwayBean {

            /**
             * freeThrow, threePoint and twoPoint are ints defaulting to 0, so an unset count reads
             * as a real 0.
             */
            public int freeThrow;
            public String logo;
            public String nameZh;
            /**
             * remainPause and totalFoul are strings even though they look countable; converting
             * them needs Integer.parseInt, which throws on null or non-numeric text.
             */
            public String remainPause;
            /**
             * shortNameZh and nameZh are independent; neither falls back to the other when one is
             * null.
             */
            public String shortNameZh;
            public int threePoint;
            public String totalFoul;
            public int twoPoint;

            /**
             * Returns the count as stored; 0 if never set.
             */
            public int getFreeThrow() {
                return freeThrow;
            }

            public void setFreeThrow(int freeThrow) {
                this.freeThrow = freeThrow;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getRemainPause() {
                return remainPause;
            }

            public void setRemainPause(String remainPause) {
                this.remainPause = remainPause;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public int getThreePoint() {
                return threePoint;
            }

            public void setThreePoint(int threePoint) {
                this.threePoint = threePoint;
            }

            public String getTotalFoul() {
                return totalFoul;
            }

            public void setTotalFoul(String totalFoul) {
                this.totalFoul = totalFoul;
            }

            public int getTwoPoint() {
                return twoPoint;
            }

            public void setTwoPoint(int twoPoint) {
                this.twoPoint = twoPoint;
            }
        }

        /**
         * Pairs a home player and an away player for one type code, each side with a logo, name,
         * number string and int value.
         */
        public static class BestPlayersBean {

            public String awayPlayerLogo;
            public String awayPlayerName;
            /**
             * Player numbers are strings, so "07" and "7" stay distinct and sort as text, with
             * "10" before "9".
             */
            public String awayPlayerNumber;
            /**
             * awayValue and homeValue are plain ints; comparing them, e.g. 25 against 18, is left
             * to the reader, and an unset pair reads as a 0 to 0 tie.
             */
            public int awayValue;
            public String homePlayerLogo;
            public String homePlayerName;
            public String homePlayerNumber;
            public int homeValue;
            /**
             * type is an int code with no meaning fixed here; the bean stores any value given.
             */
            public int type;

            public String getAwayPlayerLogo() {
                return awayPlayerLogo;
            }

            public void setAwayPlayerLogo(String awayPlayerLogo) {
                this.awayPlayerLogo = awayPlayerLogo;
            }

            public String getAwayPlayerName() {
                return awayPlayerName;
            }

            public void setAwayPlayerName(String awayPlayerName) {
                this.awayPlayerName = awayPlayerName;
            }

            public String getAwayPlayerNumber() {
                return awayPlayerNumber;
            }

            public void setAwayPlayerNumber(String awayPlayerNumber) {
                this.awayPlayerNumber = awayPlayerNumber;
            }

            public int getAwayValue() {
                return awayValue;
            }

            public void setAwayValue(int awayValue) {
                this.awayValue = awayValue;
            }

            public String getHomePlayerLogo() {
                return homePlayerLogo;
            }

            public void setHomePlayerLogo(String homePlayerLogo) {
                this.homePlayerLogo = homePlayerLogo;
            }

            public String getHomePlayerName() {
                return homePlayerName;
            }

            public void setHomePlayerName(String homePlayerName) {
                this.homePlayerName = homePlayerName;
            }

            public String getHomePlayerNumber() {
                return homePlayerNumber;
            }

            public void setHomePlayerNumber(String homePlayerNumber) {
                this.homePlayerNumber = homePlayerNumber;
            }

            public int getHomeValue() {
                return homeValue;
            }

            public void setHomeValue(int homeValue) {
                this.homeValue = homeValue;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Header for the home team, mirroring AwayBean; a field added to one class has to be added
         * to the other to keep the sides alike.
         */
        public static class HomeBean {

            public int freeThrow;
            public String logo;
            public String nameZh;
            public String remainPause;
            public String shortNameZh;
            public int threePoint;
            /**
             * As on the away side, totalFoul is text, so summing two headers needs parsing first.
             */
            public String totalFoul;
            public int twoPoint;

            public int getFreeThrow() {
                return freeThrow;
            }

            public void setFreeThrow(int freeThrow) {
                this.freeThrow = freeThrow;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getRemainPause() {
                return remainPause;
            }

            public void setRemainPause(String remainPause) {
                this.remainPause = remainPause;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public int getThreePoint() {
                return threePoint;
            }

            public void setThreePoint(int threePoint) {
                this.threePoint = threePoint;
            }

            public String getTotalFoul() {
                return totalFoul;
            }

            public void setTotalFoul(String totalFoul) {
                this.totalFoul = totalFoul;
            }

            public int getTwoPoint() {
                return twoPoint;
            }

            public void setTwoPoint(int twoPoint) {
                this.twoPoint = twoPoint;
            }
        }

        /**
         * Trend data: three int scalars plus one Integer list for each of four segments, first
         * through fourth.
         */
        public static class MatchTrendBean {

            /**
             * count, max and per are independent ints; nothing ties count to the length of any
             * list, or max to their largest value.
             */
            public int count;
            /**
             * Each list may be null, empty or of any length, and may hold null elements that throw
             * NullPointerException when unboxed to int.
             */
            public List<Integer> first;
            public List<Integer> fourth;
            /**
             * Scaling a point against max, e.g. 30 * 100 / 60 = 50, must first rule out a max of
             * 0, since int division by zero throws ArithmeticException.
             */
            public int max;
            public int per;
            public List<Integer> second;
            public List<Integer> third;

            /**
             * Returns count as stored, not a list length.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the first list directly; index lookups must check its size, since get(3) on
             * a list of 3 throws IndexOutOfBoundsException.
             */
            public List<Integer> getFirst() {
                return first;
            }

            public void setFirst(List<Integer> first) {
                this.first = first;
            }

            public List<Integer> getFourth() {
                return fourth;
            }

            public void setFourth(List<Integer> fourth) {
                this.fourth = fourth;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getPer() {
                return per;
            }

            public void setPer(int per) {
                this.per = per;
            }

            public List<Integer> getSecond() {
                return second;
            }

            public void setSecond(List<Integer> second) {
                this.second = second;
            }

            public List<Integer> getThird() {
                return third;
            }

            public void setThird(List<Integer> third) {
                this.third = third;
            }
        }

        /**
         * One player's box-score row: scored/total shot pairs, counts for rebounds, assists,
         * steals, blocks, turnovers and fouls, a duration, identity fields and a set of int flags.
         */
        public static class PlayerStatistics {

            public int assists;
            public int blocks;
            public int defensiveRebounds;
            /**
             * duration is an int with no unit fixed in this class.
             */
            public int duration;
            /**
             * Scored and total counts are separate ints, and nothing checks that scored is at most
             * total; a rate such as 7 of 15 = 46% needs a guard for a total of 0.
             */
            public int fieldGoalsScored;
            public int fieldGoalsTotal;
            public int freeThrowsScored;
            public int freeThrowsTotal;
            /**
             * isField, isPlay, isSubstitute and isTotal are ints rather than booleans, so a test
             * must pick a value to compare against; all default to 0.
             */
            public int isField;
            /**
             * The isMax_ fields are nine separate int flags; any number of them, or none, may be
             * set on one row, and nothing here keeps them consistent across rows.
             */
            public int isMax_fanGui;
            public int isMax_gaiMao;
            public int isMax_houLanBan;
            public int isMax_qianLanBan;
            public int isMax_qiangDuan;
            public int isMax_score;
            public int isMax_shiWu;
            public int isMax_zhuGong;
            public int isMax_zongLanBan;
            public int isPlay;
            public int isSubstitute;
            public int isTotal;
            /**
             * offensiveRebounds and defensiveRebounds are stored apart from rebounds; setting them
             * to 3 and 5 does not make rebounds 8.
             */
            public int offensiveRebounds;
            public int personFoul;
            /**
             * playerId is an int while playerNumber is a String, so the two cannot be compared
             * without conversion.
             */
            public int playerId;
            public String playerName;
            public String playerNumber;
            /**
             * points is stored as given, not derived from the scored shot counts.
             */
            public int points;
            public int rebounds;
            public int steals;
            public int threePointsScored;
            public int threePointsTotal;
            public int turnovers;

            /**
             * Returns assists as stored; no minimum or maximum is enforced.
             */
            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            /**
             * Returns the scored count; pair it with getFieldGoalsTotal for a rate.
             */
            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            /**
             * Returns the raw int flag; any value that was set comes back unchanged.
             */
            public int getIsField() {
                return isField;
            }

            public void setIsField(int isField) {
                this.isField = isField;
            }

            public int getIsMax_fanGui() {
                return isMax_fanGui;
            }

            public void setIsMax_fanGui(int isMax_fanGui) {
                this.isMax_fanGui = isMax_fanGui;
            }

            public int getIsMax_gaiMao() {
                return isMax_gaiMao;
            }

            public void setIsMax_gaiMao(int isMax_gaiMao) {
                this.isMax_gaiMao = isMax_gaiMao;
            }

            public int getIsMax_houLanBan() {
                return isMax_houLanBan;
            }

            public void setIsMax_houLanBan(int isMax_houLanBan) {
                this.isMax_houLanBan = isMax_houLanBan;
            }

            public int getIsMax_qianLanBan() {
                return isMax_qianLanBan;
            }

            public void setIsMax_qianLanBan(int isMax_qianLanBan) {
                this.isMax_qianLanBan = isMax_qianLanBan;
            }

            public int getIsMax_qiangDuan() {
                return isMax_qiangDuan;
            }

            public void setIsMax_qiangDuan(int isMax_qiangDuan) {
                this.isMax_qiangDuan = isMax_qiangDuan;
            }

            public int getIsMax_score() {
                return isMax_score;
            }

            public void setIsMax_score(int isMax_score) {
                this.isMax_score = isMax_score;
            }

            public int getIsMax_shiWu() {
                return isMax_shiWu;
            }

            public void setIsMax_shiWu(int isMax_shiWu) {
                this.isMax_shiWu = isMax_shiWu;
            }

            public int getIsMax_zhuGong() {
                return isMax_zhuGong;
            }

            public void setIsMax_zhuGong(int isMax_zhuGong) {
                this.isMax_zhuGong = isMax_zhuGong;
            }

            public int getIsMax_zongLanBan() {
                return isMax_zongLanBan;
            }

            public void setIsMax_zongLanBan(int isMax_zongLanBan) {
                this.isMax_zongLanBan = isMax_zongLanBan;
            }

            public int getIsPlay() {
                return isPlay;
            }

            public void setIsPlay(int isPlay) {
                this.isPlay = isPlay;
            }

            public int getIsSubstitute() {
                return isSubstitute;
            }

            public void setIsSubstitute(int isSubstitute) {
                this.isSubstitute = isSubstitute;
            }

            public int getIsTotal() {
                return isTotal;
            }

            public void setIsTotal(int isTotal) {
                this.isTotal = isTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }

            /**
             * Returns playerId; an unset id reads as 0, the same as a real id of 0.
             */
            public int getPlayerId() {
                return playerId;
            }

            public void setPlayerId(int playerId) {
                this.playerId = playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            public void setPlayerName(String playerName) {
                this.playerName = playerName;
            }

            /**
             * Returns the number text, which may be null, so string methods on it need a check.
             */
            public String getPlayerNumber() {
                return playerNumber;
            }

            public void setPlayerNumber(String playerNumber) {
                this.playerNumber = playerNumber;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }
        }

        /**
         * A team total row: the same count fields as PlayerStatistics without identity, duration
         * or flags, plus three rate fields of mixed types.
         */
        public static class TotalBean {

            public int assists;
            public int blocks;
            /**
             * As in the player row, rebounds is not kept equal to offensiveRebounds plus
             * defensiveRebounds.
             */
            public int defensiveRebounds;
            public int fieldGoalsScored;
            public int fieldGoalsTotal;
            public int freeThrowsScored;
            public int freeThrowsTotal;
            public int offensiveRebounds;
            public int personFoul;
            /**
             * points is not the sum of the player rows; a total set here can differ from the sum
             * of the points in homeList.
             */
            public int points;
            public int rebounds;
            public int steals;
            public int threePointsScored;
            public int threePointsTotal;
            /**
             * threeRate and totalRate are strings while throwRate is an int, so each rate must be
             * read with its own conversion.
             */
            public String threeRate;
            /**
             * As an int, throwRate holds whole numbers only; a value like 66.7 can only be stored
             * here after whoever sets it rounds it.
             */
            public int throwRate;
            /**
             * totalRate text may carry any format; Double.parseDouble throws NumberFormatException
             * on text such as "45%".
             */
            public String totalRate;
            public int turnovers;

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            /**
             * Team total count; a field goal rate needs it above 0, e.g. 40 of 80 gives 50%.
             */
            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            /**
             * With 12 scored of 30 total the three-point ratio is 40%, but the class does not
             * compute it; threeRate is stored separately.
             */
            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            /**
             * Returns the string as stored, possibly null.
             */
            public String getThreeRate() {
                return threeRate;
            }

            public void setThreeRate(String threeRate) {
                this.threeRate = threeRate;
            }

            public int getThrowRate() {
                return throwRate;
            }

            /**
             * Takes any int, negative values included; no range is checked.
             */
            public void setThrowRate(int throwRate) {
                this.throwRate = throwRate;
            }

            public String getTotalRate() {
                return totalRate;
            }

            public void setTotalRate(String totalRate) {
                this.totalRate = totalRate;
            }

            /**
             * turnovers defaults to 0, like every int field in this row.
             */
            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }
        }
    }
}
