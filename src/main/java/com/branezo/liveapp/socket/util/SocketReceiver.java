/*
 * Logs each broadcast's "message" extra and passes it to the Message callback's onReceive. A
 * broadcast that arrives before setMessage is called is logged and then dropped by the null check.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

public class SocketReceiver extends BroadcastReceiver {
    public Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("SocketReceiver 接收到广播 ："+intent.getStringExtra("message"));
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
