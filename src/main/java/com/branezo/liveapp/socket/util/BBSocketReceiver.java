/*
 * Receives broadcasts and hands their "message" string extra to the Message callback. A broadcast
 * that arrives before setMessage is called is dropped by the null check.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BBSocketReceiver extends BroadcastReceiver {
    public Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (message != null) {
            message.onReceive(intent.getStringExtra("message"));
        }
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onReceive(String msgList);
    }
}
