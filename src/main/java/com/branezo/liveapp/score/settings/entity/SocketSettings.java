/*
 * Wraps a message, an int code and a nested DataBean that holds thirteen int switches and one
 * quiet-time string. The outer object carries only the code and message beside the payload. All
 * switch values live in DataBean, reached through getData, which returns null until data is set.
 */
package com.branezo.liveapp.score.settings.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class SocketSettings extends BaseExtBean{

    /**
     * message and data start as null and code as 0, so a caller must check getData for null before
     * reading any switch.
     */
    public String message;
    public int code;
    public DataBean data;

    /**
     * Each accessor reads or assigns its public field directly, so code that uses the fields and
     * code that uses the accessors see the same value.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Static nested class, so instances can be created without an enclosing SocketSettings and
     * attached later through setData.
     */
    public static class DataBean {

        /**
         * Fourteen fields, declared in alphabetical order: thirteen int switches and
         * quietTimePeriod, the only String.
         */
        public int articleBtn;
        public int beforeBtn;
        public int communityBtn;
        public int endBtn;
        public int finalBtn;
        public int goalBtn;
        public int matchBtn;
        public int pushBtn;
        /**
         * An int switch, while quietTimePeriod next to it holds text whose format nothing here
         * parses or checks. That text is null until set, unlike the ints, which default to 0.
         */
        public int quietTimeBtn;
        public String quietTimePeriod;
        public int recommendBtn;
        public int redBtn;
        public int scoreBtn;
        public int sysBtn;

        public int getArticleBtn() {
            return articleBtn;
        }

        public void setArticleBtn(int articleBtn) {
            this.articleBtn = articleBtn;
        }

        public int getBeforeBtn() {
            return beforeBtn;
        }

        public void setBeforeBtn(int beforeBtn) {
            this.beforeBtn = beforeBtn;
        }

        public int getCommunityBtn() {
            return communityBtn;
        }

        public void setCommunityBtn(int communityBtn) {
            this.communityBtn = communityBtn;
        }

        public int getEndBtn() {
            return endBtn;
        }

        public void setEndBtn(int endBtn) {
            this.endBtn = endBtn;
        }

        public int getFinalBtn() {
            return finalBtn;
        }

        public void setFinalBtn(int finalBtn) {
            this.finalBtn = finalBtn;
        }

        public int getGoalBtn() {
            return goalBtn;
        }

        public void setGoalBtn(int goalBtn) {
            this.goalBtn = goalBtn;
        }

        public int getMatchBtn() {
            return matchBtn;
        }

        public void setMatchBtn(int matchBtn) {
            this.matchBtn = matchBtn;
        }

        public int getPushBtn() {
            return pushBtn;
        }

        public void setPushBtn(int pushBtn) {
            this.pushBtn = pushBtn;
        }

        public int getQuietTimeBtn() {
            return quietTimeBtn;
        }

        public void setQuietTimeBtn(int quietTimeBtn) {
            this.quietTimeBtn = quietTimeBtn;
        }

        public String getQuietTimePeriod() {
            return quietTimePeriod;
        }

        /**
         * Stores the string exactly as given, with no parsing or validation.
         */
        public void setQuietTimePeriod(String quietTimePeriod) {
            this.quietTimePeriod = quietTimePeriod;
        }

        public int getRecommendBtn() {
            return recommendBtn;
        }

        public void setRecommendBtn(int recommendBtn) {
            this.recommendBtn = recommendBtn;
        }

        public int getRedBtn() {
            return redBtn;
        }

        public void setRedBtn(int redBtn) {
            this.redBtn = redBtn;
        }

        public int getScoreBtn() {
            return scoreBtn;
        }

        public void setScoreBtn(int scoreBtn) {
            this.scoreBtn = scoreBtn;
        }

        public int getSysBtn() {
            return sysBtn;
        }

        public void setSysBtn(int sysBtn) {
            this.sysBtn = sysBtn;
        }
    }
}
