/*
 * Carries a channel id and title and implements Parcelable, so it can be written into a Parcel and
 * rebuilt from one, for example when passed through an Intent or Bundle.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoChannel implements Parcelable {
    public int id;
    public String title;

    public VideoChannel() {
    }

    public VideoChannel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads id and then title, the same order writeToParcel writes them. Changing one order
     * without the other would mix up the values.
     */
    protected VideoChannel(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and a string and no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR field, so it must keep this name and
     * stay public.
     */
    public static final Creator<VideoChannel> CREATOR = new Creator<VideoChannel>() {
        @Override
        public VideoChannel createFromParcel(Parcel in) {
            return new VideoChannel(in);
        }

        @Override
        public VideoChannel[] newArray(int size) {
            return new VideoChannel[size];
        }
    };
}
