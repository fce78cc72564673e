package com.dralario.chat.base.datasource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the chat data sources: the ApiService and the common headers (accessToken of the signed
 * in user, terminal, version), query params (channelId, platform) and JSON bodies.
 */
public class DataSource {
    public static final String PARAMS_TERMINAL = "terminal";
    public static final String PARAMS_VERSION = "version";
    public static final String PARAMS_TOKEN = "accessToken";

    public ApiService apiService;

    public DataSource() {
        apiService = RetrofitUtils.getInstance().create(ApiService.class);
    }

    public Map<String, Object> getHeaders() {
        return getHeaders(MyApplication.getApplication().getToken());
    }

    public Map<String, Object> getHeaders(String token) {
        return headers(token);
    }

    /**
     * The chat headers for a token (none: without accessToken). Also used by the chat twins of
     * the app's message data sources, so their requests carry the chat sign-in.
     */
    public static Map<String, Object> headers(String token) {
        Map<String, Object> headers = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            headers.put(PARAMS_TOKEN, token);
        }
        headers.put(PARAMS_TERMINAL, "android");
        headers.put(PARAMS_VERSION, 1);
        return headers;
    }

    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", getAppId());
        params.put("platform", "3");
        return params;
    }

    public Map<String, Object> getPostQuery() {
        return new HashMap<>();
    }

    /**
     * The channel id from the manifest meta-data CHANNEL_ID (number or numeric string), else 0.
     */
    public static int getAppId() {
        try {
            Context context = MyApplication.getApplication();
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) return 0;
            int id = metaData.getInt("CHANNEL_ID");
            return id == 0 ? Utils.parseSafeStringToInt(metaData.getString("CHANNEL_ID")) : id;
        } catch (Exception e) {
            return 0;
        }
    }

    public RequestBody getPostBody(JSONObject params) {
        try {
            params.put("channelId", getAppId());
            params.put("platform", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

    public RequestBody getPostBody(JSONArray array) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString());
    }
}
