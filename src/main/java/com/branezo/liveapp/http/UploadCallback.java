package com.branezo.liveapp.http;

/**
 * Result of a file upload (FileUploadCall): progress while sending, then success or failure.
 */
public abstract class UploadCallback<T> {

    public abstract void onSucceed(T t);

    public void onFailed(int errcode, String errmsg) {
    }

    public void onError() {
    }

    public void inProgress(float progress, long total, int id) {
    }
}
