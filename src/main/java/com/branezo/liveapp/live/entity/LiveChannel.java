/*
 * Describes one navigation channel, with a name, logo, icon style, platform, enable flag, sort
 * order and text timestamps, and can travel through an Android Parcel. writeToParcel writes the
 * eleven fields declared here in a fixed order, and the private Parcel constructor reads them back
 * in that same order when CREATOR rebuilds an instance. The two sequences must stay aligned type
 * for type, or values shift into the wrong fields. Nothing from BaseExtBean is written, so any
 * state held there is not restored on the receiving side.
 */
package com.branezo.liveapp.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class LiveChannel extends BaseExtBean implements Parcelable {

    public int id;
    /**
     * 导航名称
     */
    public String navName;
    /**
     * 关联logo
     */
    public String logo;
    /**
     * 对应原型图样式
     */
    public int iconStyle;
    /**
     * 渠道
     */
    public int platform;
    /**
     * 是否启用
     */
    public int isEnable;
    /**
     * 排序
     */
    public int orderNum;
    /**
     * 到时间上/下线
     */
    public String onlineTime;
    /**
     * offlineTime, createTime and updateTime are plain Strings that are never parsed into dates in
     * this class.
     */
    public String offlineTime;
    public String createTime;
    public String updateTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public String getNavName() {
        return navName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
    }

    public int getIconStyle() {
        return iconStyle;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is int, String, String, four ints, then four Strings, and a new field must be
     * added at the same position in both this method and the Parcel constructor. writeString
     * accepts null, so unset text fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.navName);
        dest.writeString(this.logo);
        dest.writeInt(this.iconStyle);
        dest.writeInt(this.platform);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.orderNum);
        dest.writeString(this.onlineTime);
        dest.writeString(this.offlineTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    /**
     * A public no-argument constructor that leaves every field at its default.
     */
    public LiveChannel() {
    }

    /**
     * The Parcel constructor is private, so the only way in is through CREATOR, and it must read
     * in the exact sequence that writeToParcel used.
     */
    private LiveChannel(Parcel in) {
        this.id = in.readInt();
        this.navName = in.readString();
        this.logo = in.readString();
        this.iconStyle = in.readInt();
        this.platform = in.readInt();
        this.isEnable = in.readInt();
        this.orderNum = in.readInt();
        this.onlineTime = in.readString();
        this.offlineTime = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android locates this factory by the public static field name CREATOR, so renaming it breaks
     * unparcelling.
     */
    public static final Parcelable.Creator<LiveChannel> CREATOR = new Parcelable.Creator<LiveChannel>() {
        @Override
        public LiveChannel createFromParcel(Parcel source) {
            return new LiveChannel(source);
        }

        @Override
        public LiveChannel[] newArray(int size) {
            // The returned array holds only null slots; the framework fills them in afterwards.
            return new LiveChannel[size];
        }
    };
}
