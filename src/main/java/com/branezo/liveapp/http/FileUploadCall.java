/*
 * Bridges an okhttputils string callback to an UploadCallback. Transport errors become
 * REQUEST_CANCELED or REQUEST_ERROR with localized text. A body whose "code" field is 200 is
 * parsed with the ResultParse and passed to onSucceed; any other code goes to onFailed with the
 * body's "message", and unreadable bodies report JSON_PARSE_ERROR. Upload progress is forwarded,
 * and onBefore records the request URL.
 */
package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.ErrorCode;
import com.branezo.liveapp.utils.ResourceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class FileUploadCall<T> extends StringCallback {

    public static final String TAG = "FileUploadCall";
    public ResultParse<T> parse;
    public UploadCallback<T> callback;
    /**
     * Set in onBefore from the outgoing request; it stays null until then.
     */
    public String requestUrl;

    public FileUploadCall(ResultParse<T> parse, UploadCallback<T> callback) {
        this.parse = parse;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        e.getMessage();
        e.getCause();
        if (callback != null) {

            if (call.isCanceled()) {
                callback.onFailed(ErrorCode.REQUEST_CANCELED,
                        ResourceUtils.getString(R.string.net_request_cancel));

            } else {
                callback.onFailed(ErrorCode.REQUEST_ERROR,
                        ResourceUtils.getString(R.string.net_request_error));
            }
        }
    }

    @Override
    public void onResponse(String resp, int id) {
        try {
            JSONObject responseJson = JSON.parseObject(resp);
            // getIntValue yields 0 when "code" is absent, so such bodies go to onFailed, with a
            // null message if "message" is missing too.
            int code = responseJson.getIntValue("code");
            if(callback == null){
                return;
            }
            if (code == 200) {
                // Exceptions from the parser or from onSucceed itself land in the catch below, so
                // the callback can get onFailed after onSucceed has started.
                T result = parse.parse(resp);
                callback.onSucceed(result);
            } else {
                callback.onFailed(code, responseJson.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR,ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        if (callback != null) {
            callback.inProgress(progress, total, id);
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        requestUrl = request.url().toString();
    }

}
