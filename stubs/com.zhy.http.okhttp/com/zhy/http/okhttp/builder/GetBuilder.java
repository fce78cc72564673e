// Stand-in for the okhttputils library (not served by any registry here): a GET whose params go to the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    /**
     * Merges entries and skips null values here; okhttputils instead replaces the whole params map
     * with the one given.
     */
    public GetBuilder params(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        putParam(key, value);
        return this;
    }

    @Override
    public Request request(Callback<?> callback) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return requestBuilder().url(urlBuilder.build()).get().build();
    }
}
