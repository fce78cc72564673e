/*
 * Redirects requests marked with a urlName header to the message server. The header is always
 * stripped. When its first value is non-empty, the scheme, host and port are taken from
 * Constants.getBaseMessageUrl(), while path and query stay unchanged.
 */
package com.dralario.chat.net;

import android.text.TextUtils;

import com.dralario.chat.constant.Constants;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ClassName: MoreBaseUrlInterceptor
 * Description: 动态Baseurl拦截器处理
 */
public class MoreBaseUrlInterceptor implements Interceptor {

    /**
     * 动态url拦截器
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Request.Builder requestBuilder = request.newBuilder();

        List<String> headerValues = request.headers("urlName");
        if (headerValues != null && headerValues.size() > 0) {
            // 移除header,方便后续转发
            requestBuilder.removeHeader("urlName");

            // Only the first value counts; an empty one still removes the header but keeps the
            // original address.
            String url = headerValues.get(0);
            if (!TextUtils.isEmpty(url)) {
                // 重构URL
                HttpUrl url1 = HttpUrl.parse(Constants.getBaseMessageUrl());
                // For example, a request for /api/x?id=1 on the API host is sent to /api/x?id=1 on
                // the message host and port.
                HttpUrl newUrl = httpUrl.newBuilder()
                        .scheme(url1.scheme())
                        .host(url1.host())
                        .port(url1.port()).build();
                request = requestBuilder.url(newUrl).build();
            } else {
                request = requestBuilder.build();
            }
            return chain.proceed(request);
        }
        return chain.proceed(request);
    }
}
