/*
 * Android service that owns one websocket connection and relays its traffic to in-app listeners. A
 * start intent supplies the "url" extra, from which a WebSocketManager is built. On connect, the
 * service sends a code 10014 frame carrying the access token and registers the notification
 * listener. Each text frame is parsed into a Message, delivered on the main thread to every
 * registered listener, and for certain codes saved to or deleted from the local database.
 * Failures, retries and server code 500 all reach listeners as code 90001. Bound clients use
 * IMBinder to add listeners, send frames or reconnect, and a logout event stops the service.
 */
package com.branezo.liveapp.message.service;

import android.app.Activity;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dralario.chat.service.LoginOutEvent;
import com.dralario.chat.service.MessageListener;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.Message;
import com.dralario.chat.ui.chat.model.MessageCode;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.EventBusUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.NoticeUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.branezo.liveapp.socket.ChatSocketListener;
import com.branezo.liveapp.socket.WebSocketManager;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImService extends Service {
    public final String TAG = ImService.class.getSimpleName() + toString();
    public WebSocketManager webSocketManager;
    public final IBinder binder = new IMBinder();
    /**
     * Delivery loops iterate this plain list with for-each, so it must not change while a delivery
     * is running.
     */
    public List<MessageListener> messageListeners = new ArrayList<>();

    /**
     * Decides whether an incoming chat message becomes a system notification or an in-app tip; it
     * is built with this callback and the listed message codes.
     */
    public MessageListener messageNoticeListener = new MessageListener(new MessageListener.PassMessageListener() {
        @Override
        public void passMessage(int msgCode, JsonObject data) {
            // isWrongMsg runs first and guarantees fromId exists, so the getAsInt calls that
            // follow cannot hit a null primitive; the message is also dropped when it was sent by
            // the current user or when isPop is 1.
            if (isWrongMsg(data) || data.getAsJsonPrimitive("fromId").getAsInt() == MyApp.getContext().getMyId() || (data.getAsJsonPrimitive("isPop") != null && data.getAsJsonPrimitive("isPop").getAsInt() == 1)) {
                return;
            }
            if (data.getAsJsonPrimitive("messageStatus") != null && data.getAsJsonPrimitive("messageStatus").getAsInt() == 1) {
                return;
            }
            ChatWindow chatWindow = new Gson().fromJson(data, ChatWindow.class);
            // Treats a missing setting as 1, so tips are on unless "openTip" was explicitly stored
            // as 0.
            int openTip = SPUtils.getInstance().getInt("openTip", 1);
            if (openTip == 0) {
                return;
            }

            if (chatWindow.getChatType() == 1) {
                return;
            }
            if (MyApp.getContext().getCurrentActivity() == null || MyApp.getContext().isBackground()) {
                // App is not in the foreground: post a system notification and wake the screen
                Intent intent = new Intent(MyApp.getContext(), ChatMessageActivity.class);
                // These extras open the one-to-one chat with the sender when the notification is
                // tapped.
                intent.putExtra("extra_user_id", chatWindow.getFromId());
                intent.putExtra("extra_user_name", chatWindow.getDisplayName());
                intent.putExtra("extra_user_icon", chatWindow.getHeadImg());
                NoticeUtils.sendNotification(MyApp.getContext(), chatWindow.getDisplayName(), Utils.getContentByChatType(chatWindow.getMsgType(), chatWindow.getContent()), intent);
                PowerManager powerManager = (PowerManager) MyApp.getContext().getSystemService(POWER_SERVICE);
                // isInteractive exists from API 20; the wake lock is acquired with a 1000 ms
                // timeout, so it is released automatically without an explicit release call.
                if (Build.VERSION.SDK_INT >= 20 && !powerManager.isInteractive()) {
                    PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, getClass().getName());
                    mWakelock.acquire(1000);
                }
            } else {
                // The in-app tip can be switched off through this MMKV key, which defaults to
                // true.
                if (MMKVUtils.getBoolean("key_inner_notice_alert", true)) {
                    Activity activity = MyApp.getContext().getCurrentActivity();
                    // No tip is shown while the user is already viewing that conversation: a
                    // private chat is matched on fromId, a group chat on toId.
                    if (activity instanceof ChatMessageActivity && ((ChatMessageActivity) activity).getFriendId() == data.getAsJsonPrimitive("fromId").getAsInt()) {
                        return;
                    }
                    if (activity instanceof GroupChatActivity && ((GroupChatActivity) activity).getGroupId() == data.getAsJsonPrimitive("toId").getAsInt()) {
                        return;
                    }
                    if (data.getAsJsonPrimitive("messageStatus") != null && data.getAsJsonPrimitive("messageStatus").getAsInt() == 1) {
                        return;
                    }
                    // showNewTip touches views, so it is posted to the activity's UI thread; the
                    // JSON is parsed again into a fresh ChatWindow.
                    activity.runOnUiThread(() -> WindowUtils.showNewTip(activity, new Gson().fromJson(data, ChatWindow.class)));
                }
            }
        }
    }, 10000, 10001, 10027, 10028, 10029
            , 10030, 10031, 10035, 10036);

    public void removeMessageListener(MessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is needed for onLoginOut to receive events, and it is undone in onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A manager is only created when none exists, so repeated start commands do not replace a
        // live connection.
        startWebSocket(intent);
        // The base implementation returns START_STICKY (or its compatibility variant), so the
        // system may restart the service with a null intent, which startWebSocket ignores.
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    private void startWebSocket(Intent intent) {
        if (webSocketManager == null && intent != null) {
            String url = intent.getStringExtra("url");
            startWebSocket(url);
        }
    }

    private void startWebSocket(String url) {
        webSocketManager = new WebSocketManager(url);
        setWebSocketListener();
    }

    private void setWebSocketListener() {
        webSocketManager.setChatSocketListener(new ChatSocketListener() {
            @Override
            public void onConnected() {
                if (webSocketManager != null) {
                    // The first frame after connecting authenticates the session by sending the
                    // current token under code 10014.
                    webSocketManager.sendOneMessage("{\"code\":10014,\"data\":{accessToken:\"" + MyApp.getContext().getToken() + "\"}}");
                }
                // Runs on every connect, but addMessageListener skips duplicates, so reconnects do
                // not register the notice listener twice.
                ImService.this.addMessageListener(messageNoticeListener);
            }

            @Override
            public void onMessage(String text) {
                // Gson returns null for an empty frame, and such frames, like frames with code 0,
                // are dropped.
                Message<JsonObject> msg = new Gson().fromJson(text, new TypeToken<Message<JsonObject>>() {
                }.getType());
                if (msg == null || msg.getCode() == 0) {
                    return;
                } else if (msg.getCode() == 500) {
                    // Server error is reported to listeners as a connection failure
                    sendMsgToListeners(90001, null);
                    return;
                } else {
                    sendMsgToListeners(msg.getCode(), msg.getData());
                    // When this callback is not on the main thread, listener delivery is only
                    // posted, so this database write can finish before listeners run.
                    saveMessageToDb(msg);
                }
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
            public void onRetry() {
                // Retries are reported with the same 90001 code as failures and server errors.
                sendMsgToListeners(90001, null);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                sendMsgToListeners(90001, null);
            }
        });
    }

    private void saveMessageToDb(Message<JsonObject> msg) {
        // The chat-message codes listed are stored whole, and 10040 deletes messages; any other
        // code is not persisted.
        switch (msg.getCode()) {
            case 10000:
            case 10001:
            case 10024:
            case 10025:
            case 10039:
            case 10027:
            case 10028:
            case 10029:
            case 10030:
            case 10031:
            case 10035:
            case 10036:
            case 10037:
                // The data object is serialised back to a string and parsed as a ChatMessage
                // before saving.
                DbController.getInstance(MyApp.getContext()).saveMessage(new Gson().fromJson(msg.getData().toString(), ChatMessage.class));
                break;
            case 10040:
                // Deletes the comma-separated message ids from the local database
                if (msg.getData().get("messageType") == null || msg.getData().get("chatId") == null || msg.getData().get("msgIds") == null) {
                    break;
                }
                String msgIds = msg.getData().get("msgIds").getAsString();
                if (TextUtils.isEmpty(msgIds)) {
                    break;
                }
                // A string of only commas, such as ",,", splits into a zero-length array, so no
                // delete runs for it.
                String[] msgIdArray = msgIds.split(",");
                if (Utils.isEmpty(msgIdArray)) {
                    break;
                }
                for (String msgId : msgIdArray) {
                    DbController.getInstance(MyApp.getContext()).deleteMsgByMsgId(msg.getData().get("messageType").getAsInt(), Utils.parseSafeStringToLong(msgId));
                }
        }
    }

    /**
     * Delivers inline when already on the main thread; otherwise it posts the loop to the current
     * activity's UI thread, and if no activity is current, the message is dropped. For code 90001,
     * data is null.
     */
    private void sendMsgToListeners(int msgCode, JsonObject data) {
        if (Utils.isEmpty(messageListeners)) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            for (MessageListener listener : messageListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onReceiveMessage(msgCode, data);
            }
        } else {
            Activity activity = MyApp.getContext().getCurrentActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (MessageListener listener : messageListeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onReceiveMessage(msgCode, data);
                    }
                }
            });
        }
    }

    /**
     * Returns true when fromId, toId or chatType is missing, or when both fromImg and headImg are
     * missing; for example, {fromId:5,toId:7,chatType:0,headImg:"x"} passes.
     */
    private boolean isWrongMsg(JsonObject data) {
        return data.getAsJsonPrimitive("fromId") == null
                || data.getAsJsonPrimitive("toId") == null
                || data.getAsJsonPrimitive("chatType") == null
                || (data.getAsJsonPrimitive("fromImg") == null
                && data.getAsJsonPrimitive("headImg") == null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder instance.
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
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Clearing the field makes later calls such as sendOneMessage and isWebSocketConnected act
        // as though no connection exists.
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    /**
     * Binder that gives bound clients access to this service
     */
    public class IMBinder extends Binder {
        /**
         * Callers in the same process cast the IBinder they receive to IMBinder and call this to
         * reach the running service directly.
         */
        public ImService getService() {
            return ImService.this;
        }
    }

    /**
     * Reconnects the existing websocket, or starts a new one if none exists
     *
     * @param url websocket address
     */
    public void reconnect(String url) {
        if (webSocketManager != null) {
            // After reConnect, a fresh socket listener replaces the previous one on the same
            // manager.
            webSocketManager.reConnect(url);
            setWebSocketListener();
        } else {
            startWebSocket(url);
        }
    }

    public boolean isWebSocketConnected() {
        // Reports false when no manager exists, for example before the first start or after
        // logout.
        return webSocketManager != null && webSocketManager.isConnected();
    }

    /**
     * Does not touch the socket; it delivers a JSON string such as {"code":10001,"data":{...}} to
     * local listeners on the calling thread. The string is parsed once as MessageCode to reject
     * code 0, then again as Message to read the data.
     */
    public void sendMessage(String message) {
        if (Utils.isEmpty(messageListeners)) {
            return;
        }
        MessageCode msg = new Gson().fromJson(message, MessageCode.class);
        if (msg == null || msg.getCode() == 0) {
            return;
        }
        Message<JsonObject> mMessage = new Gson().fromJson(message, new TypeToken<Message<JsonObject>>() {
        }.getType());
        for (MessageListener listener : messageListeners) {
            if (listener == null) {
                continue;
            }
            listener.onReceiveMessage(mMessage.getCode(), mMessage.getData());
        }
    }

    public void addMessageListener(MessageListener listener) {
        // Duplicates are detected with equals, so adding the same listener twice has no effect.
        if (messageListeners.contains(listener)) {
            return;
        }
        messageListeners.add(listener);
    }

    public void sendOneMessage(String message) {
        // Frames are silently dropped when no manager exists.
        if (webSocketManager != null) {
            webSocketManager.sendOneMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent loginOutEvent) {
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
        }
        webSocketManager = null;
        stopSelf();
    }
}
