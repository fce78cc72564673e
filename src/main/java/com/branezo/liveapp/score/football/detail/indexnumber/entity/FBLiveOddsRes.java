/*
 * Response wrapper holding a status code and a two-level map of IndexDataBean looked up by two
 * integer keys; data stays null until set.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.Map;

public class FBLiveOddsRes {

    public int code;
    public Map<Integer,Map<Integer,IndexDataBean>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<Integer,Map<Integer,IndexDataBean>> getData() {
        return data;
    }

    public void setData(Map<Integer,Map<Integer,IndexDataBean>> data) {
        this.data = data;
    }
}
