// Stand-in for the okhttputils library (not served by any registry here): a POST whose body is the given text.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /** A null content posts an empty body. */
    @Override
    public Request request(Callback<?> callback) {
        RequestBody body = RequestBody.create(mediaType, content == null ? "" : content);
        return requestBuilder().url(url).post(body).build();
    }
}
