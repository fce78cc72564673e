/*
 * A reply whose data part describes one recommendation: title, push time, check count, type,
 * result, sale end time and content, plus a list of match details and a nested expert summary.
 * DetailsBean holds one match's league, teams, logos, scores, time and several numeric fields, and
 * ExpertBean holds the expert's image, name, level and hit counters. Every part is a plain holder
 * with getters only.
 */
package com.branezo.liveapp.mine.expert.entity;

import java.util.List;

public class RecommendDetailRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes are static, so each can be built without an outer instance.
     */
    public static class DataBean {
        public String title;
        public String pushTimeStr;
        /**
         * details may be null or empty; its getter returns the held list itself.
         */
        public List<DetailsBean> details;
        public int checkNum;
        /**
         * This type resolves to the nested ExpertBean declared below, not the
         * com.branezo.liveapp.recommend.entity.ExpertBean used by ExpDetailRes, so the two cannot
         * be used in place of each other.
         */
        public ExpertBean expert;
        public int type;
        /**
         * result and saleEndTime are strings; nothing here parses them.
         */
        public String result;
        public String saleEndTime;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public int getType() {
            return type;
        }

        public String getResult() {
            return result;
        }

        public String getSaleEndTime() {
            return saleEndTime;
        }

        public String getContent() {
            return content;
        }

        public static class DetailsBean {
            public int status;
            public String leagueName;
            public int matchType;
            public String home;
            public String away;
            public String homeLogo;
            public String awayLogo;
            /**
             * Scores are primitive ints, so an absent score reads as 0, the same as a real score
             * of 0.
             */
            public int homeScore;
            public int awayScore;
            public String matchTime;
            public int tjResult;
            /**
             * middle is an int while left and right are doubles; this class does not relate them.
             */
            public int middle;
            public double right;
            public double left;

            public int getStatus() {
                return status;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public int getMatchType() {
                return matchType;
            }

            public String getHome() {
                return home;
            }

            public String getAway() {
                return away;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public int getTjResult() {
                return tjResult;
            }

            public int getMiddle() {
                return middle;
            }

            public double getRight() {
                return right;
            }

            public double getLeft() {
                return left;
            }
        }

        public static class ExpertBean {
            public String headImage;
            public String name;
            public int level;
            public int follow;
            /**
             * sevenDayHit and sevenDayTotal are separate counts; any rate is left to the caller,
             * and a total of 0 needs guarding before dividing.
             */
            public int sevenDayHit;
            public int sevenDayTotal;
            public int historyMaxHit;
            /**
             * userId is a long here, while RoomAttendant and MineCollectListBean keep user ids as
             * int.
             */
            public long userId;

            public String getHeadImage() {
                return headImage;
            }

            public String getName() {
                return name;
            }

            public int getLevel() {
                return level;
            }

            public int getFollow() {
                return follow;
            }

            public int getSevenDayHit() {
                return sevenDayHit;
            }

            public int getSevenDayTotal() {
                return sevenDayTotal;
            }

            public int getHistoryMaxHit() {
                return historyMaxHit;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
