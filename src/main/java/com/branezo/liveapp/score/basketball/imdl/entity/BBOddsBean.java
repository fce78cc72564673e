/*
 * Wraps one OddsBean in the odds field; the nested OddsBean is also used directly by BBEventBean,
 * so a change to its fields affects both.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBOddsBean {

    public BBOddsBean.OddsBean odds;

    public BBOddsBean.OddsBean getOdds() {
        return odds;
    }

    public void setOdds(BBOddsBean.OddsBean odds) {
        this.odds = odds;
    }

    /**
     * Six public fields: three ints (companyId, dataType, oddsType) that default to 0 and three
     * strings (left, middle, right) that stay null until set.
     */
    public static class OddsBean {

        public int companyId;
        public int dataType;
        /**
         * Left, middle and right are kept as strings, so any numeric use needs parsing and must
         * handle null or non-numeric text.
         */
        public String left;
        public String middle;
        public int oddsType;
        public String right;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public int getOddsType() {
            return oddsType;
        }

        public void setOddsType(int oddsType) {
            this.oddsType = oddsType;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
