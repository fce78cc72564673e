package com.branezo.liveapp.http;

/**
 * Result of a request made through BaseRequest: onSucceed with the parsed data of a code-200 body,
 * onFailed with the body's code and message (or an ErrorCode), onError where a caller reports a
 * request that gave nothing.
 */
public abstract class RequestCallback<T> {

    public abstract void onSucceed(T t);

    public void onFailed(int errcode, String errmsg) {
    }

    public void onError() {
    }
}
