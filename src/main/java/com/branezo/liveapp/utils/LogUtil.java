/*
 * Writes to logcat under the single tag "liveapp" at debug, info, warning and error levels through
 * one shared instance.
 */
package com.branezo.liveapp.utils;

import android.util.Log;

/**
 * Small logcat wrapper with one shared instance.
 */
public class LogUtil {
    private static final String TAG = "liveapp";
    private static final LogUtil INSTANCE = new LogUtil();

    private LogUtil() {
    }

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into the text "null", so these methods never hand
        // Log a null string.
        Log.d(TAG, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
