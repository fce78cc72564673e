/*
 * The same envelope as ResultsIndexRes, but its leagues hold LeagueMatchBean and its results are
 * ResultBean. The two envelope types share no parent, so a handler written for one needs a copy
 * for the other.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultsRes {

    public int code;
    public ResultsRes.DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultsRes.DataBean getData() {
        return data;
    }

    public void setData(ResultsRes.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * A LinkedHashMap keeps the dates in insertion order when iterated.
         */
        public LinkedHashMap<String,String> dates;
        public List<LeagueMatchBean> leagueMatch;
        /**
         * Two levels of Integer keys: look up the outer key, then the inner one, and check each
         * get for null.
         */
        public Map<Integer,Map<Integer,IndexDataBean>> odds;
        /**
         * May be null when absent, because nothing here supplies an empty list.
         */
        public List<ResultBean> result;

        public LinkedHashMap<String,String> getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap<String,String> dates) {
            this.dates = dates;
        }

        public List<LeagueMatchBean> getLeagueMatch() {
            return leagueMatch;
        }

        public void setLeagueMatch(List<LeagueMatchBean> leagueMatch) {
            this.leagueMatch = leagueMatch;
        }

        public Map<Integer,Map<Integer,IndexDataBean>> getOdds() {
            return odds;
        }

        public void setOdds(Map<Integer,Map<Integer,IndexDataBean>> odds) {
            this.odds = odds;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }
    }
}
