package com.branezo.liveapp.commom.constant;

/**
 * Codes RequestCallback.onFailed receives when a request gave no server answer to report.
 */
public class ErrorCode {
    /** The request was cancelled. */
    public static final int REQUEST_CANCELED = -1;
    /** Transport error: no connection, timeout, HTTP failure. */
    public static final int REQUEST_ERROR = -2;
    /** The body could not be parsed. */
    public static final int JSON_PARSE_ERROR = -3;
}
