/*
 * Adapts OkHttpUtils string callbacks to the app's RequestCallback. onBefore records the URL for
 * logging, and onError reports a cancelled call and a transport failure under different codes.
 * onResponse reads the JSON "code" field. 200 parses the body and calls onSucceed. A code for
 * which ResEnum.isLogin is false reports onFailed and then opens the login screen. Any other code
 * only reports onFailed. Any exception while parsing or inside the callbacks is reported as a JSON
 * parse error.
 */
package com.branezo.liveapp.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.ErrorCode;
import com.branezo.liveapp.commom.constant.ResEnum;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class BaseStringCall<T> extends StringCallback {
    public static final String TAG = "request：";

    public ResultParse<T> parse;
    public RequestCallback<T> callback;
    public String requestUrl = "";

    public BaseStringCall(ResultParse<T> parse, RequestCallback<T> callback) {
        this.parse = parse;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {
            // Callers can recognise REQUEST_CANCELED and ignore calls they cancelled themselves.
            if (call.isCanceled()){
                ViseLog.d(TAG + " autoCollect onError isCanceled" + e.getMessage());
                callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
            }else{
                ViseLog.d(TAG + "autoCollect onError ！isCanceled" + e.getMessage());
                callback.onFailed(ErrorCode.REQUEST_ERROR, ResourceUtils.getString(R.string.net_request_error));
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        ViseLog.w(TAG + ",接口" + requestUrl + " 返回数据:" + response);
        try {
            JSONObject object = JSON.parseObject(response);
            // getIntValue yields 0 when "code" is missing, so such a body takes one of the failure
            // branches, never onSucceed.
            int code = object.getIntValue("code");
            if (code == 200) {
                if (callback != null) {
                    // Parsing runs only when a callback exists. An exception thrown by parse or by
                    // onSucceed falls into the catch, so the same callback can then also receive
                    // onFailed.
                    T t = parse.parse(response);
                    callback.onSucceed(t);
                    ViseLog.d(TAG + "onSucceed==");
                }
            } else if (!ResEnum.isLogin(code)) {
                if (callback != null) {
                    ViseLog.d(TAG + response);
                    callback.onFailed(code, object.getString("message"));
                }
                // Runs even when no callback was supplied, and opens login from whatever activity
                // the app reports as current.
                LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
            } else {
                ViseLog.d(TAG + "ret != 200");
                if (callback != null) {
                    ViseLog.d(TAG + response);
                    callback.onFailed(code, object.getString("message"));
                }
            }
        } catch (Exception e) {
            ViseLog.d(TAG + "json_parse_error");
            e.printStackTrace();
            ViseLog.d(TAG + (TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage()));
            if (callback != null) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR, ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Until this runs, requestUrl is empty. It is used only in the response log.
        requestUrl = request.url().toString();
    }

}
