package com.dralario.chat.net;

import android.text.TextUtils;

import com.dralario.chat.constant.Constants;
import com.dralario.chat.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the chat library (Gson bodies, RxJava2 calls) on one shared
 * OkHttp client. getInstance() uses the saved base host (MMKV key_base_host) or Constants'
 * default; getInstance(url) one instance per host.
 */
public class RetrofitUtils {
    private static final Map<String, RetrofitUtils> INSTANCES = new HashMap<>();
    private static OkHttpClient okHttpClient;

    public final Retrofit retrofit;

    private RetrofitUtils(String baseUrl, OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(withSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        String saved = MMKVUtils.getBaseUrl();
        return getInstance(TextUtils.isEmpty(saved) ? Constants.getBaseUrl() : saved);
    }

    public static synchronized RetrofitUtils getInstance(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) baseUrl = Constants.getBaseUrl();
        RetrofitUtils instance = INSTANCES.get(baseUrl);
        if (instance == null) {
            instance = new RetrofitUtils(baseUrl, client());
            INSTANCES.put(baseUrl, instance);
        }
        return instance;
    }

    /**
     * For downloads: the listener gets the response body as soon as it arrives and reads it
     * itself (e.g. to a file, reporting progress); the call then completes with an empty body.
     */
    public static Retrofit getDownloadRetrofit(DownloadListener listener) {
        OkHttpClient client = client().newBuilder()
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null && listener != null) {
                        listener.onStart(body);
                        return response.newBuilder()
                                .body(ResponseBody.create(body.contentType(), new byte[0]))
                                .build();
                    }
                    return response;
                })
                .build();
        return new RetrofitUtils(Constants.getBaseUrl(), client).retrofit;
    }

    private static synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public OkHttpClient getOkHttpClient() {
        return client();
    }
}
