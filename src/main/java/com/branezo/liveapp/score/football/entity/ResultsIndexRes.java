/*
 * An envelope with a code, a message and a data body. The body bundles dates, leagues with their
 * matches, a nested odds map and a result list. The odds map is keyed twice by Integer, so a
 * lookup takes an outer key and then an inner key, and either get can return null.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultsIndexRes {

    /**
     * An int, so a missing code reads as 0.
     */
    public int code;
    public ResultsIndexRes.DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultsIndexRes.DataBean getData() {
        return data;
    }

    public void setData(ResultsIndexRes.DataBean data) {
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
         * A LinkedHashMap iterates in insertion order, so the dates come out in the order they
         * were put in; a plain HashMap could reorder them.
         */
        public LinkedHashMap<String,String> dates;
        /**
         * Holds LeagueMatchScoreBean; this field and result are the only places where the type
         * differs from ResultsRes.
         */
        public List<LeagueMatchScoreBean> leagueMatch;
        /**
         * The keys are Integer objects, so an int lookup works through autoboxing, but a String
         * key never matches.
         */
        public Map<Integer,Map<Integer,IndexDataBean>> odds;
        public List<IndexResultBean> result;

        public LinkedHashMap<String,String> getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap<String,String> dates) {
            this.dates = dates;
        }

        public List<LeagueMatchScoreBean> getLeagueMatch() {
            return leagueMatch;
        }

        public void setLeagueMatch(List<LeagueMatchScoreBean> leagueMatch) {
            this.leagueMatch = leagueMatch;
        }

        public Map<Integer,Map<Integer,IndexDataBean>> getOdds() {
            return odds;
        }

        public void setOdds(Map<Integer,Map<Integer,IndexDataBean>> odds) {
            this.odds = odds;
        }

        public List<IndexResultBean> getResult() {
            return result;
        }

        public void setResult(List<IndexResultBean> result) {
            this.result = result;
        }
    }
}
