/*
 * Parcelable pairing of the current ShortVideo with the id of the video after it, moved across a
 * Parcel as a nested Parcelable followed by an int.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortVideoDetailsRes implements Parcelable {

    /**
     * cur : 当前视频
     * nextId : 该视频的下一个视频ID
     */

    public ShortVideo cur;
    public int nextId;

    public ShortVideoDetailsRes() {
    }

    public ShortVideoDetailsRes(Parcel in) {
        // readParcelable uses ShortVideo's class loader to find the class named in the parcel; a
        // cur written as null reads back as null.
        cur = in.readParcelable(ShortVideo.class.getClassLoader());
        nextId = in.readInt();
    }

    public static final Creator<ShortVideoDetailsRes> CREATOR = new Creator<ShortVideoDetailsRes>() {
        @Override
        public ShortVideoDetailsRes createFromParcel(Parcel in) {
            return new ShortVideoDetailsRes(in);
        }

        @Override
        public ShortVideoDetailsRes[] newArray(int size) {
            return new ShortVideoDetailsRes[size];
        }
    };

    public ShortVideo getCur() {
        return cur;
    }

    public void setCur(ShortVideo cur) {
        this.cur = cur;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay ahead of nextId to match the read order in the Parcel constructor.
        dest.writeParcelable(cur, flags);
        dest.writeInt(nextId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
