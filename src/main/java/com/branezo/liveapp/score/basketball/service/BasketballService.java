/*
 * Issues basketball match requests through Api and hands each response to a caller-supplied
 * callback. The callback gets null on failure, on error or after a caught exception. The live list
 * request takes its matchType from the user's saved option in BBSelectService and filters the
 * response against the stored league selection. It then runs
 * BBAttentionService.addNativeAttemtion; the NBA variant skips the league filter. The schedule
 * request filters through BBSelectService.filter(BBResultRes), while the attention request returns
 * data unfiltered.
 */
package com.branezo.liveapp.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

public class BasketballService {

    public void getImmediately(final FbCallback callback) {
        String address = HttpConst.ADDRESS_BB_COMP;

        // Reading the option also resets the stored option and the has-selected flag when the
        // selection deadline is no longer valid.
        int currentOption = BBSelectService.getCurrentOptions_immediately();
        int option;
        //仅当筛选位置与当前子页面一致时按用户选项请求，否则请求全部
        if (BBSelectService.getImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION) == BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION) {
            // Saved options 1 to 4 pass through unchanged and any other value becomes 0, so an
            // unknown or reset option requests matchType 0.
            switch (currentOption) {
                case 1:
                    option = 1;
                    break;
                case 2:
                    option = 2;
                    break;
                case 3:
                    option = 3;
                    break;
                case 4:
                    option = 4;
                    break;
                default:
                    option = 0;
                    break;

            }
        } else {
            option = 0;
        }

        Map<String, Object> prams = new HashMap<>();
        prams.put("matchType", option);
        prams.put("type", 0);
        prams.put("os", 3);

        Api.requestImdlList_bb(address, prams, new RequestCallback<BBImdlRes>() {
            @Override
            public void onSucceed(BBImdlRes entity) {
                try {
                    // Filtering runs before addNativeAttemtion, so attention handling sees only
                    // the kept matches. An exception from either is reported as a null result.
                    BBSelectService.filter(entity);
                    BBAttentionService.addNativeAttemtion(entity);
                    callback.result(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.result(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /* 篮球NBA滚球 */
    public void getNBAImmediately(final FbCallback callback) {
        Map<String, Object> prams = new HashMap<>();
        // matchType is fixed at 5 and no league filter runs, so the user's selection never shrinks
        // this list.
        prams.put("matchType", 5);
        prams.put("type", 0);
        prams.put("os", 3);

        Api.requestImdlList_bb(HttpConst.ADDRESS_BB_COMP, prams, new RequestCallback<BBImdlRes>() {
            @Override
            public void onSucceed(BBImdlRes entity) {
                try {
                    BBAttentionService.addNativeAttemtion(entity);
                    callback.result(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.result(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    public interface FbCallback {
        void result(BBImdlRes entity);
    }

    /**
     * 赛果和赛果关注
     */
    public void getResults(String time, final int fragmentType, String week, final ResultsCallback callback) {
        Api.requestBBAttention(time, fragmentType, week, new RequestCallback<BBResultRes>() {

            @Override
            public void onSucceed(BBResultRes entity) {
                // A response with null data is reported as null, the same as a failed request.
                if (entity.getData() != null) {
                    callback.result(entity);
                } else {
                    callback.result(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * 赛程和赛果
     */
    public void getResults(final int fragmentType, String date, final ResultsCallback callback) {
        Api.requestBBProcess(fragmentType, date, new RequestCallback<BBResultRes>() {

            @Override
            public void onSucceed(BBResultRes entity) {
                if (entity.getData() != null) {
                    // The filter runs only when data is present, so a null-data response leaves
                    // BBSelectService.selectList uncleared for the next call.
                    BBSelectService.filter(entity);
                    ViseLog.e("list_date_week==== LinkedHashMap ===" + JSON.toJSONString(entity));
                    callback.result(entity);
                } else {
                    callback.result(null);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    public interface ResultsCallback {
        void result(BBResultRes entity);
    }

    public void addAttention(String id, Integer type, final AttentionCallback callback) {
        Api.addMatchAttention_bb(id, type, new RequestCallback<String>() {

            @Override
            public void onSucceed(String res) {
                // Success maps to 200, onFailed passes the server code through, and onError
                // reports 100. Callers tell outcomes apart by these codes alone.
                callback.result(200);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(code);
            }

            @Override
            public void onError() {
                callback.result(100);
            }
        });
    }

    public interface AttentionCallback {
        void result(int requestCode);
    }

    public static String getRanking(String ranking) {
        // A ranking passing isNotNull is wrapped in brackets, so "3" becomes "[3]"; anything else
        // yields an empty string.
        if (StringUtils.isNotNull(ranking)) {
            return "[" + ranking + "]";
        } else {
            return "";
        }
    }
}
