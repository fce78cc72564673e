/*
 * Base for the chat data sources: it holds the Retrofit ApiService and builds the pieces each
 * request is made of. getHeaders supplies the access token when there is one, plus terminal and
 * version. getParams seeds a query map with channelId and platform. getPostBody adds those same
 * two fields to a JSON payload and wraps it as an application/json body. Each helper returns a new
 * object per call, except that getPostBody changes the JSONObject or JSONArray it is given.
 */
package com.branezo.liveapp.message.datasource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * API 统一管理
 */
public class DataSource {

    public static final String PARAMS_TERMINAL = "terminal";
    public static final String PARAMS_VERSION = "version";
    public static final String PARAMS_TOKEN = "accessToken";
    public static final String PARAMS_PLATFORM = "platform";

    /**
     * Built from the default RetrofitUtils instance in the constructor.
     */
    public ApiService apiService;

    public DataSource() {
        apiService = RetrofitUtils.getInstance().create(ApiService.class);
    }

    public Map<String, Object> getHeaders() {
        Map<String, Object> params = new HashMap<>();
        // The token header is added only when a login exists and its token is non-empty. A
        // logged-out request therefore goes without accessToken rather than with an empty one.
        AutoLogin login = LoginService.getLogin();
        if (login != null && !TextUtils.isEmpty(login.getToken())) {
            params.put(PARAMS_TOKEN, login.getToken());
        }
        params.put(PARAMS_TERMINAL, "android");
        params.put(PARAMS_VERSION, "1.0");
        return params;
    }

    /**
     * Same as getHeaders(), but with a caller-supplied token and with version as the integer 1
     * rather than the string "1.0".
     */
    public Map<String, Object> getHeaders(String token) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put(PARAMS_TOKEN, token);
        }
        params.put(PARAMS_TERMINAL, "android");
        params.put(PARAMS_VERSION, 1);
        return params;
    }

    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", AppUtil.getChannelId());
        params.put(PARAMS_PLATFORM, "3");
        return params;
    }

    /**
     * Always empty. Each call gets a fresh map, so putting into it affects only that request.
     */
    public Map<String, Object> getPostQuery() {
        Map<String, Object> postQuery = new HashMap<>();
        return postQuery;
    }

    public static int getAppId() {
        return getMetaData("CHANNEL_ID");
    }

    public static int getMetaData(String key) {
        try {
            Context context = MyApp.getContext();
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getInt gives 0 when the key is missing or holds a string, so a 0 falls back
            // to parsing the string. For example, a meta-data value "12" stored as text gives 12.
            int id = metaData.getInt(key);
            // 值为字符串时按字符串解析
            return id == 0 ? Utils.parseSafeStringToInt(metaData.getString(key)) : id;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package yields 0, the same value as an unset key.
            return 0;
        }
    }


    public RequestBody getPostBody(JSONObject params) {
        try {
            // This writes into the caller's JSONObject and overwrites any channelId or platform
            // already there.
            params.put("channelId", AppUtil.getChannelId());
            params.put(PARAMS_PLATFORM, "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, params.toString());

        return body;
    }

    /**
     * POST请求，发送数组类型数据
     */
    public RequestBody getPostBody(JSONArray array) {
        try {
            JSONObject params = new JSONObject();
            params.put("channelId", AppUtil.getChannelId());
            params.put(PARAMS_PLATFORM, "3");
            // The channel fields are appended as one extra object at the end, so [a, b] is sent as
            // [a, b, {channelId, platform}].
            array.put(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, array.toString());

        return body;
    }

    /**
     * The file's name URL-encoded as UTF-8 for a multipart header: "a b.jpg" gives "a+b.jpg".
     * UTF-8 is a charset every Java platform must support, so the catch is not expected to run.
     */
    protected static String encodedName(File file) {
        try {
            return URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
