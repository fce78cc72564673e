/*
 * Gives a local picture the PreViewMediaMessage interface: getPath, getUrl, getMessageId and
 * getMsgType read plain fields that callers fill in through setters. The Parcelable methods write
 * and read all eight fields in one fixed order, so the object can be passed between Android
 * components. LocalVideoMessage extends it, changing only msgType and reusing its parcel code.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;

/**
 * A picture picked on this device, shown in the chat while it uploads. msgType is 10001 (picture).
 */
public class LocalImageMessage extends PreViewMediaMessage {
    public long id;
    public String path;
    public String url;
    public long messageId;
    public int state;
    public int burnTime;
    public int isBurnMsg;
    /**
     * The LocalVideoMessage constructor sets this to 10036, and the parcel carries it, so a
     * parcelled video keeps its type.
     */
    public int msgType = 10001;

    public LocalImageMessage() {
    }

    /**
     * messageId, url and state stay 0, null and 0 until set.
     */
    public LocalImageMessage(long id, String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
    }

    public int getIsBurnMsg() {
        return isBurnMsg;
    }

    public void setIsBurnMsg(int isBurnMsg) {
        this.isBurnMsg = isBurnMsg;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or every later value is read misaligned.
     */
    protected LocalImageMessage(Parcel in) {
        id = in.readLong();
        path = in.readString();
        url = in.readString();
        messageId = in.readLong();
        state = in.readInt();
        burnTime = in.readInt();
        isBurnMsg = in.readInt();
        msgType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeLong(messageId);
        dest.writeInt(state);
        dest.writeInt(burnTime);
        dest.writeInt(isBurnMsg);
        dest.writeInt(msgType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reading a LocalVideoMessage parcel with this CREATOR gives a LocalImageMessage that still
     * has msgType 10036, since both classes write the same fields.
     */
    public static final Creator<LocalImageMessage> CREATOR = new Creator<LocalImageMessage>() {
        @Override
        public LocalImageMessage createFromParcel(Parcel in) {
            return new LocalImageMessage(in);
        }

        @Override
        public LocalImageMessage[] newArray(int size) {
            return new LocalImageMessage[size];
        }
    };
}
