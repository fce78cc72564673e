/*
 * Wraps a list of BBImdlEntity items together with a string-to-string map and a selected key
 * string, all under data.
 */
package com.branezo.liveapp.score.basketball.result.entity;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BBResultRes {

    public BBResultRes.DataBean data;

    public BBResultRes.DataBean getData() {
        return data;
    }

    public void setData(BBResultRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as LinkedHashMap rather than Map, so iteration follows insertion order and
         * keeps entries in the order they were put in.
         */
        public LinkedHashMap<String,String> dates;
        public List<BBImdlEntity> result;
        /**
         * Plain string; nothing here checks that it matches a key in dates.
         */
        public String selectDate;

        public LinkedHashMap<String,String> getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap<String,String> dates) {
            this.dates = dates;
        }

        public List<BBImdlEntity> getResult() {
            return result;
        }

        public void setResult(List<BBImdlEntity> result) {
            this.result = result;
        }

        public String getSelectDate() {
            return selectDate;
        }

        public void setSelectDate(String selectDate) {
            this.selectDate = selectDate;
        }
    }
}
