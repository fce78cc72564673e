/*
 * Sends broadcasts that carry socket payloads, one method per channel. The methods differ only in
 * the SocketConst action and the extra they set. setPackage limits delivery to this app's own
 * package. MyApp.getContext() supplies both the package name and the sender, so it must be
 * available whenever these methods run.
 */
package com.branezo.liveapp.socket.util;

import android.content.Intent;

import com.branezo.liveapp.activity.main.MyApp;

public class ReceiverUtil {

    public static void sendBroadcast_seasonId(int seasonId) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_SEASON_ID);
        intent.setPackage(MyApp.getContext().getPackageName());
        // The int is stored under the key "seasonId", which YearReceiver reads with a default of
        // 0.
        intent.putExtra("seasonId", seasonId);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * 发送广播
     *
     * @param message
     */
    public static void sendBroadcast(String message) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION);
        intent.setPackage(MyApp.getContext().getPackageName());
        // The key "message" matches the getStringExtra("message") call in every receiver here. A
        // null message is delivered to listeners as null.
        intent.putExtra("message", message);
        MyApp.getContext().sendBroadcast(intent);
    }


    public static void sendBroadcast_ChatGPT(String message) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_CHAT_GPT);
        intent.setPackage(MyApp.getContext().getPackageName());
        // The payload key is the same, but the action differs, so only listeners registered for
        // the ChatGPT action see this broadcast.
        intent.putExtra("message", message);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_ChatRoom(String message) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_CHATROOM);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", message);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_group(String message){
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_GROUP);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", message);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_BB(String message){
        Intent intent = new Intent();
        // The basketball channel uses its own action, so basketball payloads stay apart from the
        // general RECEIVER_ACTION stream.
        intent.setAction(SocketConst.RECEIVER_ACTION_BB);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", message);
        MyApp.getContext().sendBroadcast(intent);
    }
}
