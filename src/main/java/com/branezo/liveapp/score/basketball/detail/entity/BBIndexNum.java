/*
 * Holds one parsed server reply for a basketball match's index numbers: a numeric code, a message
 * and a data block. The data block pairs one CountBean of min, max and average figures with three
 * lists of ZhiBean rows, named asia, bs and euro. Every class here only stores values. Each field
 * is public and also has a getter and setter, so callers can use either. Boxed Integer and Double
 * fields can be null when the reply leaves them out, while the int fields fall back to 0.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

/**
 * Outer wrapper. The code, message and data sit side by side, so a caller has to check code and
 * message before trusting data.
 */
public class BBIndexNum {

    /**
     * Primitive int, so a reply without a code reads as 0 rather than null.
     */
    public int code;
    public String message;
    /**
     * Null when the reply has no data object; every nested getter chain starts here.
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
     * Payload of the reply. The count holds the totals, and the three lists share one row type.
     */
    public static class DataBean {
        public CountBean count;
        /**
         * Each of these three lists can be null on its own, not only empty, when the reply omits
         * it.
         */
        public List<ZhiBean> asia;
        public List<ZhiBean> bs;
        public List<ZhiBean> euro;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<ZhiBean> getAsia() {
            return asia;
        }

        public void setAsia(List<ZhiBean> asia) {
            this.asia = asia;
        }

        public List<ZhiBean> getBs() {
            return bs;
        }

        public void setBs(List<ZhiBean> bs) {
            this.bs = bs;
        }

        public List<ZhiBean> getEuro() {
            return euro;
        }

        public void setEuro(List<ZhiBean> euro) {
            this.euro = euro;
        }

        /**
         * Summary figures made from one min, max and avg set for the plain Left, Middle and Right
         * columns and another for the End variants. That gives 18 Double fields plus companyNum.
         */
        public static class CountBean {
            /**
             * Boxed Double, so a missing figure stays null. Unboxing it into a double throws a
             * NullPointerException, so callers must check it first.
             */
            public Double avgEndLeft;
            public Double avgEndMiddle;
            public Double avgEndRight;
            public Double avgLeft;
            public Double avgMiddle;
            public Double avgRight;
            /**
             * Boxed count that travels next to the aggregates. It can be null like them.
             */
            public Integer companyNum;
            public Double maxEndLeft;
            public Double maxEndMiddle;
            public Double maxEndRight;
            public Double maxLeft;
            public Double maxMiddle;
            public Double maxRight;
            public Double minEndLeft;
            public Double minEndMiddle;
            public Double minEndRight;
            public Double minLeft;
            public Double minMiddle;
            public Double minRight;

            /**
             * The getters and setters below are plain pass-throughs with no checks or conversion.
             */
            public Double getAvgEndLeft() {
                return avgEndLeft;
            }

            public void setAvgEndLeft(Double avgEndLeft) {
                this.avgEndLeft = avgEndLeft;
            }

            public Double getAvgEndMiddle() {
                return avgEndMiddle;
            }

            public void setAvgEndMiddle(Double avgEndMiddle) {
                this.avgEndMiddle = avgEndMiddle;
            }

            public Double getAvgEndRight() {
                return avgEndRight;
            }

            public void setAvgEndRight(Double avgEndRight) {
                this.avgEndRight = avgEndRight;
            }

            public Double getAvgLeft() {
                return avgLeft;
            }

            public void setAvgLeft(Double avgLeft) {
                this.avgLeft = avgLeft;
            }

            public Double getAvgMiddle() {
                return avgMiddle;
            }

            public void setAvgMiddle(Double avgMiddle) {
                this.avgMiddle = avgMiddle;
            }

            public Double getAvgRight() {
                return avgRight;
            }

            public void setAvgRight(Double avgRight) {
                this.avgRight = avgRight;
            }

            public Integer getCompanyNum() {
                return companyNum;
            }

            public void setCompanyNum(Integer companyNum) {
                this.companyNum = companyNum;
            }

            public Double getMaxEndLeft() {
                return maxEndLeft;
            }

            public void setMaxEndLeft(Double maxEndLeft) {
                this.maxEndLeft = maxEndLeft;
            }

            public Double getMaxEndMiddle() {
                return maxEndMiddle;
            }

            public void setMaxEndMiddle(Double maxEndMiddle) {
                this.maxEndMiddle = maxEndMiddle;
            }

            public Double getMaxEndRight() {
                return maxEndRight;
            }

            public void setMaxEndRight(Double maxEndRight) {
                this.maxEndRight = maxEndRight;
            }

            public Double getMaxLeft() {
                return maxLeft;
            }

            public void setMaxLeft(Double maxLeft) {
                this.maxLeft = maxLeft;
            }

            public Double getMaxMiddle() {
                return maxMiddle;
            }

            public void setMaxMiddle(Double maxMiddle) {
                this.maxMiddle = maxMiddle;
            }

            public Double getMaxRight() {
                return maxRight;
            }

            public void setMaxRight(Double maxRight) {
                this.maxRight = maxRight;
            }

            public Double getMinEndLeft() {
                return minEndLeft;
            }

            public void setMinEndLeft(Double minEndLeft) {
                this.minEndLeft = minEndLeft;
            }

            public Double getMinEndMiddle() {
                return minEndMiddle;
            }

            public void setMinEndMiddle(Double minEndMiddle) {
                this.minEndMiddle = minEndMiddle;
            }

            public Double getMinEndRight() {
                return minEndRight;
            }

            public void setMinEndRight(Double minEndRight) {
                this.minEndRight = minEndRight;
            }

            public Double getMinLeft() {
                return minLeft;
            }

            public void setMinLeft(Double minLeft) {
                this.minLeft = minLeft;
            }

            public Double getMinMiddle() {
                return minMiddle;
            }

            public void setMinMiddle(Double minMiddle) {
                this.minMiddle = minMiddle;
            }

            public Double getMinRight() {
                return minRight;
            }

            public void setMinRight(Double minRight) {
                this.minRight = minRight;
            }
        }

        /**
         * One row in the asia, bs or euro lists. It keeps its figures as strings, unlike the
         * Double aggregates in CountBean.
         */
        public static class ZhiBean {

            /**
             * The only primitive field in the row, so a missing value reads as 0. Treat 0 and
             * absent the same way.
             */
            public int isCurPosition;
            public String changeTime;
            /**
             * Boxed, so it can be null. Compare it with equals rather than ==, because == on
             * Integer objects outside the cached small range compares references.
             */
            public Integer cid;
            /**
             * Nullable Integer, like cid and status.
             */
            public Integer close;
            public String cname;
            /**
             * The End and plain Left, Middle and Right figures are Strings here. Any arithmetic or
             * comparison against CountBean's Doubles needs parsing first, and parsing fails on
             * null or non-numeric text.
             */
            public String endLeft;
            public String endMiddle;
            public String endRight;
            public String left;
            /**
             * Kept as raw text with no date parsing in this class.
             */
            public String matchTime;
            public String middle;
            /**
             * Also text. Any percentage formatting is left to the caller.
             */
            public String returnRate;
            public String right;
            public String score;
            public String section;
            /**
             * Nullable Integer. Check it for null before unboxing.
             */
            public Integer status;

            /**
             * Returns the primitive value, so it never returns null.
             */
            public int getIsCurPosition() {
                return isCurPosition;
            }

            public void setIsCurPosition(int isCurPosition) {
                this.isCurPosition = isCurPosition;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public Integer getCid() {
                return cid;
            }

            public void setCid(Integer cid) {
                this.cid = cid;
            }

            public Integer getClose() {
                return close;
            }

            public void setClose(Integer close) {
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

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }


        }
    }
}
