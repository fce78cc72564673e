/*
 * Carries a user id and a user name across Parcel boundaries. writeToParcel writes the int and
 * then the string, and the Parcel constructor reads them back in that same order. CREATOR is how
 * the platform rebuilds instances and arrays.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AtEntity implements Parcelable {
    public int userId;
    public String userName;

    public AtEntity() {
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Must read fields in the order writeToParcel writes them, or the values would be misread.
     */
    protected AtEntity(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AtEntity> CREATOR = new Creator<AtEntity>() {
        @Override
        public AtEntity createFromParcel(Parcel in) {
            return new AtEntity(in);
        }

        @Override
        public AtEntity[] newArray(int size) {
            return new AtEntity[size];
        }
    };
}
