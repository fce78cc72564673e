/*
 * Keeps one OkHttp WebSocket open to a URL and relays its events to a ChatSocketListener. The
 * constructor connects at once. onOpen starts a heartbeat that sends "0" after 20 idle seconds,
 * and each received frame clears the heartbeat count. A close that the caller did not request is
 * reported as onClosed followed by onRetry.
 */
package com.dralario.chat.net.websocket;

import android.os.NetworkOnMainThreadException;

import com.dralario.chat.net.ChatSocketListener;
import com.dralario.chat.net.RetrofitUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {

    public final String TAG = toString();

    public static final int BEAT_HEART_INTERVAL = 20;
    public Request request;
    public OkHttpClient okHttpClient;
    public WebSocket webSocket;
    public ChatSocketListener chatSocketListener;
    public Disposable disposable;
    public static final int DEFAULT_BEAT_HEART_NUM = 5;
    /**
     * Heartbeats sent since the last received frame.
     */
    public int beatHeartFailTimes = 0;
    /**
     * Set by disconnect(true) and cleared by onOpen; while set, onFailure is ignored and onClosed
     * skips onRetry.
     */
    public boolean isInitiativeDisConnected = false;
    public static final int MAX_RECONNECT_TIMES = 11;

    public WebSocketManager(String url) {
        init(url);
        connect();
    }

    private void connect() {
        webSocket = okHttpClient.newWebSocket(request, listener);
    }

    private void init(String url) {
        request = new Request.Builder().url(url).build();
        okHttpClient = RetrofitUtils.getInstance().getOkHttpClient();
    }

    /**
     * Returns early while a timer runs, so timers never stack; interval emits its first tick only
     * after a full 20 seconds.
     */
    private synchronized void startBeatHeartTimer() {
        if (disposable != null) {
            return;
        }
        disposable = Flowable.interval(BEAT_HEART_INTERVAL, TimeUnit.SECONDS)
                .doOnNext(aLong -> beatHeart()).subscribe();
    }

    private synchronized void stopBeatHeartTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Called by sendMessage, so every such send postpones the next heartbeat by 20 seconds.
     */
    private synchronized void resetTimer() {
        stopBeatHeartTimer();
        startBeatHeartTimer();
    }

    /**
     * The count is checked before it rises. With no frames arriving, ticks 1 to 6 raise it from 0
     * to 6, and tick 7 calls disconnect(false), which keeps the listener so that onClosed can
     * report onRetry.
     */
    private synchronized void beatHeart() {
        //发送0，重置计时器，发送心跳
        sendMessage("0");
        if (beatHeartFailTimes > DEFAULT_BEAT_HEART_NUM) {
            disconnect(false);
            stopBeatHeartTimer();
            beatHeartFailTimes = 0;
        } else {
            beatHeartFailTimes++;
        }
    }

    /**
     * 发送message
     *
     * @param message
     */
    private void sendMessage(String message) {
        if (webSocket != null) {
            webSocket.send(message);
            resetTimer();
        }
    }

    public void sendMessage(ByteString byteString) {
        if (webSocket != null) {
            webSocket.send(byteString);
            resetTimer();
        }
    }

    /**
     * Does nothing without a socket. Setting the field to null before onClosed arrives lets that
     * callback pass its identity check. With true it also drops the listener, so no callbacks
     * follow.
     */
    public void disconnect(boolean isInitiativeDisConnected) {
        stopBeatHeartTimer();
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
            if (isInitiativeDisConnected) {
                chatSocketListener = null;
                this.isInitiativeDisConnected = true;
            }
        }
    }

    public void setChatSocketListener(ChatSocketListener chatSocketListener) {
        this.chatSocketListener = chatSocketListener;
    }

    /**
     * Does not restart the heartbeat. Reports onRetry when there is no socket or when send returns
     * false, as OkHttp does once the socket is closing or closed or its outgoing queue is full.
     */
    public void sendOneMessage(String str) {
        boolean hasSend = false;
        if (webSocket != null) {
            hasSend = webSocket.send(str);
            if (!hasSend) {
                if (chatSocketListener != null) {
                    chatSocketListener.onRetry();
                }
            }
        } else {
            if (chatSocketListener != null) {
                chatSocketListener.onRetry();
            }
        }
    }

    /**
     * When a socket existed, disconnect(true) clears the listener, so setChatSocketListener must
     * be called again for callbacks to reach anyone.
     */
    public void reConnect(String url) {
        disconnect(true);
        stopBeatHeartTimer();
        init(url);
        beatHeartFailTimes = 0;
        connect();
    }

    public boolean isConnected() {
        if (webSocket == null) {
            return false;
        }
        // True only means OkHttp queued the "0" frame; the heartbeat timer is not restarted.
        return webSocket.send("0");
    }


    public WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            startBeatHeartTimer();
            isInitiativeDisConnected = false;
            if (chatSocketListener != null) {
                chatSocketListener.onConnected();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            synchronized (WebSocketManager.this) { beatHeartFailTimes = 0; }
            // The frame "1" counts as a sign of life but is not forwarded.
            if (!"1".equalsIgnoreCase(text) && chatSocketListener != null) {
                chatSocketListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString byteString) {
            super.onMessage(webSocket, byteString);
            synchronized (WebSocketManager.this) { beatHeartFailTimes = 0; }
            if (chatSocketListener != null) {
                chatSocketListener.onMessage(byteString);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            webSocket.close(1000, null);
            if (chatSocketListener != null) {
                chatSocketListener.onClosing(code, reason);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Ignores a late close from a socket already replaced by reConnect, so it cannot stop
            // the new timer or trigger onRetry.
            if (WebSocketManager.this.webSocket != null && WebSocketManager.this.webSocket != webSocket) {
                return;
            }
            if (chatSocketListener != null) {
                chatSocketListener.onClosed(code, reason);
            }
            stopBeatHeartTimer();
            if (!isInitiativeDisConnected) {
                if (chatSocketListener != null) {
                    chatSocketListener.onRetry();
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Failures after a requested disconnect are dropped; others are reported and stop the
            // heartbeat, without onRetry.
            if (isInitiativeDisConnected) {
                return;
            }
            t.printStackTrace();
            if (chatSocketListener != null) {
                chatSocketListener.onFailure(t, response);
            }
            stopBeatHeartTimer();
        }

    };
}
