package com.dralario.chat.ui.chat.model;

import android.os.Parcelable;

/**
 * A picture or video the media viewer can page through: ChatMessage for sent and received
 * messages, LocalImageMessage and LocalVideoMessage for files still on this device.
 */
public abstract class PreViewMediaMessage implements Parcelable {

    public PreViewMediaMessage() {
    }

    public abstract int getMsgType();

    public abstract String getPath();

    public abstract String getUrl();

    public abstract long getMessageId();
}
