/*
 * Filters socket frames by code and forwards the matching ones to a PassMessageListener callback.
 * ImService calls onReceiveMessage for each frame. An empty code list accepts every code, and
 * without a callback nothing is forwarded.
 */
package com.dralario.chat.service;

import com.google.gson.JsonObject;
import com.dralario.chat.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListener {

    public final String TAG = MessageListener.class.getSimpleName() + toString();
    public List<Integer> registerMessageList = new ArrayList<>();
    public PassMessageListener passMessageListener;

    /**
     * This constructor and the next two set no callback, so they forward nothing until
     * setPassMessageListener is called.
     */
    public MessageListener() {
    }


    public MessageListener(Integer... messageCodes) {
        Collections.addAll(registerMessageList, messageCodes);
    }

    /**
     * Keeps the given list object itself, so later changes to that list change the filter.
     */
    public MessageListener(List<Integer> registerMessageList) {
        this.registerMessageList = registerMessageList;
    }

    public MessageListener(PassMessageListener passMessageListener, Integer... messageCodes) {
        this.passMessageListener = passMessageListener;
        Collections.addAll(registerMessageList, messageCodes);
    }

    public void onReceiveMessage(int code, JsonObject message) {
        if (null == passMessageListener) return;
        // For example, a listener registered for 10000 and 10001 drops a 90001 frame.
        if (Utils.isEmpty(registerMessageList) || registerMessageList.contains(code)) {
            passMessageListener.passMessage(code, message);
        }
    }

    public PassMessageListener getPassMessageListener() {
        return passMessageListener;
    }

    public void setPassMessageListener(PassMessageListener passMessageListener) {
        this.passMessageListener = passMessageListener;
    }

    public interface PassMessageListener {
        void passMessage(int code, JsonObject message);
    }
}
