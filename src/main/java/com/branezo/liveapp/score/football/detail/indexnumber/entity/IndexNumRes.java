/*
 * Models a response envelope for index data: a code and a message beside a data block. DataBean
 * groups three parts: a CountBean, a list of CompanyListBean entries and a list of ZhiBean rows
 * holding per-company values. CountBean holds max, min and average left, middle and right values
 * for both the opening and end sets, plus a company count. Rows and company entries both carry a
 * companyId, the only field they share for pairing a row with its company. Every class is a
 * passive holder with public fields and matching getters and setters, so nothing is validated or
 * computed.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * 指数人物返回的bean
 */
public class IndexNumRes {

    /**
     * code and message are kept as given; nothing here interprets code, so the caller decides
     * which codes mean success.
     */
    public int code;
    public String message;
    /**
     * data stays null when it is never set, so callers must check it before reaching count,
     * companyList or zhi.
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
     * DataBean holds no logic; its three members are independent, and any of them may be null when
     * it is never set.
     */
    public static class DataBean {

        public CountBean count;
        public List<CompanyListBean> companyList;
        /**
         * Nothing here enforces one row per company, so zhi may hold several rows with the same
         * companyId.
         */
        public List<ZhiBean> zhi;

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        /**
         * The aggregates are stored as set, not recomputed from zhi, so changing a ZhiBean leaves
         * these values as they were.
         */
        public static class CountBean {

            /**
             * The first nine fields cover the opening values: for each of left, middle and right,
             * one max, one min and one average.
             */
            public double maxLeft;
            public double maxMiddle;
            public double maxRight;
            public double minLeft;
            public double minMiddle;
            public double minRight;
            public double avgLeft;
            public double avgMiddle;
            public double avgRight;


            /**
             * The next nine repeat the same max, min and average pattern for the end values; there
             * are no aggregates for the run values held in ZhiBean.
             */
            public double maxEndLeft;
            public double maxEndMiddle;
            public double maxEndRight;
            public double minEndLeft;
            public double minEndMiddle;
            public double minEndRight;
            public double avgEndLeft;
            public double avgEndMiddle;
            public double avgEndRight;
            /**
             * companyNum is a plain count; no code here ties it to the size of companyList or zhi.
             */
            public int companyNum;

            public double getMaxLeft() {
                return maxLeft;
            }

            public void setMaxLeft(double maxLeft) {
                this.maxLeft = maxLeft;
            }

            public double getMaxMiddle() {
                return maxMiddle;
            }

            public void setMaxMiddle(double maxMiddle) {
                this.maxMiddle = maxMiddle;
            }

            public double getMaxRight() {
                return maxRight;
            }

            public void setMaxRight(double maxRight) {
                this.maxRight = maxRight;
            }

            public double getMinLeft() {
                return minLeft;
            }

            public void setMinLeft(double minLeft) {
                this.minLeft = minLeft;
            }

            public double getMinMiddle() {
                return minMiddle;
            }

            public void setMinMiddle(double minMiddle) {
                this.minMiddle = minMiddle;
            }

            public double getMinRight() {
                return minRight;
            }

            public void setMinRight(double minRight) {
                this.minRight = minRight;
            }

            public double getAvgLeft() {
                return avgLeft;
            }

            public void setAvgLeft(double avgLeft) {
                this.avgLeft = avgLeft;
            }

            public double getAvgMiddle() {
                return avgMiddle;
            }

            public void setAvgMiddle(double avgMiddle) {
                this.avgMiddle = avgMiddle;
            }

            public double getAvgRight() {
                return avgRight;
            }

            public void setAvgRight(double avgRight) {
                this.avgRight = avgRight;
            }

            public double getMaxEndLeft() {
                return maxEndLeft;
            }

            public void setMaxEndLeft(double maxEndLeft) {
                this.maxEndLeft = maxEndLeft;
            }

            public double getMaxEndMiddle() {
                return maxEndMiddle;
            }

            public void setMaxEndMiddle(double maxEndMiddle) {
                this.maxEndMiddle = maxEndMiddle;
            }

            public double getMaxEndRight() {
                return maxEndRight;
            }

            public void setMaxEndRight(double maxEndRight) {
                this.maxEndRight = maxEndRight;
            }

            public double getMinEndLeft() {
                return minEndLeft;
            }

            public void setMinEndLeft(double minEndLeft) {
                this.minEndLeft = minEndLeft;
            }

            public double getMinEndMiddle() {
                return minEndMiddle;
            }

            public void setMinEndMiddle(double minEndMiddle) {
                this.minEndMiddle = minEndMiddle;
            }

            public double getMinEndRight() {
                return minEndRight;
            }

            public void setMinEndRight(double minEndRight) {
                this.minEndRight = minEndRight;
            }

            public double getAvgEndLeft() {
                return avgEndLeft;
            }

            public void setAvgEndLeft(double avgEndLeft) {
                this.avgEndLeft = avgEndLeft;
            }

            public double getAvgEndMiddle() {
                return avgEndMiddle;
            }

            public void setAvgEndMiddle(double avgEndMiddle) {
                this.avgEndMiddle = avgEndMiddle;
            }

            public double getAvgEndRight() {
                return avgEndRight;
            }

            public void setAvgEndRight(double avgEndRight) {
                this.avgEndRight = avgEndRight;
            }

            public int getCompanyNum() {
                return companyNum;
            }

            public void setCompanyNum(int companyNum) {
                this.companyNum = companyNum;
            }
        }

        /**
         * Describes one company entry with an id and Chinese and English names.
         */
        public static class CompanyListBean {

            /**
             * sort is typed as Object, so any value assigned to it is kept without conversion;
             * callers must check its type before using it.
             */
            public Object sort;
            /**
             * selected is a mutable flag on the bean itself, so changing it is seen by every
             * holder of the same instance.
             */
            public boolean selected;
            /**
             * companyId is the key shared with ZhiBean.companyId.
             */
            public int companyId;
            public String nameZh;
            public String nameEn;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }
        }

        /**
         * One row of values with the same opening, end and run triples as IndexDataBean, plus an
         * end change time, a company id and a type, but without a return rate.
         */
        public static class ZhiBean {

            public double left;
            public double middle;
            public double right;
            public double endLeft;
            public double endMiddle;
            public double endRight;
            public double runLeft;
            public double runMiddle;
            public double runRight;
            /**
             * Two separate timestamps are kept so the end set can carry its own change time;
             * neither is derived from the other here.
             */
            public long changeTime;
            public long endChangeTime;
            /**
             * close is an int flag like IndexDataBean.close; its values are not checked here.
             */
            public int close;
            public int companyId;
            /**
             * zhiType is an int taken as given; this class defines no constants for its values.
             */
            public int zhiType;

            public int getZhiType() {
                return zhiType;
            }

            public void setZhiType(int zhiType) {
                this.zhiType = zhiType;
            }

            /**
             * time, score and status are declared after the zhiType accessors, but field position
             * does not change their defaults: they start as null, null and 0.
             */
            public String time;
            public String score;
            public int status;

            public double getLeft() {
                return left;
            }

            public void setLeft(double left) {
                this.left = left;
            }

            public double getMiddle() {
                return middle;
            }

            public void setMiddle(double middle) {
                this.middle = middle;
            }

            public double getRight() {
                return right;
            }

            public void setRight(double right) {
                this.right = right;
            }

            public double getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(double endLeft) {
                this.endLeft = endLeft;
            }

            public double getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(double endMiddle) {
                this.endMiddle = endMiddle;
            }

            public double getEndRight() {
                return endRight;
            }

            public void setEndRight(double endRight) {
                this.endRight = endRight;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }

            public long getEndChangeTime() {
                return endChangeTime;
            }

            public void setEndChangeTime(long endChangeTime) {
                this.endChangeTime = endChangeTime;
            }

            public int getClose() {
                return close;
            }

            public void setClose(int close) {
                this.close = close;
            }


            public double getRunLeft() {
                return runLeft;
            }

            public void setRunLeft(double runLeft) {
                this.runLeft = runLeft;
            }

            public double getRunMiddle() {
                return runMiddle;
            }

            public void setRunMiddle(double runMiddle) {
                this.runMiddle = runMiddle;
            }

            public double getRunRight() {
                return runRight;
            }

            public void setRunRight(double runRight) {
                this.runRight = runRight;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }
        }
    }
}
