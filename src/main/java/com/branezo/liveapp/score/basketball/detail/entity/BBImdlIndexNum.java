/*
 * Holds one response of code, message and data. data pairs a CountBean of summary figures with
 * three lists of IndexNumberBean rows, named asia, bs and euro. Every class here only stores
 * values: nothing is computed, sorted or checked, and each getter returns its field as it is. The
 * summary figures and the row ids use boxed Double and Integer, so a value that was never set
 * stays null instead of becoming 0. The per-row left, middle, right and end values are kept as
 * strings.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

public class BBImdlIndexNum {

    /**
     * Stays null until it is assigned, so any path into the summary or the lists has to check it
     * first.
     */
    public DataBean data;
    /**
     * An int, so an absent code reads as 0 rather than null.
     */
    public int code;
    public String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the summary with the three row lists. The lists are not created here: each stays null
     * until it is assigned, and no empty list stands in for a missing one.
     */
    public static class DataBean {

        public CountBean count;
        /**
         * asia, bs and euro share one element type, so code written for List<IndexNumberBean>
         * accepts any of the three.
         */
        public List<IndexNumberBean> asia;
        public List<IndexNumberBean> bs;
        public List<IndexNumberBean> euro;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<IndexNumberBean> getAsia() {
            return asia;
        }

        public void setAsia(List<IndexNumberBean> asia) {
            this.asia = asia;
        }

        public List<IndexNumberBean> getBs() {
            return bs;
        }

        public void setBs(List<IndexNumberBean> bs) {
            this.bs = bs;
        }

        public List<IndexNumberBean> getEuro() {
            return euro;
        }

        public void setEuro(List<IndexNumberBean> euro) {
            this.euro = euro;
        }

        /**
         * Summary values come as avg, max and min, each for left, middle and right, in both a
         * plain and an End variant, plus companyNum. All of them are boxed, so unboxing one that
         * is null into a double or an int throws NullPointerException.
         */
        public static class CountBean {

            public Double avgLeft;
            public Double maxMiddle;
            public Double avgMiddle;
            public Double minLeft;
            public Double maxLeft;
            public Double minMiddle;

            /**
             * The End group mirrors the plain left, middle and right group for each of avg, max
             * and min. The class keeps them as separate fields and does not relate one to the
             * other.
             */
            public Double avgEndLeft;
            public Double avgEndMiddle;
            public Double avgEndRight;
            public Double avgRight;

            public Double maxEndLeft;
            public Double maxEndMiddle;
            public Double maxEndRight;
            public Double maxRight;

            public Double minEndLeft;
            public Double minEndMiddle;
            public Double minEndRight;
            public Double minRight;

            public Integer companyNum;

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
         * One row of a list in data. The left, middle, right and end values, along with score,
         * section, returnRate and the times, are all strings, so they are held as given and must
         * be parsed before any arithmetic. status, cid and close are boxed and can be null.
         */
        public static class IndexNumberBean {

            public Integer status;
            public String changeTime;
            public Integer cid;
            public String matchTime;
            public String middle;
            public String returnRate;
            public String right;
            public String score;
            /**
             * close is an Integer, so unlike the two color ints it has no default of 0; a value
             * that was never set is null.
             */
            public Integer close;
            public String cname;
            /**
             * These sit beside left, right and middle. As strings, any comparison between them is
             * textual unless they are parsed first; for example, "10" sorts before "9".
             */
            public String endLeft;
            public String endRight;
            public String endMiddle;
            public String section;
            public String left;

            /**
             * Unlike the other fields, these are primitive ints and start at 0. Nothing in this
             * class derives them from endLeft or endRight, so they hold whatever a setter or
             * parser assigns.
             */
            public int endLeft_color;
            public int endRight_color;

            public int getEndLeft_color() {
                return endLeft_color;
            }

            public void setEndLeft_color(int endLeft_color) {
                this.endLeft_color = endLeft_color;
            }

            public int getEndRight_color() {
                return endRight_color;
            }

            public void setEndRight_color(int endRight_color) {
                this.endRight_color = endRight_color;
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
