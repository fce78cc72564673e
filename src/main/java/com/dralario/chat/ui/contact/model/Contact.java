/*
 * Describes a contact or chat entry: ids, names, avatar, status flags and list-display state.
 * ContactDao persists only the first twelve fields, from indexId to isVip; displayName and the
 * selected, last, hasJoin, unCheck and hasSpeaking fields live only in memory and in parcels. The
 * Parcelable methods write all eighteen fields in one order, so a Contact can be passed in an
 * Intent. getDisplayName chooses the name to show from displayName, remark and nickName.
 */
package com.dralario.chat.ui.contact.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Contact implements Parcelable {
    /**
     * Boxed so that it can be null: null means the row has not been inserted yet, and ContactDao
     * sets it from the new row id after an insert.
     */
    public Long indexId;
    public int id;
    public int userId;
    public int chatId;
    public int chatType;
    public String nickName;
    public String remark;
    public String headImg;
    public int isOnline;
    public int roleType;
    public String letter;
    public int isVip;
    /**
     * Not a database column, so a Contact loaded through ContactDao has a null displayName and
     * falls back to remark or nickName.
     */
    public String displayName;
    public boolean selected;
    public boolean last;
    public int hasJoin;
    /**
     * unCheck has no setter; it is set through the public field or by unparcelling.
     */
    public boolean unCheck;
    public int hasSpeaking;

    public Contact() {
    }

    public Contact(int id, String nickName, String headImg) {
        this.id = id;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    /**
     * Leaves userId 0 and indexId null; only the five given fields are set.
     */
    public Contact(int id, String nickName, String headImg, int chatType, int chatId) {
        this.id = id;
        this.nickName = nickName;
        this.headImg = headImg;
        this.chatType = chatType;
        this.chatId = chatId;
    }

    public Long getIndexId() {
        return indexId;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getLetter() {
        return letter;
    }

    public int getIsVip() {
        return isVip;
    }

    /** The name shown: the server's display name if it sent one, else the user's remark, else the nickname. */
    public String getDisplayName() {
        // An empty string counts as missing. With an empty displayName, remark Ann and nickName
        // a1, this gives Ann; with remark also null, it gives a1, which may itself be null.
        if (displayName != null && !displayName.isEmpty()) return displayName;
        return remark != null && !remark.isEmpty() ? remark : nickName;
    }

    public boolean isLast() {
        return last;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public boolean isUnCheck() {
        return unCheck;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getHasSpeaking() {
        return hasSpeaking;
    }

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setHasSpeaking(int hasSpeaking) {
        this.hasSpeaking = hasSpeaking;
    }

    public void setHasJoin(int hasJoin) {
        this.hasJoin = hasJoin;
    }

    /**
     * Must read in the same order that writeToParcel writes; one field out of order shifts every
     * value after it.
     */
    protected Contact(Parcel in) {
        // A leading byte records whether indexId was null, since a Parcel long cannot hold null: 0
        // means null, and 1 means a long follows.
        indexId = in.readByte() == 0 ? null : in.readLong();
        id = in.readInt();
        userId = in.readInt();
        chatId = in.readInt();
        chatType = in.readInt();
        nickName = in.readString();
        remark = in.readString();
        headImg = in.readString();
        isOnline = in.readInt();
        roleType = in.readInt();
        letter = in.readString();
        isVip = in.readInt();
        displayName = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
        last = in.readByte() != 0;
        hasJoin = in.readInt();
        unCheck = in.readByte() != 0;
        hasSpeaking = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (indexId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(indexId);
        }
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(chatId);
        dest.writeInt(chatType);
        dest.writeString(nickName);
        dest.writeString(remark);
        dest.writeString(headImg);
        dest.writeInt(isOnline);
        dest.writeInt(roleType);
        dest.writeString(letter);
        dest.writeInt(isVip);
        dest.writeString(displayName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (last ? 1 : 0));
        dest.writeInt(hasJoin);
        dest.writeByte((byte) (unCheck ? 1 : 0));
        dest.writeInt(hasSpeaking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Contact, or an array of them, from a Parcel.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
