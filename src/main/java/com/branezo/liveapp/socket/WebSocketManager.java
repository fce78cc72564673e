/*
 * Keeps one OkHttp WebSocket to a given URL open and reconnects it when it drops. Each constructor
 * builds the request and client, then connects at once, so any listener events that arrive before
 * setChatSocketListener find a null listener and are dropped. The anonymous listener starts a
 * 20-second heartbeat on open and forwards messages and lifecycle events to chatSocketListener.
 * When the current socket closes or fails, it stops the heartbeat and schedules a reconnect with
 * exponential backoff. The webSocket field marks which socket is current, so events from a socket
 * that disconnect() or reConnect() replaced are ignored.
 */
package com.branezo.liveapp.socket;

import android.annotation.SuppressLint;

import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.mine.util.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * websocket工具类。
 */
public class WebSocketManager {

    public String url;
    public static final String TAG = "WebSocketManager";
    public WebSocket webSocket;
    public OkHttpClient okHttpClient;
    public Request request;
    public static final int DEFAULT_BEAT_HEART_NUM = 5;
    /**
     * Counts heartbeats sent since the last incoming frame. Every text or binary message resets it
     * to 0, and beatHeart forces a reconnect once it goes past DEFAULT_BEAT_HEART_NUM.
     */
    public int beatHeartFailTimes = 0;
    /**
     * Goes up by one on each close or failure of the current socket and is zeroed in onOpen. It is
     * the exponent of the retry delay in startRetryTimer.
     */
    public int connectFailedTimes = 0;

    // 心跳间隔 单位秒
    public static final int BEAT_HEART_INTERVAL = 20;
    // 最大重连次数
    public static final int MAX_RECONNECT_TIMES = 11;

    public WebSocketManager(SocketEntity entity) {
        init(entity.getUrl());
        connect();
    }

    public WebSocketManager(String url) {
        init(url);
        connect();
    }

    // 连接
    private void connect() {
        // newWebSocket returns at once and the handshake runs asynchronously, so the result
        // arrives later through listener. Assigning the result here makes this socket the one the
        // stale checks in onClosed and onFailure compare against.
        webSocket = okHttpClient.newWebSocket(request, listener);
    }

    // 定义request
    private void init(String url) {
        this.url = url;
        this.request = new Request.Builder()
                .url(url)
                .get()
                .build();
        this.okHttpClient = getOkHttpClient();
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        return builder.build();
    }

    public WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // This does nothing if a heartbeat subscription already exists, so repeated opens
            // never stack timers.
            startBeatHeartTimer();
            connectFailedTimes = 0;
            if (chatSocketListener != null) {
                chatSocketListener.onConnected();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            beatHeartFailTimes = 0;
            // A text frame of "1", compared without case, is treated as the heartbeat reply. It
            // still resets the miss counter but is not passed on to chatSocketListener.
            if (!"1".equalsIgnoreCase(text) && chatSocketListener != null) {
                chatSocketListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            beatHeartFailTimes = 0;
            if (chatSocketListener != null) {
                chatSocketListener.onMessage(bytes);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // This answers the server's close with the normal code 1000 so the handshake finishes
            // and onClosed follows.
            webSocket.close(1000, null);
            if(chatSocketListener != null){
                chatSocketListener.onClosing(code,reason);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if(chatSocketListener != null){
                chatSocketListener.onClosed(code,reason);
            }
            // The close of a socket that is no longer current (after disconnect() or a reconnect)
            // leaves the heartbeat and the retries of the current socket alone, so no retry follows
            // disconnect().
            if (webSocket != WebSocketManager.this.webSocket) {
                return;
            }
            stopBeatHeartTimer();
            // A close counts as a failed connection.
            WebSocketManager.this.connectFailedTimes++;
            startRetryTimer();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Failures of a socket that is no longer current (for example after disconnect()) are
            // ignored, so no retry is scheduled and the listener is not told.
            if(webSocket != WebSocketManager.this.webSocket){
                return;
            }
            t.printStackTrace();
            if (chatSocketListener != null) {
                chatSocketListener.onFailure(t, response);
            }
            stopBeatHeartTimer();
            WebSocketManager.this.connectFailedTimes++;
            startRetryTimer();
        }
    };

    public Disposable disposable;
    /**
     * Flowable.interval first emits after 20 s and then every 20 s on RxJava's computation
     * scheduler, so beatHeart runs off the caller's thread. synchronized keeps this method and
     * stopBeatHeartTimer from racing on disposable when socket callbacks and timer ticks overlap.
     */
    private synchronized void startBeatHeartTimer() {
        if (disposable != null) {
            return;
        }
        try {
            disposable = Flowable.interval(BEAT_HEART_INTERVAL, TimeUnit.SECONDS)
                    .doOnNext(aLong -> beatHeart())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void stopBeatHeartTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Every outgoing send calls this, so the next heartbeat fires 20 s after the last frame sent,
     * not on a fixed schedule.
     */
    private void resetTimer() {
        stopBeatHeartTimer();
        startBeatHeartTimer();
    }

    /**
     * The "0" is sent before the count is checked. Starting from 0, heartbeats 1 to 6 raise the
     * counter to 6, and the seventh finds 6 > 5. At 20 s spacing, that reconnects after about 140
     * s with no incoming frame. disconnect(false) keeps the listener but nulls webSocket, so the
     * old socket's close is treated as stale and schedules no retry.
     */
    private void beatHeart() {
        sendMessage(String.valueOf("0"));
        if (beatHeartFailTimes > DEFAULT_BEAT_HEART_NUM) {
            disconnect(false);
            stopBeatHeartTimer();
            beatHeartFailTimes = 0;
            connect();
        } else {
            beatHeartFailTimes++;
        }
    }

    /**
     * The delay is 2^connectFailedTimes seconds, and the counter has already been raised by the
     * caller. The first failure waits 2 s, then 4 s, 8 s and so on, up to 2048 s at 11. At 12 the
     * counter drops back to 1, so the wait is 2 s again. The timer fires once and calls connect()
     * on the computation scheduler, while onRetry is reported as soon as the retry is scheduled.
     */
    private void startRetryTimer() {
        if (connectFailedTimes > MAX_RECONNECT_TIMES) {
            connectFailedTimes = 1;
        }
        // The subscription is kept so that disconnect() can cancel a pending retry.
        retryDisposable = Flowable.timer((long) Math.pow(2, connectFailedTimes), TimeUnit.SECONDS)
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        connect();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        if (chatSocketListener != null) {
            chatSocketListener.onRetry();
        }
    }

    /**
     * The text is sent only when a socket exists and StringUtils.isNotNull accepts it. A
     * successful send restarts the heartbeat countdown.
     */
    private void sendMessage(String text) {
        if (webSocket != null && StringUtils.isNotNull(text)) {
            try {
                webSocket.send(text);
                resetTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binary counterpart of sendMessage(String). It also restarts the heartbeat countdown but has
     * no try/catch around the send.
     */
    public void sendMessage(ByteString byteString){
        if (webSocket != null){
            webSocket.send(byteString);
            resetTimer();
        }
    }

    private Disposable retryDisposable;

    /**
     * Timers are cancelled before the close so no heartbeat or pending retry can reopen the
     * connection. Nulling webSocket makes the closed socket's callbacks count as stale. The
     * listener is cleared only when a socket was present, so calling this with no socket keeps
     * chatSocketListener.
     */
    public void disconnect(boolean clearListener) {
        stopBeatHeartTimer();
        if (retryDisposable != null) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
        try {
            if (webSocket != null) {
                //正常关闭指定的错误码：1000 写死即可
                webSocket.close(1000, "disconnect");
                webSocket = null;
                if (clearListener) {
                    this.chatSocketListener = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the heartbeat miss count but leaves connectFailedTimes as it was, so a later failure
     * keeps the backoff it had already reached.
     */
    public void reConnect(String url) {
        disconnect(true);
        init(url);
        beatHeartFailTimes = 0;
        connect();
    }

    public static class TrustAllManager implements X509TrustManager {
        private TrustAllManager() {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new java.security.cert.X509Certificate[]{};
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {
        }

        @SuppressLint("BadHostnameVerifier")
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    }

    public ChatSocketListener chatSocketListener;

    public void setChatSocketListener(ChatSocketListener chatSocketListener) {
        this.chatSocketListener = chatSocketListener;
    }

    /**
     * Reports onRetry when there is no socket or OkHttp's send returns false, which happens for a
     * closing or closed socket or a full outgoing queue. It only notifies and schedules no
     * reconnect itself.
     */
    public void sendOneMessage(String data) {
        if (webSocket != null) {
            boolean success = webSocket.send(data);
            if (!success) {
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
     * The check sends a real "0" frame, so each call sends one extra heartbeat without restarting
     * the heartbeat timer.
     */
    public boolean isConnected(){
        if (webSocket == null){
            return false;
        }
        return webSocket.send("0");
    }

}
