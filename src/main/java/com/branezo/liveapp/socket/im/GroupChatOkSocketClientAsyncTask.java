/*
 * Keeps one group-chat WebSocket open. doInBackground asks TokenUtil for a URL and token with no
 * id, opens an OkHttp WebSocket, and sends each text frame except the "1" heartbeat reply to
 * ReceiverUtil.sendBroadcast_group. It also broadcasts "200" on open and "201" before each retry.
 * A Handler sends "0" every 60 s, and any close, failure or token error starts a retry 1 s later
 * with a fresh token. After cancel() sets mHandler to null, no new connection opens and no retry
 * starts.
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

public class GroupChatOkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {
    public OkHttpClient client;
    public Request request;
    /**
     * Shared instance; cancel() sets it back to null.
     */
    public static GroupChatOkSocketClientAsyncTask okSocketClientAsyncTask;
    /**
     * Assigned only in onOpen, so it is null until the first successful handshake.
     */
    public WebSocket mWebSocket;
    // 当前token
    public String token;

    public String getCurToken() {
        return token;
    }

    /**
     * True from the first getInstance until cancel(), even when no connection is open at the
     * moment.
     */
    public static boolean isStartIng() {
        return okSocketClientAsyncTask != null;
    }

    public static GroupChatOkSocketClientAsyncTask getInstance() {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new GroupChatOkSocketClientAsyncTask();
        }
        return okSocketClientAsyncTask;
    }

    /*
     * 心跳机制
     */
    // 60秒
    public static final long HEART_BEAT_RATE = 60000;
    /**
     * Bound to the Looper of the thread that creates the instance, which must have one; heartbeat
     * ticks run there.
     */
    public Handler mHandler = new Handler();
    /**
     * A tick sends "0" once a client exists, or starts a token fetch before the first client is
     * built, and always reposts itself, so ticks repeat every HEART_BEAT_RATE ms until removed.
     */
    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.i("群聊Socket  心跳包检测websocket连接状态");
            if (client != null) {
                if (mWebSocket != null) {
                    mWebSocket.send("0");
                }
                ViseLog.i("群聊Socket 向后端发送心跳包 0");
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
     * Runs on the AsyncTask worker thread and only starts the token request; the result is always
     * null.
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
     * The Handler is set to null first, so the onClosed caused by closing the socket sees no
     * Handler and skips the reconnect. The static field is cleared so a later getInstance starts
     * over.
     */
    public void cancel() {
        ViseLog.i("群聊Socket 取消任务");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
        if (okSocketClientAsyncTask != null) {
            okSocketClientAsyncTask = null;
        }
        cancel(true);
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
        TokenUtil.getToken(new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String url, String token) {
                // The qualified name is needed because the callback's token parameter hides the
                // field.
                GroupChatOkSocketClientAsyncTask.this.token = token;
                initOkSocketClient(url);
            }

            @Override
            public void onFail() {
                reconnectWs();
            }
        });
    }

    /**
     * Every call makes a fresh OkHttpClient and WebSocket and posts a new heartbeat tick.
     */
    public void initOkSocketClient(String url) {
        // A null Handler means cancel() has run, so no connection is opened.
        if (mHandler == null) {
            return;
        }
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
     * OkHttp invokes these callbacks on its own threads.
     */
    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // cancel() ran while the handshake was in progress, so the new socket is closed
                // instead of being used.
                if (mHandler == null) {
                    // cancel() has run, so this connection is closed instead of used.
                    webSocket.close(1000, null);
                    return;
                }
                ViseLog.d("群聊Socket 连接成功 open:" + response.toString());
                ReceiverUtil.sendBroadcast_group("200");// 连接成功
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // "1" is the heartbeat reply and is only logged.
                if ("1".equals(text)) {
                    ViseLog.d("群聊Socket 收到心跳包响应：" + text);
                } else {
                    ReceiverUtil.sendBroadcast_group(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are not forwarded.
                super.onMessage(webSocket, bytes);
                ViseLog.d("群聊Socket onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // Closing with 1000 in reply completes the handshake and leads to onClosed.
                webSocket.close(1000, null);
                ViseLog.i("群聊Socket onClosing:" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // A server-initiated close triggers a reconnect, the same as a failure.
                super.onClosed(webSocket, code, reason);
                ViseLog.i("群聊Socket onClosed:" + reason);
                //断开连接
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.i("群聊Socket onFailure:" + t);
                //连接失败
                reconnectWs();
            }
        };
    }

    /**
     * Messages sent before onOpen are silently dropped.
     */
    public void send(String msg) {
        if (client != null && mWebSocket != null) {
            mWebSocket.send(msg);
        }
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        if (mHandler == null) {
            return;
        }

        // Stops the current tick; a successful reconnect posts its own, leaving one chain.
        mHandler.removeCallbacks(heartBeatRunnable);

        // Each retry sleeps 1 s on a separate thread and then repeats the whole token fetch, so
        // failures keep retrying with no upper bound.
        new Thread() {
            public void run() {
                try {
                    ReceiverUtil.sendBroadcast_group("201");// 连接失败
                    Thread.sleep(1000);
                    ViseLog.i("群聊Socket 开启重连");
                    initSocketClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
