/*
 * Runs a background service that holds one WebSocket connection. It parses each incoming JSON
 * frame into a code plus data, passes it to the registered MessageListener objects, and saves or
 * deletes chat messages in the local database. Clients bind through IMBinder to get this instance,
 * then register listeners, send frames or reconnect. On connect the service logs in with the
 * access token and registers its own notice listener. That listener raises a system notification
 * while the app is in the background and an in-app tip otherwise. A LoginOutEvent on the event bus
 * closes the socket and stops the service.
 */
package com.dralario.chat.service;

import android.app.Activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dralario.chat.MyApplication;
import com.dralario.chat.net.ChatSocketListener;
import com.dralario.chat.net.websocket.WebSocketManager;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.Message;
import com.dralario.chat.ui.chat.model.MessageCode;
import com.dralario.chat.ui.mine.activity.SafeLockActivity;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.EventBusUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.NoticeUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImService extends Service {

    public final String TAG = ImService.class.getSimpleName() + toString();
    public WebSocketManager webSocketManager;
    /**
     * This listener accepts only the chat codes listed at its end. Because that list is not empty,
     * the 90001 signal with null data never reaches it.
     */
    public MessageListener messageNoticeListener = new MessageListener(new MessageListener.PassMessageListener() {
        @Override
        public void passMessage(int code, JsonObject message) {
            // Drops frames missing fromId, toId or chatType, or missing both avatar fields. The
            // checks below read fromId and toId without null guards, so this must come first.
            if (isWrongMsg(message)) return;
            //屏蔽自己发出去的消息
            if (message.getAsJsonPrimitive("fromId").getAsInt() == MyApplication.getApplication().getMyId()) return;
            // Frames flagged isPop = 1 or messageStatus = 1 raise no alert of any kind.
            if ((null != message.getAsJsonPrimitive("isPop")) && message.getAsJsonPrimitive("isPop").getAsInt() == 1)
                return;
            if ((null != message.getAsJsonPrimitive("messageStatus")) && message.getAsJsonPrimitive("messageStatus").getAsInt() == 1)
                return;

            // With no activity on screen, or with the app in the background, a system notification
            // is built. Chat type 1 (group) opens GroupChatActivity for toId; any other type opens
            // ChatActivity for the sender.
            if (MyApplication.getApplication().getCurrentActivity() == null || MyApplication.getApplication().isBackground()) {
                ChatWindow window = new Gson().fromJson(message, ChatWindow.class);
                Intent intent;
                if (window.getChatType() == 1) {
                    intent = new Intent(MyApplication.getApplication(), GroupChatActivity.class);
                    intent.putExtra("extra_id", window.getToId());
                } else {
                    intent = new Intent(MyApplication.getApplication(), ChatActivity.class);
                    intent.putExtra("extra_user_id", window.getFromId());
                    intent.putExtra("extra_user_name", window.getDisplayName());
                    intent.putExtra("extra_user_icon", window.getHeadImg());
                }
                NoticeUtils.sendNotification(MyApplication.getApplication(), window.getDisplayName(), Utils.getContentByChatType(window.getMsgType(), window.getContent()), intent);

                PowerManager pm = (PowerManager) MyApplication.getApplication().getSystemService(Context.POWER_SERVICE);
                // isInteractive exists only from API 20, so older devices never get the screen
                // woken.
                if (Build.VERSION.SDK_INT >= 20) {
                    if (!pm.isInteractive()) {
                        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, getClass().getName());
                        // The short acquire only wakes the screen; the 1000 ms timeout releases the
                        // lock.
                        wakeLock.acquire(1000);
                    }
                }
                // Returning here keeps the in-app tip from showing on top of the notification.
                return;
            }

            Activity currentActivity = MyApplication.getApplication().getCurrentActivity();
            // In-app tips default to on. They are skipped when the user turned them off or while
            // the lock screen activity is showing.
            if (!MMKVUtils.getBoolean("key_inner_notice_alert", true) || currentActivity instanceof SafeLockActivity) {
                return;
            }
            // No tip for the chat already open. For example, a frame with fromId 42 stays silent
            // while ChatActivity shows friend 42.
            if (currentActivity instanceof ChatActivity) {
                int friendId = ((ChatActivity) currentActivity).getFriendId();
                if (friendId == message.getAsJsonPrimitive("fromId").getAsInt()) {
                    return;
                }
            }
            // The group check compares toId, because group frames carry the group id there.
            if (currentActivity instanceof GroupChatActivity) {
                int groupId = ((GroupChatActivity) currentActivity).getGroupId();
                if (groupId == message.getAsJsonPrimitive("toId").getAsInt()) {
                    return;
                }
            }

            //检查消息是否可以显示
            if ((null != message.getAsJsonPrimitive("messageStatus")) && message.getAsJsonPrimitive("messageStatus").getAsInt() == 1)
                return;
            // WindowUtils works on views, so it runs on the UI thread whatever thread delivered
            // the frame.
            currentActivity.runOnUiThread(() -> {
                ChatWindow window = new Gson().fromJson(message, ChatWindow.class);
                WindowUtils.showNewTip(currentActivity, window);
            });
        }
    }, 10000, 10001, 10027, 10028, 10029, 10030, 10031, 10035, 10036
    );


    /**
     * Every bind gets this one binder, and getService hands back this service instance directly.
     */
    public final IBinder binder = new IMBinder();
    /**
     * Listeners are called in the order they were registered; addMessageListener rejects
     * duplicates.
     */
    public List<MessageListener> messageListeners = new ArrayList<>();

    public class IMBinder extends Binder {
        public ImService getService() {
            return ImService.this;
        }
    }

    public ImService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start that carries an intent creates a socket. Later starts return early
        // while a manager exists.
        startWebSocket(intent);
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void startWebSocket(Intent intent) {
        if (null != webSocketManager) {
            //这个服务已经存在
            return;
        }
        // A null intent leaves the service with no socket until reconnect(url) is called.
        if (null == intent) {
            //没法建立联系
            return;
        }
        String url = intent.getStringExtra("url");
        startWebSocket(url);
    }

    private void startWebSocket(String url) {
        webSocketManager = new WebSocketManager(url);
        // The listener is attached right after the manager is built, so onConnected can send the
        // login frame.
        setWebSocketListener();
    }

    private void setWebSocketListener() {
        webSocketManager.setChatSocketListener(new ChatSocketListener() {
            @Override
            public void onConnected() {
                // Sends the 10014 login frame with the access token, then registers the notice
                // listener. Repeated connects add that listener only once, since
                // addMessageListener ignores duplicates.
                webSocketManager.sendOneMessage("{\"code\":10014" +
                        ",\"data\":{accessToken:\"" + MyApplication.getApplication().getToken() + "\"}}");
                addMessageListener(messageNoticeListener);
            }

            @Override
            public void onMessage(String text) {
                // A missing or zero code is ignored. Server code 500 becomes the same 90001 signal
                // with null data that retries and failures send, and it is neither dispatched as a
                // normal frame nor saved.
                Message<JsonObject> message = new Gson().fromJson(text, new TypeToken<Message<JsonObject>>() {}.getType());
                if (null == message || message.getCode() == 0) {
                    return;
                }else if(500 == message.getCode()){
                    sendMsgToListeners(90001, null);
                    return;
                }
                // Listeners see each frame before it is written to the database.
                sendMsgToListeners(message.getCode(), message.getData());
                saveMessageToDb(message);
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
                sendMsgToListeners(90001, null);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                sendMsgToListeners(90001, null);
            }
        });
    }

    private void saveMessageToDb(Message<JsonObject> message) {
        // Chat codes are stored as ChatMessage rows; 10040 is a bulk delete.
        switch (message.getCode()) {
            case 10000:
            case 10001:
            case 10024:
            case 10025:
            case 10027:
            case 10028:
            case 10029:
            case 10030:
            case 10031:
            case 10035:
            case 10036:
            case 10037:
            case 10039:
                DbController.getInstance(MyApplication.getApplication()).saveMessage(new Gson().fromJson(message.getData().toString(), ChatMessage.class));
                break;
            case 10040:
                // If messageType, chatId or msgIds is absent, nothing is deleted.
                if (null == message.getData().get("messageType") || null == message.getData().get("chatId") || null == message.getData().get("msgIds")) {
                    break;
                }
                String log1 = message.getData().get("messageType").getAsInt() + "::" + message.getData().get("chatId").getAsLong();
                String msgIdList = message.getData().get("msgIds").getAsString();
                if (TextUtils.isEmpty(msgIdList)) {
                    return;
                }
                // msgIds is comma-separated. For example, "5,9" deletes ids 5 and 9 under the
                // frame's messageType, and each piece is converted by parseSafeStringToLong.
                String[] msgIds = msgIdList.split(",");
                if (Utils.isEmpty(msgIds)) {
                    return;
                }
                for (String msgId : msgIds) {
                    DbController.getInstance(MyApplication.getApplication()).deleteMsgByMsgId(message.getData().get("messageType").getAsInt(), Utils.parseSafeStringToLong(msgId));
                }
                break;
        }
    }

    private void sendMsgToListeners(int code, JsonObject message) {
        if (Utils.isEmpty(messageListeners)) return;
        // Calls made on the main thread dispatch in place. Calls from other threads are posted to
        // the current activity's UI thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            for (MessageListener messageListener : messageListeners) {
                if (null == messageListener) {
                    continue;
                }
                messageListener.onReceiveMessage(code, message);
            }
        } else {
            // With no current activity, a frame arriving off the main thread is dropped.
            if (null == MyApplication.getApplication().getCurrentActivity()) return;
            MyApplication.getApplication().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (MessageListener messageListener : messageListeners) {
                        if (null == messageListener) {
                            continue;
                        }
                        messageListener.onReceiveMessage(code, message);
                    }
                }
            });
        }
    }

    private boolean isWrongMsg(JsonObject message) {
        // && binds tighter than ||, so the avatar test fails only when both fromImg and headImg
        // are absent.
        return null == message.getAsJsonPrimitive("fromId") || null == message.getAsJsonPrimitive("toId") || null == message.getAsJsonPrimitive("chatType") || null == message.getAsJsonPrimitive("fromImg") && null == message.getAsJsonPrimitive("headImg");
    }

    @Nullable
    @Override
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
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

        // After onLoginOut the field is already null, so the socket is not disconnected a second
        // time.
        if (null != webSocketManager) {
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void reconnect(String url) {
        // Reuses the existing manager with the new URL and reattaches the listener. Without a
        // manager it builds a new one.
        if (null != webSocketManager) {
            webSocketManager.reConnect(url);
            setWebSocketListener();
        } else {
            startWebSocket(url);
        }
    }

    public boolean isWebSocketConnected() {
        return webSocketManager != null && webSocketManager.isConnected();
    }

    /**
     * Feeds a locally built frame to listeners as if it came from the socket. It runs on the
     * caller's thread and saves nothing. It does nothing when there are no listeners or when the
     * code is zero.
     */
    public void sendMessage(String message) {
        if (Utils.isEmpty(messageListeners)) return;
        MessageCode messageCode = new Gson().fromJson(message, MessageCode.class);
        if (null == messageCode || messageCode.getCode() == 0) {
            return;
        }
        Message<JsonObject> parsedMessage = new Gson().fromJson(message, new TypeToken<Message<JsonObject>>() {}.getType());
        for (MessageListener messageListener : messageListeners) {
            if (null == messageListener) {
                continue;
            }
            messageListener.onReceiveMessage(parsedMessage.getCode(), parsedMessage.getData());
        }
    }

    public void addMessageListener(MessageListener listener) {
        // The contains check lets the same listener be added repeatedly, for example on every
        // connect, without double delivery.
        if (messageListeners.contains(listener)) return;
        messageListeners.add(listener);
    }

    public void sendOneMessage(String message) {
        // With no socket, the frame is silently dropped.
        if (null != webSocketManager) {
            webSocketManager.sendOneMessage(message);
        }
    }

    /**
     * EventBus runs this on the main thread. Clearing the field before stopSelf means onDestroy
     * skips its own disconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        if (null != webSocketManager) {
            webSocketManager.disconnect(true);
        }

        webSocketManager = null;

        stopSelf();
    }
}
