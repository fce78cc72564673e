/*
 * Logs each broadcast's "message" extra and forwards it to the Message callback's onChatReceive.
 * setMessage must be called before the first broadcast arrives, because message is used directly.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

public class ChatGPTSocketReceiver extends BroadcastReceiver {
    public Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("ChatGPTSocket 接收到广播 ："+intent.getStringExtra("message"));
        message.onChatReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onChatReceive(String msgList);
    }
}
