/*
 * Holds one user's profile and status fields and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in the same fixed order,
 * with nullable id and sex given their own encodings; CREATOR exposes the constructor to the
 * platform. UserInfoDao stores only the fields from id through isVip, so friend, displayName,
 * type, empty, isAttention, isReverseAttention and onlineTime survive a parcel but come back from
 * the table as false, null or 0.
 */
package com.dralario.chat.ui.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /**
     * Boxed so it can be null before the row is inserted; UserInfoDao fills it from the row id
     * after an insert.
     */
    public Long id;
    public String nickName;
    public String portrait;
    public String portraitNew;
    public int portraitAudit;
    public String remark;
    public String number;
    public String userCode;
    public String mobile;
    /**
     * Boxed Integer, so an unknown sex stays null in both the parcel and the SEX column instead of
     * turning into 0.
     */
    public Integer sex;
    public String birthday;
    public int isOnline;
    public int msgState;
    public int hasTop;
    public int loginStatus;
    public String token;
    public String welcome;
    public int hasSecurity;
    public int securityTime;
    public int isVip;
    /**
     * This and the fields below have no setter except type, and UserInfoDao writes none of them to
     * USER_INFO.
     */
    public boolean friend;
    public String displayName;
    public int type;
    public boolean empty;
    public int isAttention;
    public int isReverseAttention;
    public long onlineTime;

    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public int getPortraitAudit() {
        return portraitAudit;
    }

    public String getRemark() {
        return remark;
    }

    public String getNumber() {
        return number;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getMsgState() {
        return msgState;
    }

    public int getHasTop() {
        return hasTop;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getToken() {
        return token;
    }

    public String getWelcome() {
        return welcome;
    }

    public int getHasSecurity() {
        return hasSecurity;
    }

    public int getSecurityTime() {
        return securityTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public boolean isFriend() {
        return friend;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getType() {
        return type;
    }

    public boolean isEmpty() {
        return empty;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getIsReverseAttention() {
        return isReverseAttention;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public void setPortraitAudit(int portraitAudit) {
        this.portraitAudit = portraitAudit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setHasTop(int hasTop) {
        this.hasTop = hasTop;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public void setHasSecurity(int hasSecurity) {
        this.hasSecurity = hasSecurity;
    }

    public void setSecurityTime(int securityTime) {
        this.securityTime = securityTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each read mirrors a write in writeToParcel at the same position; adding a field means adding
     * it to both at the same place, or every later field is read from the wrong bytes.
     */
    protected UserInfo(Parcel in) {
        // A leading 0 byte means null and no long follows; any other byte means the id follows as
        // a long.
        id = in.readByte() == 0 ? null : in.readLong();
        nickName = in.readString();
        portrait = in.readString();
        portraitNew = in.readString();
        portraitAudit = in.readInt();
        remark = in.readString();
        number = in.readString();
        userCode = in.readString();
        mobile = in.readString();
        // readValue returns whatever writeValue stored, null included, and the cast restores the
        // Integer.
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        isOnline = in.readInt();
        msgState = in.readInt();
        hasTop = in.readInt();
        loginStatus = in.readInt();
        token = in.readString();
        welcome = in.readString();
        hasSecurity = in.readInt();
        securityTime = in.readInt();
        isVip = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        friend = in.readByte() != 0;
        displayName = in.readString();
        type = in.readInt();
        empty = in.readByte() != 0;
        isAttention = in.readInt();
        isReverseAttention = in.readInt();
        onlineTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For id 7 the parcel holds byte 1 then long 7; for a null id it holds only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(nickName);
        dest.writeString(portrait);
        dest.writeString(portraitNew);
        dest.writeInt(portraitAudit);
        dest.writeString(remark);
        dest.writeString(number);
        dest.writeString(userCode);
        dest.writeString(mobile);
        // writeValue tags the value with its type, so a null sex comes back as null rather than 0.
        dest.writeValue(sex);
        dest.writeString(birthday);
        dest.writeInt(isOnline);
        dest.writeInt(msgState);
        dest.writeInt(hasTop);
        dest.writeInt(loginStatus);
        dest.writeString(token);
        dest.writeString(welcome);
        dest.writeInt(hasSecurity);
        dest.writeInt(securityTime);
        dest.writeInt(isVip);
        dest.writeByte((byte) (friend ? 1 : 0));
        dest.writeString(displayName);
        dest.writeInt(type);
        dest.writeByte((byte) (empty ? 1 : 0));
        dest.writeInt(isAttention);
        dest.writeInt(isReverseAttention);
        dest.writeLong(onlineTime);
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
