package com.dralario.chat.ui.chat.model;

import android.os.Parcel;

/**
 * A video picked on this device, shown in the chat while it uploads. msgType is 10036 (video).
 */
public class LocalVideoMessage extends LocalImageMessage {

    public LocalVideoMessage(long id, String path) {
        super(id, path);
        msgType = 10036;
    }

    protected LocalVideoMessage(Parcel in) {
        super(in);
    }

    public static final Creator<LocalVideoMessage> CREATOR = new Creator<LocalVideoMessage>() {
        @Override
        public LocalVideoMessage createFromParcel(Parcel in) {
            return new LocalVideoMessage(in);
        }

        @Override
        public LocalVideoMessage[] newArray(int size) {
            return new LocalVideoMessage[size];
        }
    };
}
