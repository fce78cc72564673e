/*
 * Callbacks through which a WebSocket connection reports opening, text and binary messages, retry
 * requests, failures and closing.
 */
package com.dralario.chat.net;

import okhttp3.Response;

import okio.ByteString;

public interface ChatSocketListener {

    void onConnected();

    void onMessage(String msg);

    void onMessage(ByteString byteString);

    void onRetry();

    void onFailure(Throwable t, Response response);

    void onClosing(int code, String reason);

    void onClosed(int code, String reason);
}
