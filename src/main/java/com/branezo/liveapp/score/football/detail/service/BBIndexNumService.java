/*
 * Requests index data and its history by match id, and formats numbers and picks comparison
 * colours for display. The two request methods hand HttpUtils.get an address and a query map,
 * passing the Callback's result method as the response handler. The static helpers need only
 * MyApp's context, for colours.
 */
package com.branezo.liveapp.score.football.detail.service;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 斗球大小球
 */

public class BBIndexNumService {



    /**
     * The query carries matchId and type under those key names.
     */
    public void getIndexNum(int type,String matchId,Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, callback::result);
    }

    /**
     * Adds companyId to the same matchId and type query, sent to the history address.
     */
    public void getIndexNumHistory(int type,int companyId,String matchId,Callback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("companyId", companyId);
        map.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, map, callback::result);
    }
    /**
     * When RegexUtils.isIntegerForDouble accepts the value, the int cast drops the fraction, so
     * 2.0 prints as "2" instead of "2.0". Otherwise the default double text is kept, for example
     * "2.5".
     */
    public static String getIntegerStr(double str) {
        String result = "";
        if (RegexUtils.isIntegerForDouble(str)) {
            int s = (int) str;
            result = s + "";
        } else {
            result = str + "";
        }
        return result;
    }
    /*
    numA 比 numB 大返回 red，小返回 green，相等返回 0
    */
    public static int getColor(double numA, double numB){
        if(numA > numB) {
            return MyApp.getContext().getResources().getColor(R.color.red_mile);
        }else if(numA < numB){
            return MyApp.getContext().getResources().getColor(R.color.green_ml);
        }else{
            return 0;
        }
    }

    /*
    numA 比 numB 大返回 red，小返回 green，相等返回 0
     */
    public static int getColor(String numA, String numB){
        // Both strings must parse as doubles, or parseDouble throws. For example, "1.5" against
        // "1.25" gives red, and "2" against "2.0" compare equal and give 0.
        if(Double.parseDouble(numA) > Double.parseDouble(numB)) {
            return MyApp.getContext().getResources().getColor(R.color.red_mile);
        }else if(Double.parseDouble(numA) < Double.parseDouble(numB)){
            return MyApp.getContext().getResources().getColor(R.color.green_ml);
        }else{
            return 0;
        }
    }
    public interface Callback {
        void result(String s);
    }
}
