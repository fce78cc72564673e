/*
 * Keeps a ChatGPT WebSocket feed connected and can shut it down for good. The path mirrors the
 * basketball task: fetch a "chatGPT" token, use it as the URL, open the socket, send "0" every 60
 * s through mHandler, and broadcast every text frame except "1". On a close, a failure or a failed
 * token fetch it reconnects after one second, also through mHandler. cancel() nulls mHandler, and
 * initOkSocketClient, onOpen and reconnectWs check that null, so once cancelled no new socket is
 * used and no retry is scheduled.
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

public class ChatGPTSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    public static final long HEART_BEAT_RATE = 60 * 1000;

    public OkHttpClient client;
    public Request request;
    public WebSocket mWebSocket;

    public String userId;

    public ChatGPTSocketClientAsyncTask() {
        super();
    }

    public static ChatGPTSocketClientAsyncTask okSocketClientAsyncTask;

    /**
     * userId is stored only when the instance is first created, so a later call with another id
     * returns the existing task with the original id.
     */
    public static ChatGPTSocketClientAsyncTask getInstance(String userId) {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new ChatGPTSocketClientAsyncTask();
            okSocketClientAsyncTask.userId = userId;
        }
        return okSocketClientAsyncTask;
    }


    @Override
    public Void doInBackground(Void... voids) {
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
     * Clearing the handler drops both the queued heartbeat and any pending reconnect, and its null
     * value then marks the task as cancelled. The socket's close later reaches onClosed, and
     * reconnectWs finds no handler and does nothing. Clearing the static field lets getInstance
     * build a fresh task, since this one cannot run again after cancel(true).
     */
    public void cancel() {
        ViseLog.i( "聊天室Socket 取消任务");
        if (mHandler != null){
            // 取消所有消息
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
        if(okSocketClientAsyncTask != null){
            okSocketClientAsyncTask = null;
        }
        cancel(true);
    }

    private void initSocketClient() {
        getToken();
    }

    private void getToken(){
        TokenUtil.getToken("chatGPT", new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String token,String userId) {
                initOkSocketClient(token);
            }

            @Override
            public void onFail() {
                reconnectWs();
            }
        });
    }

    private void initOkSocketClient(String url) {
            // A token that arrives after cancel() opens nothing.
            if (mHandler == null) {
                return;
            }
            // The heartbeat is queued before the socket exists, and its first run comes 60 s later
            // on the Looper thread that created this task.
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            request = new Request.Builder()
                    .url(url)
                    .build();
            // The returned socket is not stored, and mWebSocket is set in onOpen only if the task
            // is still active.
            client.newWebSocket(request, createListener());

    }

    public Handler mHandler = new Handler();
    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.e("JWebSocketClientService  心跳包检测websocket连接状态");

            // While the client is set, each run sends "0" only if a socket has opened. Otherwise
            // it starts a token fetch and a new connection.
            if (client != null) {
                if(mWebSocket != null){
                    mWebSocket.send("0");
                }
                ViseLog.i("OkHttpClient WebSocket 向后端发送心跳包 0");
            }else{
                //如果client已为空，重新初始化连接
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private WebSocketListener createListener() {
        return new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                if (mHandler == null) {
                    // cancel() has run, so this connection is closed instead of used.
                    webSocket.close(1000, null);
                    return;
                }
                ViseLog.d("OkHttpClient open:"+response.toString());
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // "1" is the heartbeat reply and is only logged.
                if ("1".equals(text)) {
                    ViseLog.d("OkHttpClient WebSocket 收到心跳包响应：" + text);
                } else {
                    ReceiverUtil.sendBroadcast_ChatGPT(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                ViseLog.d("OkHttpClient onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // This answers with the normal close code so onClosed, and with it a reconnect,
                // follows.
                webSocket.close(1000, null);
                ViseLog.e("OkHttpClient onClosing:" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                ViseLog.e("OkHttpClient onClosed:" + reason);
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.e("OkHttpClient onFailure:" + t);
                reconnectWs();
            }
        };
    }

    /**
     * With no handler, which is the state after cancel(), nothing is retried. Otherwise the queued
     * heartbeat is removed and the token fetch runs one second later on the handler's thread.
     * initOkSocketClient queues a fresh heartbeat when the new token arrives.
     */
    private void reconnectWs() {
        if(mHandler != null){
            //取消心跳检测
            mHandler.removeCallbacks(heartBeatRunnable);
            //开启重连
            mHandler.postDelayed(() -> {
                    ViseLog.e("JWebSocketClientService 开启重连");
                    initSocketClient();
                },1000);
        }

    }


}
