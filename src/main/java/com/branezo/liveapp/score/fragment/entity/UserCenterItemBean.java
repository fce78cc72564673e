/*
 * Holds one user-center entry (a display name, a drawable resource id and an action string) and
 * can be written to and rebuilt from a Parcel.
 */
package com.branezo.liveapp.score.fragment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 用户中心Item实体 */
public class UserCenterItemBean implements Parcelable {

    /** item名称 */
    public String itemName;

    /** item图标 */
    public int itemIcon;

    /** 点击某个item的行为 */
    public String action;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public UserCenterItemBean() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, icon, action.
     * Changing one order without the other would mix up the fields.
     */
    public UserCenterItemBean(Parcel in) {
        itemName = in.readString();
        itemIcon = in.readInt();
        action = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        dest.writeInt(itemIcon);
        dest.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild instances from a Parcel; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<UserCenterItemBean> CREATOR = new Creator<UserCenterItemBean>() {
        @Override
        public UserCenterItemBean createFromParcel(Parcel in) {
            return new UserCenterItemBean(in);
        }

        @Override
        public UserCenterItemBean[] newArray(int size) {
            return new UserCenterItemBean[size];
        }
    };
}
