/*
 * Mutable record of one plan card. It holds the plan's identity and state, the expert's name,
 * picture, level and hit figures, timing fields, price, a list of matches, and two fields for the
 * expanded view. Every field has a getter and a setter that assign directly. RecommendMoreRes
 * reuses this type as its list element, so a card's moreRes can hold further cards of this type,
 * each with its own moreRes.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** A plan card: the expert's figures, the plan and its matches; code opens the plan detail; moreRes and showMore hold the expanded state. */
public class RecListBean extends BaseExtBean {
    public int id;
    /**
     * code is a String while id is an int, and the two are stored independently.
     */
    public String code;
    public String title;
    public int userId;
    public int expertId;
    public String expertName;
    public String expertPic;
    public int expertLevel;
    public int type;
    public int lotType;
    public int free;
    public int status;
    public int result;
    /**
     * matchTime is a long while pushTime is a String. pushTimeStr is a second, separate String, so
     * the two push times are never kept in step here.
     */
    public long matchTime;
    public String pushTime;
    public String pushTimeStr;
    public int reads;
    /**
     * Feeds RecommendService.isRedShow, which returns true only above 1. A maxHit of 0 or 1 shows
     * no count, while 2 shows one.
     */
    public int maxHit;
    /**
     * The hit counts are ints, but the matching rates below are Strings. The rates therefore
     * arrive already formatted and are not computed from the counts in this type.
     */
    public int sevenHit;
    public int sevenDayHit;
    public int sevenDayTotal;
    /**
     * Rates are stored as text that nothing here parses, so a null or empty rate passes through
     * unchanged.
     */
    public String sevenHitRate;
    public String sevenRepayRate;
    public String sevenDayHitRate;
    /**
     * price is a String, not a number, so it must be parsed before any arithmetic.
     */
    public String price;
    /**
     * hasMore is an int taken from the data, while showMore is a boolean. The two are independent,
     * and neither setter updates the other.
     */
    public int hasMore;
    /**
     * Reads false until set, so a new card starts collapsed.
     */
    public boolean showMore;
    /**
     * Null until set, so iterate only after a null check.
     */
    public List<EventsBean> events;
    /**
     * Holds a RecommendMoreRes whose data.recList is again a list of RecListBean, so this nesting
     * can repeat. It stays null until set.
     */
    public RecommendMoreRes moreRes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertPic() {
        return expertPic;
    }

    public void setExpertPic(String expertPic) {
        this.expertPic = expertPic;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLotType() {
        return lotType;
    }

    public void setLotType(int lotType) {
        this.lotType = lotType;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    public int getSevenHit() {
        return sevenHit;
    }

    public void setSevenHit(int sevenHit) {
        this.sevenHit = sevenHit;
    }

    public int getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHit(int sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public int getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenDayTotal(int sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public String getSevenHitRate() {
        return sevenHitRate;
    }

    public void setSevenHitRate(String sevenHitRate) {
        this.sevenHitRate = sevenHitRate;
    }

    public String getSevenRepayRate() {
        return sevenRepayRate;
    }

    public void setSevenRepayRate(String sevenRepayRate) {
        this.sevenRepayRate = sevenRepayRate;
    }

    public String getSevenDayHitRate() {
        return sevenDayHitRate;
    }

    public void setSevenDayHitRate(String sevenDayHitRate) {
        this.sevenDayHitRate = sevenDayHitRate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getShowMore() {
        return showMore;
    }

    /**
     * Like the other setters, this one stores the value as given. setEvents and setMoreRes keep
     * the passed objects themselves rather than copies.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    public RecommendMoreRes getMoreRes() {
        return moreRes;
    }

    public void setMoreRes(RecommendMoreRes moreRes) {
        this.moreRes = moreRes;
    }

    /**
     * One match shown on the card: its id, type, league and team names, and scores.
     */
    public static class EventsBean {
        public int matchId;
        public int matchType;
        public String leagueName;
        public String home;
        public String away;
        /**
         * Scores are Strings, so they can be null rather than 0 and must be parsed before any
         * comparison or sum.
         */
        public String homeScore;
        public String awayScore;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(String homeScore) {
            this.homeScore = homeScore;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }
    }
}
