/*
 * Forwards each broadcast's "message" extra to the Message callback's onChatReceive without
 * logging it. setMessage must be called before any broadcast arrives, because message is used
 * directly.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GroupSocketReceiver extends BroadcastReceiver {
    public Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        message.onChatReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onChatReceive(String msgList);
    }
}
