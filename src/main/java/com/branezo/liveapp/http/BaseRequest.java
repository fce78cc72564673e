/*
 * Static request helpers built on OkHttpUtils. Each one first passes the URL through
 * dommainConfig, which replaces built-in hosts with domains set at runtime through the three
 * setters. It then adds an accessToken header when LoginService holds a login, starts the call
 * asynchronously and returns the RequestCall so callers can cancel it. Text responses go to
 * BaseStringCall and uploads to FileUploadCall, each with a ResultParse that turns the body into
 * T.
 */
package com.branezo.liveapp.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.dralario.chat.constant.Constants;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;

public class BaseRequest {
    public static final String TAG = "接口,BaseRequest：";

    /**
     * These override hosts start empty, and an empty value means dommainConfig leaves matching
     * URLs as they are.
     */
    public static String msgApiDomain = "";//私信域名
    public static String liveHeader   = "";//详情域名
    public static String sportDomain  = "";//指数,赛程,聊天室域名

    public static <T> RequestCall get(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        url = dommainConfig(url);
        GetBuilder builder = OkHttpUtils.get().url(url);
        // Caller params are only added when present, while channelId and platform "3" are appended
        // to every GET.
        if (params != null && params.size() > 0) {
            builder.params(params);
        }
        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }
        RequestCall call = builder
                .addParams("channelId", AppUtil.getChannelId())
                .addParams("platform", "3")
                .build();
        call.execute(new BaseStringCall<>(parse, callback));
        return call;
    }


    public static <T> RequestCall postContent(String url, String json, ResultParse<T> parse, RequestCallback<T> callback) {
        url = dommainConfig(url);
        ViseLog.d(TAG + "post:" + url + ":" + json);

        PostStringBuilder builder = OkHttpUtils.postString().url(url).addHeader("Content-Type", "application/json")
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json);
        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }
        if (!TextUtils.isEmpty(json)) {
            builder.content(json);
        }

        RequestCall call = builder.build();
        call.execute(new BaseStringCall<>(parse, callback));
        return call;
    }

    /**
     * This overload sends params as HTTP headers, not in the body. Each value must be a non-null
     * String: a null value makes requireNonNull throw, and a value of another type fails the cast.
     */
    public static <T> RequestCall postContent(String url, Map<String, Object> params, String json, ResultParse<T> parse, RequestCallback<T> callback) {
        url = dommainConfig(url);
        ViseLog.d(TAG + "post:" + url + ":" + json);

        PostStringBuilder builder = OkHttpUtils.postString().url(url).addHeader("Content-Type", "application/json")
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json);
        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }

        if (params != null && params.size() != 0) {

            for (String key : params.keySet()) {
                builder.addHeader(key, (String) Objects.requireNonNull(params.get(key)));
            }
        }

        if (!TextUtils.isEmpty(json)) {
            builder.content(json);
        }
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<>(parse, callback));
        return call;
    }

    /**
     * Writes channelId, platform and version into the caller's own map before serializing it. A
     * null map sends an empty body without those fields.
     */
    public static <T> RequestCall postContent(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        url = dommainConfig(url);
        String json;
        if (params == null) {
            json = "";
        } else {
            params.put("channelId", AppUtil.getChannelId());
            params.put("platform", "3");
            params.put("version", "4.8.4");
            json = JSON.toJSONString(params);
        }
        return postContent(url, json, parse, callback);
    }

    public static <T> RequestCall postForm(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        url = dommainConfig(url);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addHeader("Content-Type", "application/json");

        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }

        RequestCall call = builder.build();

        call.execute(new BaseStringCall<>(parse, callback));
        return call;
    }

    /**
     * 上传一个文件
     */
    public static <T> RequestCall postFile(String url, File file, ResultParse<T> parse, UploadCallback<T> callback) {
        url = dommainConfig(url);
        ViseLog.d(TAG + "接口地址：" + url + "; file:" + file.getPath());

        PostFormBuilder builder = OkHttpUtils.post()
                .addFile("image", file.getAbsolutePath(), file)
                .url(url);


        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }

        RequestCall call = builder.build();
        call.readTimeOut(60000);
        call.writeTimeOut(60000);
        call.execute(new FileUploadCall<>(parse, callback));
        return call;
    }


    public static <T> RequestCall postImages(String url, List<String> urlList, String filedir, ResultParse<T> parse, UploadCallback<T> callback) {
        url = dommainConfig(url);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);

        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }
        // Each existing path is attached twice, under "files" and under "file". Empty paths and
        // files that do not exist are skipped, with only a log line, so a list of missing files
        // sends a request with no files.
        for (String src : urlList) {
            if (!TextUtils.isEmpty(src)) {
                File file = new File(src);
                if (file.exists()) {
                    ViseLog.d(TAG + "图片上传" + src + "文件存在");
                    builder.addFile("files", file.getName(), file);
                    builder.addFile("file", file.getName(), file);
                } else {
                    ViseLog.d(TAG + "图片上传" + src + "文件不存在");
                }
            }
        }
        if (StringUtils.isNotNull(filedir)) {
            builder.addParams("filedir", filedir);
        }
        RequestCall call = builder.build();
        call.readTimeOut(60000);
        call.writeTimeOut(60000);
        call.execute(new FileUploadCall<>(parse, callback));
        return call;
    }

    public static <T> RequestCall postImage(String url, String src, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        url = dommainConfig(url);
        // Passes an empty filedir, which the other overload still sends as a form field.
        return postImage(url, "", src, parse, callback);
    }

    public static <T> RequestCall postImage(String url, String filedir, String src, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        url = dommainConfig(url);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);

        AutoLogin login = LoginService.getLogin();
        if (null != login) {
            builder.addHeader("accessToken", login.getToken());
        }

        // Existence is only logged; the file part is added whether or not the file exists.
        File file = new File(src);
        if (file.exists()) {
            ViseLog.d("接口,BaseRequest：图片上传", "文件存在");
        } else {
            ViseLog.d("接口,BaseRequest：图片上传", "文件不存在");
        }

        builder.addParams("filedir", filedir);
        builder.addFile("file", file.getName(), file);
        RequestCall call = builder.build();
        call.readTimeOut(60000);
        call.writeTimeOut(60000);
        call.execute(new FileUploadCall<>(parse, callback));
        return call;
    }

    public static void setIpHeader(String url) {
        sportDomain = url;
    }

    public static void setMessageHeader(String url) {
        msgApiDomain = url;
    }

    public static void setLiveHeader(String url) {
        liveHeader = url;
    }

    /**
     * Every test and every replacement works on the original url, so when several hosts match,
     * only the last matching rule takes effect. For a URL containing both IP_PRODUCTION and the
     * message base URL, with both overrides set, only the message domain swap survives.
     */
    public static String dommainConfig(String url) {
        String finalUrl = url;
        if (url.contains(HttpConst.IP_PRODUCTION) && !TextUtils.isEmpty(sportDomain)) {
            finalUrl = url.replace(HttpConst.IP_PRODUCTION, sportDomain);
        }

        if (url.contains(HttpConst.IP_LIVE_PRODUCTION) && !TextUtils.isEmpty(liveHeader)) {
            finalUrl = url.replace(HttpConst.IP_LIVE_PRODUCTION, liveHeader);
        }

        if (url.contains(Constants.getBaseUrl()) && !TextUtils.isEmpty(msgApiDomain)) {
            finalUrl = url.replace(Constants.getBaseUrl(), msgApiDomain);
        }

        return finalUrl;
    }

}
