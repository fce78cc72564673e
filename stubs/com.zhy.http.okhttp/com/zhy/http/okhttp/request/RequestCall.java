// Stand-in for the okhttputils library (not served by any registry here): sends a built request and answers its callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * execute sends the request on OkHttp's threads. A failed call, an HTTP status outside 2xx or a
 * parse exception reaches onError; a parsed body reaches onResponse; onAfter follows either.
 */
public class RequestCall {

    /**
     * Every callback gets id 0 here; okhttputils passes the id of the request instead.
     */
    private static final int ID = 0;

    private final OkHttpRequestBuilder<?> builder;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    /**
     * A null callback throws here, while okhttputils swaps in a do-nothing callback and skips
     * onBefore.
     */
    public <T> void execute(Callback<T> callback) {
        Request request = builder.request(callback);
        Call call = client().newCall(request);
        callback.onBefore(request, ID);
        OkHttpUtils utils = OkHttpUtils.getInstance();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.runOnMain(() -> {
                    callback.onError(c, e, ID);
                    callback.onAfter(ID);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response, ID);
                    utils.runOnMain(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    utils.runOnMain(() -> {
                        callback.onError(c, e, ID);
                        callback.onAfter(ID);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut <= 0 && writeTimeOut <= 0) {
            return client;
        }
        OkHttpClient.Builder timed = client.newBuilder();
        if (readTimeOut > 0) {
            timed.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            timed.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        return timed.build();
    }
}
