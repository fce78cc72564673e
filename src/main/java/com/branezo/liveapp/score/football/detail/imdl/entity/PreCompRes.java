/*
 * Maps a response envelope whose data carries a list named zhi of ZhiBean entries, each a flat set
 * of doubles, long and string values, and int flags. There is no logic: every member is a public
 * field with a getter and setter. Callers read values directly and must handle a null data or a
 * null zhi list themselves.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

public class PreCompRes {

    /**
     * message and code sit beside data; nothing in this class checks code before data is used.
     */
    public String message;
    public int code;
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

    public static class DataBean {
        /**
         * Stays null until set, so callers must tell a missing list from an empty one.
         */
        public List<ZhiBean> zhi;

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        /**
         * Three triples of doubles (left/middle/right, endLeft/endMiddle/endRight,
         * runLeft/runMiddle/runRight) sit beside the longs changeTime and endChangeTime, the
         * strings time and score, and the ints companyId, zhiType, close and status.
         */
        public static class ZhiBean {
            public int companyId;
            /**
             * changeTime and endChangeTime are longs while time is a String; this class does not
             * convert between them.
             */
            public long changeTime;
            public long endChangeTime;
            public String time;
            public int zhiType;
            public int close;
            /**
             * An unset double stays 0.0, which cannot be told apart from a real zero.
             */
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
             * score is kept as text, so any parsing of it is left to callers.
             */
            public String score;
            public int status;

            public int getZhiType() {
                return zhiType;
            }

            public void setZhiType(int zhiType) {
                this.zhiType = zhiType;
            }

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
