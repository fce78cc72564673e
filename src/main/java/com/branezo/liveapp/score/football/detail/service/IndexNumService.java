/*
 * Requests odds index data and formats odds values for display. Each request method puts one id
 * into the URL path, sends the other values as query parameters and passes the raw response string
 * to Callback. The static helpers trim whole-number odds and choose a rise or fall color by
 * comparing a current value with a previous one.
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
 * 指数
 */

public class IndexNumService {

    public void getIndexNum(int id, String companyId, final Callback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("type", id);
        // companyId becomes the path segment, while id is sent as the "type" query value.
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + companyId, data, callback::result);
    }

    public void getIndexNumHistory(int id, int companyId, String oddId, final Callback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", id);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + oddId, params, callback::result);
    }

    /**
     * Drops the fraction when RegexUtils.isIntegerForDouble accepts the value, so 2.0 prints as
     * "2" while 2.25 stays "2.25".
     */
    public static String getIntegerStr(double num){
        if(RegexUtils.isIntegerForDouble(num)){
            int val = (int)num;
            return "" + val;
        } else {
            return "" + num;
        }
    }

    public static String getIntegerStr(String str){
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        double num = Double.parseDouble(str);
        if(RegexUtils.isIntegerForDouble(num)){
            int val = (int)num;
            return "" + val;
        } else {
            return "" + num;
        }
    }

    /**
     * 设置变化
     */
    public static int getColor(double current, double pro){
        // Returns red_mile when current is above pro, green_ml when it is below, and 0 when they
        // are equal. For example, 1.85 against 1.80 gives red_mile.
        int color = 0;
        if(current > pro){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile);
        }else if(current < pro){
            color = MyApp.getContext().getResources().getColor(R.color.green_ml);
        }
        return color;
    }

    public static int getColor(String current, String pro){
        int color = 0;
        if(Double.parseDouble(current)> Double.parseDouble(pro)){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile);
        }else if(Double.parseDouble(current) < Double.parseDouble(pro)){
            color = MyApp.getContext().getResources().getColor(R.color.green_ml);
        }
        return color;
    }


    public interface Callback{
        void result(String string);
    }
}
