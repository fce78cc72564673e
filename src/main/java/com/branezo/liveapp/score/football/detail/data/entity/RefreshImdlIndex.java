/*
 * Holds, in DataBean, one AsiaBean and one OuBean, each a single flat record rather than a list.
 * Each has the endLeft, endMiddle, endRight, score, status and time fields of LiveImdlRes.ZhiBean,
 * without its left, middle, right or colour fields. The outer class declares no fields of its own.
 * The two nested record types have identical fields but are separate classes, so code filling or
 * reading both must handle each type.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class RefreshImdlIndex {

    public static class DataBean {

        /**
         * Both start null; getAsia and getOu return whatever was last set, and no default object
         * is created.
         */
        public RefreshImdlIndex.DataBean.AsiaBean asia;
        public RefreshImdlIndex.DataBean.OuBean ou;

        public RefreshImdlIndex.DataBean.AsiaBean getAsia() {
            return asia;
        }

        public void setAsia(RefreshImdlIndex.DataBean.AsiaBean asia) {
            this.asia = asia;
        }

        public RefreshImdlIndex.DataBean.OuBean getOu() {
            return ou;
        }

        public void setOu(RefreshImdlIndex.DataBean.OuBean ou) {
            this.ou = ou;
        }

        public static class AsiaBean {

            /**
             * endLeft and endRight are int and read 0 when unset, while endMiddle is a String and
             * reads null, so the three end fields show an absent value differently.
             */
            public int endLeft;
            public String endMiddle;
            public int endRight;
            public String score;
            /**
             * status is a plain int with no constants or range check here, so any int is accepted.
             */
            public int status;
            public String time;

            public int getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(int endLeft) {
                this.endLeft = endLeft;
            }

            public String getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(String endMiddle) {
                this.endMiddle = endMiddle;
            }

            public int getEndRight() {
                return endRight;
            }

            public void setEndRight(int endRight) {
                this.endRight = endRight;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class OuBean {

            /**
             * Same fields and types as AsiaBean; a field added to one class does not appear in the
             * other, so both must be changed together to stay alike.
             */
            public int endLeft;
            public String endMiddle;
            public int endRight;
            public String score;
            public int status;
            public String time;

            public int getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(int endLeft) {
                this.endLeft = endLeft;
            }

            public String getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(String endMiddle) {
                this.endMiddle = endMiddle;
            }

            public int getEndRight() {
                return endRight;
            }

            public void setEndRight(int endRight) {
                this.endRight = endRight;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
