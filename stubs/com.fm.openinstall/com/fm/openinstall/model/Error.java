// Stand-in for the OpenInstall attribution SDK (service not rebuilt): why a query failed.
package com.fm.openinstall.model;

public class Error {

    private final boolean retry;
    private final String message;

    public Error(boolean retry, String message) {
        this.retry = retry;
        this.message = message;
    }

    public boolean shouldRetry() {
        return retry;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
