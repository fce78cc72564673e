/*
 * Carries the fields of one reply (author, text, target user, a display flag, like flag and count,
 * posting time) as public fields with matching getters and setters. It also lets a reply cross
 * Android component boundaries as a Parcel. A Parcel stores no field names, so the Parcel
 * constructor and writeToParcel must handle the twelve fields in exactly the same order and with
 * the same int, long or String types. CREATOR is how the platform rebuilds an instance from a
 * Parcel.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ShortVideoReply extends BaseExtBean implements Parcelable {
    public int id;
    public int userId;
    public String userImg;
    public String userName;
    public String content;
    public int toUserId;
    public int showReply;
    public String toUserName;
    public int hasLike;
    public int likeNum;
    public long pushTime;
    public String pushTimeStr;

    /**
     * Leaves every int and pushTime at 0 and every String null until the fields or setters fill
     * them.
     */
    public ShortVideoReply() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a field added in only one of the two
     * places shifts every later read onto the wrong value.
     */
    public ShortVideoReply(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userImg = in.readString();
        userName = in.readString();
        content = in.readString();
        toUserId = in.readInt();
        showReply = in.readInt();
        toUserName = in.readString();
        hasLike = in.readInt();
        likeNum = in.readInt();
        // pushTime was written with writeLong, so it must be read as a long here, or the following
        // string read starts at the wrong offset.
        pushTime = in.readLong();
        pushTimeStr = in.readString();
    }

    /**
     * The platform finds this static field by the name CREATOR when unparceling; newArray only
     * allocates, leaving every element null.
     */
    public static final Creator<ShortVideoReply> CREATOR = new Creator<ShortVideoReply>() {
        @Override
        public ShortVideoReply createFromParcel(Parcel in) {
            return new ShortVideoReply(in);
        }

        @Override
        public ShortVideoReply[] newArray(int size) {
            return new ShortVideoReply[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors, which holds since only ints, a long and
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the write order here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userImg);
        dest.writeString(userName);
        dest.writeString(content);
        dest.writeInt(toUserId);
        dest.writeInt(showReply);
        dest.writeString(toUserName);
        dest.writeInt(hasLike);
        dest.writeInt(likeNum);
        dest.writeLong(pushTime);
        dest.writeString(pushTimeStr);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getShowReply() {
        return showReply;
    }

    public void setShowReply(int showReply) {
        this.showReply = showReply;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }
}
