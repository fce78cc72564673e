/*
 * Nests a DataBean with two sibling holders, asia and ou, each holding a list of the shared
 * ZhiBean record. The outer class declares no fields of its own, so the nested types are used
 * directly by name. Because ZhiBean sits at the class's top level rather than inside each holder,
 * both holders' lists carry the same element type.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class LiveImdlRes {

    public static class DataBean {

        /**
         * Both start null, and neither a holder nor its list is created here, so a caller walking
         * down to getZhi must check each level for null.
         */
        public LiveImdlRes.DataBean.AsiaBean asia;
        public LiveImdlRes.DataBean.OuBean ou;

        public LiveImdlRes.DataBean.AsiaBean getAsia() {
            return asia;
        }

        public void setAsia(LiveImdlRes.DataBean.AsiaBean asia) {
            this.asia = asia;
        }

        public LiveImdlRes.DataBean.OuBean getOu() {
            return ou;
        }

        public void setOu(LiveImdlRes.DataBean.OuBean ou) {
            this.ou = ou;
        }

        public static class AsiaBean {

            /**
             * The same list reference is stored and returned, never copied.
             */
            public List<LiveImdlRes.ZhiBean> zhi;

            public List<LiveImdlRes.ZhiBean> getZhi() {
                return zhi;
            }

            public void setZhi(List<LiveImdlRes.ZhiBean> zhi) {
                this.zhi = zhi;
            }
        }

        public static class OuBean {

            /**
             * Same shape as AsiaBean's field but a distinct class, so an AsiaBean cannot be passed
             * where an OuBean is expected even though their contents match.
             */
            public List<LiveImdlRes.ZhiBean> zhi;

            public List<LiveImdlRes.ZhiBean> getZhi() {
                return zhi;
            }

            public void setZhi(List<LiveImdlRes.ZhiBean> zhi) {
                this.zhi = zhi;
            }
        }
    }

    public static class ZhiBean {

        /**
         * Field types are mixed: endLeft, endRight, left, right, leftColor and rightColor are int
         * and read 0 when unset, while endMiddle, middle, score and time are String and read null.
         */
        public int endLeft;
        public String endMiddle;
        public int endRight;
        public int left;
        public int leftColor;
        public String middle;
        public int right;
        public int rightColor;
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

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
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
