/*
 * Serializable event that pairs a type string with the chat message it concerns; both are set
 * once, in the constructor.
 */
package com.branezo.liveapp.widget.selectableText;

import com.dralario.chat.ui.chat.model.ChatMessage;

import java.io.Serializable;

public class SelectTextGroupMessageEvent implements Serializable {


    public String mEventType;

    public ChatMessage mMessage;

    /**
     * Stores the message reference as given, so any later change to that message shows through
     * this event.
     */
    public SelectTextGroupMessageEvent(String eventType, ChatMessage message) {
        mEventType = eventType;
        mMessage = message;
    }

    public String getEventType() {
        return mEventType;
    }

    public ChatMessage getMessage() {
        return mMessage;
    }
}
