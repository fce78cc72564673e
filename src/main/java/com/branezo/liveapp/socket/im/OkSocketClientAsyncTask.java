/*
 * Keeps a WebSocket open to the URL that TokenUtil.getToken returns for the fixed argument
 * "football"; the token itself is not stored. Text frames other than the "1" heartbeat reply go to
 * ReceiverUtil.sendBroadcast, and a Handler sends "0" every 60 s. Each close, failure or token
 * error removes the pending tick and starts a new token fetch after 1 s. Nothing in this class
 * stops the Handler or clears the shared instance, so once doInBackground runs, the heartbeat and
 * reconnect cycle has no exit here.
 */
package com.branezo.liveapp.socket.im;

import android.os.AsyncTask;
import android.os.Handler;

import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.socket.util.TokenUtil;
import com.vise.log.ViseLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {
    public OkHttpClient client;
    public Request request;
    /**
     * Shared instance created on first getInstance; nothing in this class resets it.
     */
    public static OkSocketClientAsyncTask okSocketClientAsyncTask;
    /**
     * Assigned only in onOpen; null until the first handshake succeeds.
     */
    public WebSocket mWebSocket;

    public static OkSocketClientAsyncTask getInstance() {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new OkSocketClientAsyncTask();
        }
        return okSocketClientAsyncTask;
    }

    /*
     * 心跳机制
     */
    // 60秒
    public static final long HEART_BEAT_RATE = 60000;
    /**
     * Bound to the Looper of the constructing thread, which must have one; heartbeat ticks run on
     * that thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Sends "0" when a client exists, otherwise starts the first token fetch, then reposts itself
     * every HEART_BEAT_RATE ms until reconnectWs removes it.
     */
    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.e("JWebSocketClientService  心跳包检测websocket连接状态");
            if (client != null) {
                if (mWebSocket != null) {
                    mWebSocket.send("0");
                }
                ViseLog.i("OkHttpClient WebSocket 向后端发送心跳包 0");
            } else {
                // 如果client已为空，重新初始化连接
                // 初始化并连接
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Runs on the AsyncTask worker thread and only starts the token request; always returns null.
     */
    @Override
    public Void doInBackground(Void... voids) {
        // 初始化并连接
        initSocketClient();
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onCancelled() {

    }

    /**
     * 初始化OKSocketClient
     */
    private void initSocketClient() {
        getToken();
    }

    /**
     * 请求token
     */
    private void getToken() {
        // The same fixed argument is sent on the first request and on every retry.
        TokenUtil.getToken("football", new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String url, String token) {
                // The token is ignored; only the URL is used.
                initOkSocketClient(url);
            }

            @Override
            public void onFail() {
                reconnectWs();
            }
        });
    }

    /**
     * There is no cancellation check here, so each call posts a heartbeat tick and opens a new
     * client and socket.
     */
    private void initOkSocketClient(String url) {
        //每隔一定的时间，对长连接进行一次心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        //创建一个Client
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).build();
        //创建一个请求对象
        request = new Request.Builder()
                .url(url)
                .build();
        //创建监听
        client.newWebSocket(request, createListener());
    }

    /**
     * OkHttp calls these methods on its own threads rather than the Handler's.
     */
    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // Records the socket only; no status broadcast is sent on open.
                ViseLog.d("OkHttpClient open:" + response.toString());
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // "1" is handled as the heartbeat reply and is only logged.
                if ("1".equals(text)) {
                    ViseLog.d("OkHttpClient WebSocket 收到心跳包响应：" + text);
                } else {
                    ReceiverUtil.sendBroadcast(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Binary frames are logged and dropped.
                ViseLog.d("OkHttpClient onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // Answering the peer's close with 1000 completes the handshake and leads to
                // onClosed.
                webSocket.close(1000, null);
                ViseLog.e("OkHttpClient onClosing:" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // A normal close also leads to reconnectWs, so the connection restarts either way.
                super.onClosed(webSocket, code, reason);
                ViseLog.e("OkHttpClient onClosed:" + reason);
                //断开连接
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.e("OkHttpClient onFailure:" + t);
                //连接失败
                reconnectWs();
            }
        };
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Without this, the tick posted by the next initOkSocketClient would add a second
        // heartbeat chain.
        mHandler.removeCallbacks(heartBeatRunnable);

        // The 1 s sleep runs on a new thread, then the full token fetch repeats; repeated failures
        // keep retrying with no limit.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    ViseLog.e("JWebSocketClientService 开启重连");
                    initSocketClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
