/*
 * Android Service that subscribes a logged-in user to match-start notices over a WebSocket.
 * onCreate resolves a user id, stops the service when it is 0, and otherwise requests socket
 * details and builds a WebSocketManager wired to mListener. Text messages containing "GB01" are
 * parsed and shown as a dialog over the current activity. The dialog is skipped when that activity
 * is the live room for the same room id or the float-player preference is false. The destroyed
 * flag stops a late request callback from opening a socket after onDestroy, which disconnects any
 * existing one.
 */
package com.branezo.liveapp.socket;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.MatchStartMessage;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.widget.MatchStartLivingTipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

/**
 * 开赛提醒
 */

public class MatchStartService extends Service {

    public final String TAG = MatchStartService.class.getSimpleName();
    /**
     * Returned on every bind; IMBinder.getService gives callers this service instance.
     */
    public final IBinder binder = new IMBinder();
    public WebSocketManager webSocketManager;
    /**
     * Volatile so a write in onDestroy is seen by the request callback if it runs on another
     * thread.
     */
    private volatile boolean destroyed;

    /**
     * 消息监听
     */
    public interface MessageListener {

        void onReceiveMessage(String messageData, ByteString byteString);
    }

    /**
     * Only text messages are handled; every other socket event is ignored.
     */
    public ChatSocketListener mListener = new ChatSocketListener() {

        @Override
        public void onRetry() {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onMessage(String msgData) {
            parseMessage(msgData);
        }

        @Override
        public void onMessage(ByteString bytes) {

        }

        @Override
        public void onClosing(int code, String reason) {

        }

        @Override
        public void onClosed(int code, String reason) {

        }

        @Override
        public void onFailure(Throwable t, Response response) {

        }
    };

    /**
     * 解析消息
     */
    private void parseMessage(String msgData) {
        // A cheap substring check on the raw text comes before the full JSON parse; other messages
        // are dropped.
        if (msgData.contains("GB01")) {
            MatchStartMessage matchStartMessage = JSON.parseObject(msgData, MatchStartMessage.class);
            if (matchStartMessage == null || matchStartMessage.getData() == null) {
                return;
            }

            // Without a current activity there is nowhere to show the dialog, so nothing happens.
            Activity currentActivity = MyApp.getContext().getCurrentActivity();
            if (currentActivity != null) {
                if (currentActivity instanceof LiveRoomActivity) {
                    // For example, if the user is in live room 42 and the notice is for room 42,
                    // no dialog is shown.
                    if (((LiveRoomActivity) currentActivity).getRoomId() == matchStartMessage.getData().getRoomId()) {
                        // 当前正在播放的直播
                        return;
                    }
                }

                // A missing key counts as true, so the dialog shows unless the preference was set
                // to false.
                if (SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true)) {
                    // The dialog is posted to the UI thread because views must be created and
                    // shown there.
                    currentActivity.runOnUiThread(() -> {
                        MatchStartLivingTipDialog dialog = new MatchStartLivingTipDialog(currentActivity);
                        dialog.setOnClickListener(new MatchStartLivingTipDialog.OnClickListener() {
                            @Override
                            public void onClickClose() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onGoSee() {
                                // Opens the room for this notice; this handler does not dismiss
                                // the dialog.
                                LiveRoomActivity.startActivity(currentActivity, matchStartMessage.getData().getRoomId());
                            }
                        });

                        // The match text, the home and guest team names formatted through args_vs,
                        // is set after show().
                        dialog.show();
                        dialog.setMatchInfo(ResourceUtils.getString(R.string.args_vs, matchStartMessage.getData().getHomeTeam(),
                                matchStartMessage.getData().getGuestTeam()));
                    });
                }
            }
        }
    }

    public List<MessageListener> messageListeners = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        int userId;
        // The login record's user id wins; otherwise the user data id is used, and 0 when neither
        // is present.
        if (LoginService.getLogin() == null) {
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                userId = LoginService.getUser().getData().getId();
            } else {
                userId = 0;
            }
        } else {
            userId = LoginService.getLogin().getUserId();
        }
        // For example, with no login and no user data, userId is 0 and the service stops without
        // any request.
        if (userId == 0) {
            // 无用户登录
            stopSelf();
            return;
        }

        // 订阅开赛提醒
        Api.requestMatchStartServer(userId, new RequestCallback<SocketEntity>() {
            @Override
            public void onSucceed(SocketEntity bean) {
                // If the service was destroyed before the response, no socket is created, since
                // nothing would later disconnect it.
                if (destroyed) {
                    return;
                }
                // The socket is built from the server's response, and the listener is attached
                // right after.
                webSocketManager = new WebSocketManager(bean);
                webSocketManager.setChatSocketListener(mListener);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Null when the subscription request never succeeded.
        if (webSocketManager != null)
            webSocketManager.disconnect(true);
    }

    public class IMBinder extends Binder {

        public MatchStartService getService() {
            return MatchStartService.this;
        }
    }

    public void removeMessageListener(MessageListener messageListener) {
        // Removal uses equals; it does nothing if the listener is not in the list.
        messageListeners.remove(messageListener);
    }

}
