/*
 * Fetches radio data for a match: matchId is appended to the endpoint path, and BaseRequest parses
 * the response as a String through FastJsonResultParse before calling the RequestCallback.
 */
package com.branezo.liveapp.score.football.detail.service;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;

import java.util.HashMap;

public class RadioService {
    public void getData(String matchId, final RequestCallback<String> callback){
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId,
                params, new FastJsonResultParse<String>(String.class), callback);
    }

    public interface Callback{
        void result(String string);
    }
}
