/*
 * Keeps a basketball WebSocket feed connected through one shared task. doInBackground asks
 * TokenUtil for a token and uses that string as the WebSocket URL, and initOkSocketClient both
 * opens the socket and schedules a 60-second heartbeat on mHandler. Text frames other than the "1"
 * heartbeat reply are broadcast through ReceiverUtil. A close, a failure or a failed token fetch
 * all lead to reconnectWs, which stops the heartbeat and, a second later, fetches a fresh token
 * and opens a new client.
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

/**
 * BasketBall Socket OkHttpWebSocketClient.
 */
public class BBOkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * 60 × 1000 ms, one heartbeat a minute.
     */
    public static final long HEART_BEAT_RATE = 60 * 1000;

    public OkHttpClient client;
    public Request request;
    public WebSocket mWebSocket;

    public BBOkSocketClientAsyncTask() {
        super();
    }

    public static BBOkSocketClientAsyncTask okSocketClientAsyncTask;

    /**
     * This creates the shared instance lazily with no locking. Android runs an AsyncTask instance
     * only once, so executing the instance returned here a second time throws.
     */
    public static BBOkSocketClientAsyncTask getInstance() {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new BBOkSocketClientAsyncTask();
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

    private void initSocketClient() {
        getToken();
    }

    private void getToken(){
        TokenUtil.getToken("basketball", new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String token,String userId) {
                // The returned token string is used directly as the request URL.
                initOkSocketClient(token);
            }

            @Override
            public void onFail() {
                reconnectWs();
            }
        });
    }

    public void initOkSocketClient(String url) {
        // The heartbeat is queued before the client exists, and the first run comes 60 s later.
        // new Handler() binds to the Looper of the thread that created this task, so heartbeats
        // run on that thread.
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
            // The returned socket is not kept. mWebSocket is set only in onOpen, so heartbeats
            // that run before the socket opens send nothing.
            client.newWebSocket(request, createListener());
    }

    public Handler mHandler = new Handler();
    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.e("BB WebSocket 心跳包检测连接状态");
            // client is assigned only in initOkSocketClient, which also schedules this runnable,
            // so within this class the client is already set when the runnable first runs.
            if (client != null) {
                if(mWebSocket != null){
                    mWebSocket.send("0");
                }
                ViseLog.i("BB WebSocket 向后端发送心跳包 0");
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
                ViseLog.d("BB WebSocket 连接成功:"+response.toString());
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if ("1".equals(text)) {
                    ViseLog.d("BB WebSocket 收到心跳包响应：" + text);
                } else {
                    ReceiverUtil.sendBroadcast_BB(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                ViseLog.d("BB WebSocket onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // This replies with code 1000 so the close completes and onClosed, which
                // reconnects, follows.
                webSocket.close(1000, null);
                ViseLog.e("BB WebSocket onClosing:" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                ViseLog.e("BB WebSocket onClosed:" + reason);
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.e("BB WebSocket onFailure:" + t);
                // Both a failure and a close trigger a reconnect, so the feed keeps retrying every
                // second for as long as connections keep dropping.
                reconnectWs();
            }
        };
    }

    /**
     * The pending heartbeat is removed first, and initOkSocketClient posts a new one once a token
     * arrives. Each reconnect builds a new OkHttpClient and socket, while mWebSocket keeps
     * pointing at the old socket until the new one opens. The one-second wait runs on a new plain
     * thread, not on mHandler.
     */
    private void reconnectWs() {
        //取消心跳检测
        mHandler.removeCallbacks(heartBeatRunnable);
        //开启重连
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    ViseLog.e("BB WebSocket 开启重连");
                    initSocketClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
