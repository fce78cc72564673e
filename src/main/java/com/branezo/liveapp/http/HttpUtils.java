/*
 * Static helpers that send OkHttp requests whose answers come back as raw strings through
 * CallBack. Each entry point first rewrites the URL with dommainConfig, using the domains stored
 * by the three setters. It then starts from addHeaders, so the access token rides along whenever a
 * login exists, and enqueues the call with HttpCall. HttpCall passes the body to the caller and
 * opens the login screen when the response code is not a logged-in code. Errors while building a
 * request are reported at once on the calling thread as execute(null). Responses arrive on
 * OkHttp's background thread.
 */
package com.branezo.liveapp.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dralario.chat.constant.Constants;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.constant.ResEnum;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    /**
     * Host overrides read by dommainConfig; an empty value means the matching default host is
     * kept.
     */
    public static String liveHeader="";
    public static String msgApiDomain="";
    public static String sportDomain="";

    /**
     * 添加header中必须的参数
     *
     * @return
     */
    public static Request.Builder addHeaders() {
        // A fresh builder per request. The accessToken header is added only when LoginService
        // returns a login.
        Request.Builder builder = new Request.Builder();
        AutoLogin login = LoginService.getLogin();
        if (login != null) {
            builder.addHeader("accessToken",login.getToken());
            ViseLog.d("accessToken added");
        }
        return builder;
    }

    /**
     * post请求
     *
     * @param url
     * @param content
     * @param callBack
     */
    public static void post(String url, String content, CallBack callBack) {
        // This runs before the try, so a null url throws to the caller instead of reaching
        // execute(null).
        url = dommainConfig(url);
        try {
            ViseLog.d("post_req：" + HttpConst.AddressEnum.getValueByKey(url) + " | " + content);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
            // Each call builds its own client, so no connection pool or settings are shared
            // between requests.
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = addHeaders()
                    .url(url)
                    .post(body)
                    .addHeader("Content-Type", "application/json")
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            // callBack must not be null here, or this reporting path itself throws.
            callBack.execute(null);
        }
    }

    /**
     * post请求
     *
     * @param url
     * @param header
     * @param content
     * @param callBack
     */
    public static void post(String url, Map<String, Object> header, String content, CallBack callBack) {
        url = dommainConfig(url);
        try {
            ViseLog.d("post_req：" + HttpConst.AddressEnum.getValueByKey(url) + " | " + content);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = addHeaders();
            // Extra headers go after accessToken. addHeader appends, so an "accessToken" key adds
            // a second value rather than replacing the first.
            if (header != null && header.size() != 0) {
                Set<String> keys = header.keySet();
                for (String key : keys) {
                    // A non-String value throws ClassCastException and a null value throws from
                    // requireNonNull; both are caught, and the request is not sent.
                    builder.addHeader(key, (String) Objects.requireNonNull(header.get(key)));
                }
            }
            final Request request = builder.url(url).post(body).addHeader("Content-Type", "application/json").build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * 拼接参数
     *
     * @param params
     * @return
     */
    public static String map2Url(Map<String, Object> params) {
        // Entries follow map iteration order and each value is URL-encoded as UTF-8.
        // platform=3 and channelId are always added, so {page=1} gives
        // "?page=1&platform=3&channelId=<id>" and {} gives "?platform=3&channelId=<id>".
        StringBuilder url = new StringBuilder("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            url.append(entry.getKey()).append("=").append(encodeValue(entry.getValue())).append("&");
        }
        url.append("platform").append("=").append("3").append("&");
        url.append("channelId").append("=").append(AppUtil.getChannelId()).append("&");
        String str = url.toString();
        // Drops the trailing '&'. Because two fixed pairs are always appended, the result never
        // shrinks to a bare "?".
        return str.substring(0, str.length() - 1);
    }

    private static String encodeValue(Object value) {
        try {
            // String.valueOf turns null into "null", and URLEncoder uses form encoding, so a space
            // becomes '+'.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }

    /**
     * get请求
     *
     * @param url
     * @param params
     */
    public static void get(String url, Map<String, Object> params, CallBack callBack) {
        url = dommainConfig(url);
        try {
            ViseLog.d("get_req：" + HttpConst.AddressEnum.getValueByKey(url) + " | " + params.toString());
            // The url is expected to carry no query yet, since map2Url always starts a new one
            // with '?'. A null params map throws above and ends in execute(null).
            String url1 = url + map2Url(params);
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = addHeaders()
                    .url(url1)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            ViseLog.d("get: url==" + url1);
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    public static void get(String url, List<String> pathNames, CallBack callBack) {
        url = dommainConfig(url);
        try {
            ViseLog.d("get_req：" + HttpConst.AddressEnum.getValueByKey(url) + " | " + pathNames.toString());
            // Path segments are joined raw, without URL encoding, and no platform or channelId
            // pair is added. For example "/a" with ["x","y"] gives "/a/x/y", and an empty list
            // gives "/a".
            StringBuilder urlBuilder = new StringBuilder(url + "/");
            for (int i = 0; i < pathNames.size(); i++) {
                urlBuilder.append(pathNames.get(i)).append("/");
            }
            String slashedUrl = urlBuilder.toString();
            urlBuilder = new StringBuilder(slashedUrl.substring(0, slashedUrl.length() - 1));
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = addHeaders()
                    .url(urlBuilder.toString())
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            ViseLog.d("get: url==" + urlBuilder.toString());
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * 上传文件 图片
     *
     * @param fileDir
     * @param url
     * @param imgPath
     * @param callBack
     */
    public static void uploadFile(String fileDir, String url, String imgPath, CallBack callBack) {
        url = dommainConfig(url);
        try {
            // The file isn't checked here. A missing file surfaces only when OkHttp writes the
            // body, through HttpCall.onFailure, while a null imgPath fails at once with
            // execute(null).
            File file = new File(imgPath);
            OkHttpClient client = new OkHttpClient.Builder().build();
            //请求体，类型为 image/jpg
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            //postBody
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("filedir", fileDir)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request request = addHeaders().url(url)
                    .post(requestBody)
                    .build();

            client.newCall(request).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * execute receives the body on a parsed response, the exception message on a transport failure
     * (possibly null), and null on build or parse errors.
     */
    public interface CallBack {
        /**
         * 执行
         *
         * @param info 返回数据，出错时为空或错误信息
         */
        void execute(String info);
    }

    public static class HttpCall implements Callback {
        public final CallBack callBack;

        public HttpCall(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Unlike onResponse, this does not check callBack for null, and a null message reaches
            // the caller as null.
            callBack.execute(e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // HTTP status is not checked; any body that parses as a JSON object is handed on,
                // even on a 4xx or 5xx response.
                String result = response.body().string();
                com.alibaba.fastjson.JSONObject responseJson = JSON.parseObject(result);
                // A missing "code" reads as 0. A non-JSON or empty body throws here or returns
                // null, so the caller gets execute(null) and never sees the raw text.
                int code = responseJson.getIntValue("code");
                // The caller gets the body before the login check. If execute throws, the error is
                // logged and the login check still runs.
                try {
                    callBack.execute(result);
                } catch (Exception callbackError) {
                    callbackError.printStackTrace();
                }
                if (!ResEnum.isLogin(code)) {
                    // This runs on OkHttp's thread. If it throws, the outer catch calls execute a
                    // second time, with null.
                    LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.execute(null);
                }
            }
        }
    }

    public static void setIpHeader(String ip) {
        // Stores the host that replaces HttpConst.IP_PRODUCTION in later URLs.
        sportDomain=ip;
    }

    public static void setMessageHeader(String ip) {
        // Stores the host that replaces Constants.getBaseUrl() in later URLs.
        msgApiDomain=ip;
    }

    public static void setLiveHeader(String ip) {
        // Stores the host that replaces HttpConst.IP_LIVE_PRODUCTION in later URLs.
        liveHeader=ip;
    }

    // 按已配置的域名替换默认域名，消息中心优先于直播，直播优先于体育
    public static String dommainConfig(String url){
        String finality=url;
        // Each replacement starts from the original url, not from finality, so matches don't
        // combine and the last applied one wins. For example, with sportDomain "s",
        // "<IP_PRODUCTION>/x" becomes "s/x", and String.replace swaps every occurrence.
        if (url.contains(HttpConst.IP_PRODUCTION)&&!TextUtils.isEmpty(sportDomain)) {
            finality = url.replace(HttpConst.IP_PRODUCTION, sportDomain);

        }
        if (url.contains(HttpConst.IP_LIVE_PRODUCTION)&&!TextUtils.isEmpty(liveHeader)) {
            finality = url.replace(HttpConst.IP_LIVE_PRODUCTION, liveHeader);

        }
        if (url.contains(Constants.getBaseUrl())&&!TextUtils.isEmpty(msgApiDomain)) {
            finality = url.replace(Constants.getBaseUrl(), msgApiDomain);
        }
        return finality;
    }
}
