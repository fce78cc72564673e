/*
 * Holds a parsed response made of a status code, a message and a data block. The data block has
 * summary counts plus three lists of row beans. Every class is a plain bean whose fields are
 * public and also reachable through getters and setters, and both paths read the same storage.
 * BBImdlLiveHistoryRes wraps DataBean, which holds one CountBean and the asia, bs and euro lists,
 * all of element type ImdlLiveBean. No method does more than read or write one field, so nothing
 * checks or fills in missing values.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

public class BBImdlLiveHistoryRes {

    /**
     * An int, so it reads 0 when never set. message and data read null in that case.
     */
    public int code;
    public String message;
    /**
     * May be null, so callers must check getData before reaching count or any of the lists.
     */
    public DataBean data;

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
     * Groups one summary block with three row lists. Any of the four can be null when unset, and a
     * null list is a different state from an empty one.
     */
    public static class DataBean {

        /**
         * A single CountBean for the whole data block, alongside the three lists rather than one
         * per list.
         */
        public CountBean count;
        /**
         * asia, bs and euro share the ImdlLiveBean element type, so code that renders one of these
         * lists can render any of them.
         */
        public List<ImdlLiveBean> asia;
        public List<ImdlLiveBean> bs;
        public List<ImdlLiveBean> euro;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list show in the
         * bean.
         */
        public List<ImdlLiveBean> getAsia() {
            return asia;
        }

        public void setAsia(List<ImdlLiveBean> asia) {
            this.asia = asia;
        }

        public List<ImdlLiveBean> getBs() {
            return bs;
        }

        public void setBs(List<ImdlLiveBean> bs) {
            this.bs = bs;
        }

        public List<ImdlLiveBean> getEuro() {
            return euro;
        }

        public void setEuro(List<ImdlLiveBean> euro) {
            this.euro = euro;
        }

        /**
         * One row of values. cid, close and status default to 0 and the String fields to null.
         * changeTime is a boxed Long, which also stays null until set.
         */
        public static class ImdlLiveBean {

            /**
             * A boxed Long here, while BBIndexNumHistoryRes.HistoryBean keeps changeTime as a
             * String. Unboxing a null Long into a long throws NullPointerException.
             */
            public Long changeTime;
            public int cid;
            public int close;
            /**
             * left, middle and right, and their end counterparts below, are kept as text, while
             * the matching CountBean figures are ints. Any numeric use needs a parse by the
             * caller.
             */
            public String left;
            public String cname;
            public String right;
            public String middle;
            public String score;
            public String section;
            /**
             * A bare int with no range check, so a value of 0 cannot be told apart from an unset
             * field.
             */
            public int status;
            /**
             * Stored as received; nothing here parses it as a time.
             */
            public String matchTime;
            /**
             * Each end field pairs with the plain field of the same side and is likewise kept as
             * text.
             */
            public String endLeft;
            public String endRight;
            public String endMiddle;
            public String returnRate;

            /**
             * Returns null when changeTime was never set. Assign it to a Long rather than a long
             * unless a value is known to be present.
             */
            public Long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(Long changeTime) {
                this.changeTime = changeTime;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getClose() {
                return close;
            }

            public void setClose(int close) {
                this.close = close;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(String endLeft) {
                this.endLeft = endLeft;
            }

            public String getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(String endMiddle) {
                this.endMiddle = endMiddle;
            }

            public String getEndRight() {
                return endRight;
            }

            public void setEndRight(String endRight) {
                this.endRight = endRight;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getReturnRate() {
                return returnRate;
            }

            public void setReturnRate(String returnRate) {
                this.returnRate = returnRate;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Summary figures, all ints: a min, max and avg for each of left, middle and right and for
         * their three end counterparts, eighteen in all, plus companyNum. Because every field is
         * an int, any average held here is a whole number.
         */
        public static class CountBean {
            public int minLeft;
            public int maxLeft;
            public int avgLeft;
            /**
             * The only CountBean field outside the min, max and avg groups. Like the rest it reads
             * 0 when unset.
             */
            public int companyNum;
            public int maxEndLeft;
            public int avgEndLeft;
            public int minEndLeft;
            public int minMiddle;
            public int maxMiddle;
            public int avgMiddle;
            public int maxEndMiddle;
            public int avgEndMiddle;
            public int minEndMiddle;
            public int minRight;
            public int maxRight;
            public int avgRight;
            public int maxEndRight;
            public int avgEndRight;
            public int minEndRight;

            /**
             * The getter and setter pairs below do nothing beyond reading or writing their own
             * field, so they add no checks over direct field access.
             */
            public int getAvgEndLeft() {
                return avgEndLeft;
            }

            public void setAvgEndLeft(int avgEndLeft) {
                this.avgEndLeft = avgEndLeft;
            }

            public int getAvgEndMiddle() {
                return avgEndMiddle;
            }

            public void setAvgEndMiddle(int avgEndMiddle) {
                this.avgEndMiddle = avgEndMiddle;
            }

            public int getAvgEndRight() {
                return avgEndRight;
            }

            public void setAvgEndRight(int avgEndRight) {
                this.avgEndRight = avgEndRight;
            }

            public int getAvgLeft() {
                return avgLeft;
            }

            public void setAvgLeft(int avgLeft) {
                this.avgLeft = avgLeft;
            }

            public int getAvgMiddle() {
                return avgMiddle;
            }

            public void setAvgMiddle(int avgMiddle) {
                this.avgMiddle = avgMiddle;
            }

            public int getAvgRight() {
                return avgRight;
            }

            public void setAvgRight(int avgRight) {
                this.avgRight = avgRight;
            }

            public int getCompanyNum() {
                return companyNum;
            }

            public void setCompanyNum(int companyNum) {
                this.companyNum = companyNum;
            }

            public int getMaxEndLeft() {
                return maxEndLeft;
            }

            public void setMaxEndLeft(int maxEndLeft) {
                this.maxEndLeft = maxEndLeft;
            }

            public int getMaxEndMiddle() {
                return maxEndMiddle;
            }

            public void setMaxEndMiddle(int maxEndMiddle) {
                this.maxEndMiddle = maxEndMiddle;
            }

            public int getMaxEndRight() {
                return maxEndRight;
            }

            public void setMaxEndRight(int maxEndRight) {
                this.maxEndRight = maxEndRight;
            }

            public int getMaxLeft() {
                return maxLeft;
            }

            public void setMaxLeft(int maxLeft) {
                this.maxLeft = maxLeft;
            }

            public int getMaxMiddle() {
                return maxMiddle;
            }

            public void setMaxMiddle(int maxMiddle) {
                this.maxMiddle = maxMiddle;
            }

            public int getMaxRight() {
                return maxRight;
            }

            public void setMaxRight(int maxRight) {
                this.maxRight = maxRight;
            }

            public int getMinEndLeft() {
                return minEndLeft;
            }

            public void setMinEndLeft(int minEndLeft) {
                this.minEndLeft = minEndLeft;
            }

            public int getMinEndMiddle() {
                return minEndMiddle;
            }

            public void setMinEndMiddle(int minEndMiddle) {
                this.minEndMiddle = minEndMiddle;
            }

            public int getMinEndRight() {
                return minEndRight;
            }

            public void setMinEndRight(int minEndRight) {
                this.minEndRight = minEndRight;
            }

            public int getMinLeft() {
                return minLeft;
            }

            public void setMinLeft(int minLeft) {
                this.minLeft = minLeft;
            }

            public int getMinMiddle() {
                return minMiddle;
            }

            public void setMinMiddle(int minMiddle) {
                this.minMiddle = minMiddle;
            }

            public int getMinRight() {
                return minRight;
            }

            public void setMinRight(int minRight) {
                this.minRight = minRight;
            }
        }
    }
}
