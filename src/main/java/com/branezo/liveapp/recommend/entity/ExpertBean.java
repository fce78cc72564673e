/*
 * Holds one expert's profile and record as public fields that a parser or caller fills. These
 * cover identity and display data, follower counts, hit counts, hit and repay rates and records
 * over seven days, fifteen days and overall, plus a list of labels. Every getter and setter reads
 * or writes its field directly, with no checks and no derived values. Arrays and lists are stored
 * and handed out by reference, so a caller that changes one changes the bean. Ints default to zero
 * and references to null until set.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class ExpertBean extends BaseExtBean {

    /**
     * description : string
     * maxHit : 0
     * labels : [{"matchType":1,"leagueId":16,"labelId":3,"categoryId":0,"labelName":"西甲","labelLogo":""}]
     */


    public int id;
    public int userId;
    public int expertType;
    public String headImage;
    public String name;
    public String description;

    public int level;
    public int fans;
    public int follow;
    /**
     * type and expertType are two separate ints; this class neither sets one from the other nor
     * compares them, so each holds whatever was stored.
     */
    public int type;
    /**
     * recNum and totalRecNum are likewise independent, and nothing here keeps one within the
     * other.
     */
    public int recNum;
    public String updateTime;

    public int favors;
    /**
     * The fifteen-day group holds a hit count, hit and repay rates, a total and a records array.
     * The counts are ints but the rates are Strings, so any formatting or parsing of a rate
     * happens where it is read, not here.
     */
    public int fifteenDayHit;

    public String fifteenDayHitRate;
    public String fifteenDayRepayRate;
    public int fifteenDayTotal;
    /**
     * fifteenRecords and sevenRecords are int arrays of any length; nothing here bounds or checks
     * their size, and a null array is returned as null.
     */
    public int[] fifteenRecords;
    /**
     * historyMaxHit, recentMaxHit and maxHit are three separate ints; none is computed from the
     * record arrays or from each other.
     */
    public int historyMaxHit;
    public int recentMaxHit;

    /**
     * Two seven-day groups exist side by side: the sevenDay fields here and the seven fields
     * below. Each is set and read on its own, so a caller must read whichever group was actually
     * filled.
     */
    public int sevenDayHit;
    public String sevenDayHitRate;
    public String sevenDayRepayRate;
    public int sevenDayTotal;

    public int sevenHit;
    public String sevenHitRate;
    public int[] sevenRecords;
    public String sevenRepayRate;
    public int sevenTotal;

    /**
     * totalHit and totalHitRate carry the overall figures; like the other rates, totalHitRate
     * stays a String exactly as stored.
     */
    public int totalHit;
    public String totalHitRate;

    public int totalRecNum;
    public int maxHit;
    /**
     * labels is null until something sets it, so a caller iterating it needs its own null check.
     */
    public List<LabelBean> labels;

    public List<LabelBean> getLabels() {
        return labels;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getLabels.
     */
    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExpertType() {
        return expertType;
    }

    public void setExpertType(int expertType) {
        this.expertType = expertType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getRecNum() {
        return recNum;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public int getFavors() {
        return favors;
    }

    public void setFifteenDayHit(int fifteenDayHit) {
        this.fifteenDayHit = fifteenDayHit;
    }

    public int getFifteenDayHit() {
        return fifteenDayHit;
    }

    public void setFifteenDayHitRate(String fifteenDayHitRate) {
        this.fifteenDayHitRate = fifteenDayHitRate;
    }

    public String getFifteenDayHitRate() {
        return fifteenDayHitRate;
    }

    public void setFifteenDayRepayRate(String fifteenDayRepayRate) {
        this.fifteenDayRepayRate = fifteenDayRepayRate;
    }

    public String getFifteenDayRepayRate() {
        return fifteenDayRepayRate;
    }

    public void setFifteenDayTotal(int fifteenDayTotal) {
        this.fifteenDayTotal = fifteenDayTotal;
    }

    public int getFifteenDayTotal() {
        return fifteenDayTotal;
    }

    public void setFifteenRecords(int[] fifteenRecords) {
        this.fifteenRecords = fifteenRecords;
    }

    /**
     * Returns the stored array itself, so writing into it changes the bean's data.
     */
    public int[] getFifteenRecords() {
        return fifteenRecords;
    }

    public void setHistoryMaxHit(int historyMaxHit) {
        this.historyMaxHit = historyMaxHit;
    }

    public int getHistoryMaxHit() {
        return historyMaxHit;
    }

    public void setRecentMaxHit(int recentMaxHit) {
        this.recentMaxHit = recentMaxHit;
    }

    public int getRecentMaxHit() {
        return recentMaxHit;
    }

    public void setSevenDayHit(int sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public int getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHitRate(String sevenDayHitRate) {
        this.sevenDayHitRate = sevenDayHitRate;
    }

    public String getSevenDayHitRate() {
        return sevenDayHitRate;
    }

    public void setSevenDayRepayRate(String sevenDayRepayRate) {
        this.sevenDayRepayRate = sevenDayRepayRate;
    }

    public String getSevenDayRepayRate() {
        return sevenDayRepayRate;
    }

    public void setSevenDayTotal(int sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public int getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenHit(int sevenHit) {
        this.sevenHit = sevenHit;
    }

    public int getSevenHit() {
        return sevenHit;
    }

    public void setSevenHitRate(String sevenHitRate) {
        this.sevenHitRate = sevenHitRate;
    }

    public String getSevenHitRate() {
        return sevenHitRate;
    }

    public void setSevenRecords(int[] sevenRecords) {
        this.sevenRecords = sevenRecords;
    }

    public int[] getSevenRecords() {
        return sevenRecords;
    }

    public void setSevenRepayRate(String sevenRepayRate) {
        this.sevenRepayRate = sevenRepayRate;
    }

    public String getSevenRepayRate() {
        return sevenRepayRate;
    }

    public void setSevenTotal(int sevenTotal) {
        this.sevenTotal = sevenTotal;
    }

    public int getSevenTotal() {
        return sevenTotal;
    }

    public void setTotalHit(int totalHit) {
        this.totalHit = totalHit;
    }

    public int getTotalHit() {
        return totalHit;
    }

    public void setTotalHitRate(String totalHitRate) {
        this.totalHitRate = totalHitRate;
    }

    public String getTotalHitRate() {
        return totalHitRate;
    }

    public void setTotalRecNum(int totalRecNum) {
        this.totalRecNum = totalRecNum;
    }

    public int getTotalRecNum() {
        return totalRecNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    /**
     * Holds one label attached to an expert: ids for match type, league, label and category, plus
     * a display name and a logo string. Like the outer class, it is a plain holder with direct
     * accessors.
     */
    public static class LabelBean {
        /**
         * matchType : 1
         * leagueId : 16
         * labelId : 3
         * categoryId : 0
         * labelName : 西甲
         * labelLogo :
         */

        public int matchType;
        /**
         * leagueId, labelId and categoryId are independent ints that stay zero when never set.
         */
        public int leagueId;
        public int labelId;
        public int categoryId;
        /**
         * labelName and labelLogo stay null until set.
         */
        public String labelName;
        public String labelLogo;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getLabelLogo() {
            return labelLogo;
        }

        public void setLabelLogo(String labelLogo) {
            this.labelLogo = labelLogo;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }
    }

}
