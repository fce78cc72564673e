/*
 * List of seasons, each with a season id, a year string and an isCurrent integer.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class YearsRes {

    public List<YearsRes.DataBean> data;

    public List<YearsRes.DataBean> getData() {
        return data;
    }

    public void setData(List<YearsRes.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as an int rather than a boolean; nothing here limits the values it can take.
         */
        public int isCurrent;
        public int seasonId;
        /**
         * Stored as text, so any year format passes through unparsed.
         */
        public String year;

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
