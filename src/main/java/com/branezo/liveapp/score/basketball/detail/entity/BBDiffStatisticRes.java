/*
 * Holds a home-versus-away statistic payload. A single data object carries, for each side, a team
 * name and logo, a list of lose/sum/win string rows, a TeamPlateBean of boxed Integer values and a
 * TeamSectionBean of averages plus Double lists. Every class is a plain holder whose public fields
 * and accessors address the same storage. Nothing is computed or checked, and nested objects and
 * lists stay null until assigned.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

public class BBDiffStatisticRes {

    /**
     * data is null until set, so callers must check it before reading any team value.
     */
    public BBDiffStatisticRes.DataBean data;

    public BBDiffStatisticRes.DataBean getData() {
        return data;
    }

    public void setData(BBDiffStatisticRes.DataBean data) {
        this.data = data;
    }

    /**
     * Home and away values sit side by side in matching fields; the two diff lists use separate
     * row types, while plate and section share one type per kind.
     */
    public static class DataBean {

        public List<BBDiffStatisticRes.DataBean.AwayDiffBean> awayDiff;
        public BBDiffStatisticRes.TeamPlateBean awayPlate;
        public BBDiffStatisticRes.TeamSectionBean awaySection;
        public String awayTeamLogo;
        public String awayTeamName;
        public List<BBDiffStatisticRes.DataBean.HomeDiffBean> homeDiff;
        public BBDiffStatisticRes.TeamPlateBean homePlate;
        public BBDiffStatisticRes.TeamSectionBean homeSection;
        public String homeTeamLogo;
        public String homeTeamName;

        /**
         * Returns the stored list itself, so additions through it change this bean; it may be
         * null.
         */
        public List<BBDiffStatisticRes.DataBean.AwayDiffBean> getAwayDiff() {
            return awayDiff;
        }

        /**
         * Stores the given reference as it is, null included, with no copy.
         */
        public void setAwayDiff(List<BBDiffStatisticRes.DataBean.AwayDiffBean> awayDiff) {
            this.awayDiff = awayDiff;
        }

        public BBDiffStatisticRes.TeamPlateBean getAwayPlate() {
            return awayPlate;
        }

        public void setAwayPlate(BBDiffStatisticRes.TeamPlateBean awayPlate) {
            this.awayPlate = awayPlate;
        }

        public BBDiffStatisticRes.TeamSectionBean getAwaySection() {
            return awaySection;
        }

        public void setAwaySection(BBDiffStatisticRes.TeamSectionBean awaySection) {
            this.awaySection = awaySection;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public List<BBDiffStatisticRes.DataBean.HomeDiffBean> getHomeDiff() {
            return homeDiff;
        }

        public void setHomeDiff(List<BBDiffStatisticRes.DataBean.HomeDiffBean> homeDiff) {
            this.homeDiff = homeDiff;
        }

        public BBDiffStatisticRes.TeamPlateBean getHomePlate() {
            return homePlate;
        }

        public void setHomePlate(BBDiffStatisticRes.TeamPlateBean homePlate) {
            this.homePlate = homePlate;
        }

        public BBDiffStatisticRes.TeamSectionBean getHomeSection() {
            return homeSection;
        }

        public void setHomeSection(BBDiffStatisticRes.TeamSectionBean homeSection) {
            this.homeSection = homeSection;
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

        /**
         * Row type for awayDiff; it has the same three String fields as HomeDiffBean but is a
         * distinct class, so a row cannot move between the two lists without copying.
         */
        public static class AwayDiffBean {

            /**
             * lose, sum and win are kept as strings, so any arithmetic needs parsing, e.g. "12" to
             * 12, and Integer.parseInt throws on null or non-numeric text.
             */
            public String lose;
            public String sum;
            public String win;

            public String getLose() {
                return lose;
            }

            public void setLose(String lose) {
                this.lose = lose;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }
        }

        /**
         * Row type for homeDiff, with the same structure as AwayDiffBean.
         */
        public static class HomeDiffBean {

            public String lose;
            public String sum;
            public String win;

            public String getLose() {
                return lose;
            }

            public void setLose(String lose) {
                this.lose = lose;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }
        }
    }

    /**
     * Shared by homePlate and awayPlate; its Integer fields are boxed, so an unset value is null,
     * not 0.
     */
    public static class TeamPlateBean {

        /**
         * Auto-unboxing a null here into an int, e.g. int b = plate.big, throws
         * NullPointerException, so check for null first.
         */
        public Integer big;
        public Integer bsRate;
        public Integer csLose;
        public Integer csRate;
        public Integer csWin;
        public Integer small;

        /**
         * Returns the boxed value as stored, possibly null.
         */
        public Integer getBig() {
            return big;
        }

        public void setBig(Integer big) {
            this.big = big;
        }

        public Integer getBsRate() {
            return bsRate;
        }

        public void setBsRate(Integer bsRate) {
            this.bsRate = bsRate;
        }

        public Integer getCsLose() {
            return csLose;
        }

        public void setCsLose(Integer csLose) {
            this.csLose = csLose;
        }

        public Integer getCsRate() {
            return csRate;
        }

        public void setCsRate(Integer csRate) {
            this.csRate = csRate;
        }

        public Integer getCsWin() {
            return csWin;
        }

        public void setCsWin(Integer csWin) {
            this.csWin = csWin;
        }

        public Integer getSmall() {
            return small;
        }

        public void setSmall(Integer small) {
            this.small = small;
        }
    }

    /**
     * Shared by homeSection and awaySection: two averages held as strings next to two lists of
     * Double values.
     */
    public static class TeamSectionBean {

        /**
         * The averages are text and are not derived from the lists; setting lose or score leaves
         * avgLose and avgScore unchanged.
         */
        public String avgLose;
        public String avgScore;
        /**
         * The lists may be null or hold null elements; unboxing a null Double element throws
         * NullPointerException.
         */
        public List<Double> lose;
        public List<Double> score;

        public String getAvgLose() {
            return avgLose;
        }

        public void setAvgLose(String avgLose) {
            this.avgLose = avgLose;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public List<Double> getLose() {
            return lose;
        }

        public void setLose(List<Double> lose) {
            this.lose = lose;
        }

        /**
         * Returns the stored list directly, not a copy.
         */
        public List<Double> getScore() {
            return score;
        }

        public void setScore(List<Double> score) {
            this.score = score;
        }
    }
}
