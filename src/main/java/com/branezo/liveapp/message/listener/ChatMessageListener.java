/*
 * Filters incoming messages by their code and forwards accepted ones to a single pass callback.
 * Codes are collected at construction, and onReceiveMessage checks them on every call. Nothing is
 * forwarded until a callback is set, either by constructor or by setter.
 */
package com.branezo.liveapp.message.listener;

import com.google.gson.JsonObject;
import com.dralario.chat.service.MessageListener;
import com.dralario.chat.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatMessageListener {
    public final String TAG = ChatMessageListener.class.getSimpleName() + toString();
    /**
     * Holds the accepted codes; duplicates do no harm because the list is only queried with
     * contains.
     */
    public List<Integer> registerMessageList = new ArrayList<>();
    public MessageListener.PassMessageListener passMessageListener;

    public ChatMessageListener(MessageListener.PassMessageListener passMessageListener,
                               Integer... messageList) {
        this.passMessageListener = passMessageListener;
        Collections.addAll(registerMessageList, messageList);
    }

    public ChatMessageListener(Integer... messageList) {
        Collections.addAll(registerMessageList, messageList);
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it change which
     * codes pass.
     */
    public ChatMessageListener(List<Integer> messageList) {
        this.registerMessageList = messageList;
    }

    /**
     * Starts with an empty list, so once a callback is set every code passes.
     */
    public ChatMessageListener() {
    }

    public void onReceiveMessage(int msgCode, JsonObject data) {
        // Without a callback, messages are dropped whatever the code list holds.
        if (passMessageListener == null) {
            return;
        }
        String s = "ImService,empty:" + Utils.isEmpty(registerMessageList) + ",contains:" + registerMessageList.contains(msgCode);
        // An empty registration list means every message code is passed on
        if (Utils.isEmpty(registerMessageList) || registerMessageList.contains(msgCode)) {
            passMessageListener.passMessage(msgCode, data);
        }
    }

    public MessageListener.PassMessageListener getPassMessageListener() {
        return passMessageListener;
    }

    public void setPassMessageListener(MessageListener.PassMessageListener passMessageListener) {
        this.passMessageListener = passMessageListener;
    }

    public interface PassMessageListener {
        void passMessage(int msgCode, JsonObject data);
    }
}
