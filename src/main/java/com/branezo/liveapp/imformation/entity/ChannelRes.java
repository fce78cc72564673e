/*
 * Holds a list of column entries. Each entry has a string number, name, logo, abbreviation, note
 * and fixed value, plus integer ids and type codes. The outer class only wraps the list, and
 * DataBean is a plain holder whose public fields are read and written by matching getters and
 * setters, so either path sees the same values. No value is checked or derived here: unset ints
 * read as 0 and unset strings as null.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ChannelRes {
    public List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, and returns null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * columnNo is kept as a String, so compare it with equals and not ==. A number-like value
         * such as "12" stays text and is not parsed.
         */
        public String columnNo;
        public String columnName;
        public String logo;
        public String columnAbbreviation;
        /**
         * parentId, leagueId and curSeasonId are plain ints that default to 0, so an entry with no
         * value cannot be told apart from one whose id is 0.
         */
        public int parentId;
        public String note;
        public int leagueId;
        public int type;
        public int leagueType;
        /**
         * fixed is a String, not a boolean. It is stored as given and nothing here interprets it.
         */
        public String fixed;
        public int sportType;
        public int curSeasonId;

        public String getColumnNo() {
            return columnNo;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getLogo() {
            return logo;
        }

        public String getColumnAbbreviation() {
            return columnAbbreviation;
        }

        public int getParentId() {
            return parentId;
        }

        public String getNote() {
            return note;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public int getType() {
            return type;
        }

        public int getLeagueType() {
            return leagueType;
        }

        public String getFixed() {
            return fixed;
        }

        public int getSportType() {
            return sportType;
        }

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setColumnNo(String columnNo) {
            this.columnNo = columnNo;
        }

        public void setColumnAbbreviation(String columnAbbreviation) {
            this.columnAbbreviation = columnAbbreviation;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }
    }
}
