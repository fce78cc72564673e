/*
 * Holds one profile record of twenty-seven fields, mostly int flags and Strings. Every field is
 * public and has a plain getter and setter that neither validates nor converts. The class
 * implements Serializable, and no field is transient, so standard Java serialization writes every
 * field. toString renders every field in declaration order and wraps each String value in single
 * quotes.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    /**
     * birthday is kept as a String, so this class does no date parsing or format check; any text
     * set is returned exactly as stored.
     */
    public String birthday;
    /**
     * The has* and is* fields are ints, not booleans. Nothing here limits them to 0 and 1, so any
     * int set is read back unchanged.
     */
    public int hasDestroy;
    public int hasPassword;
    public int hasRealName;
    public int hasSecurity;
    public int hasSecurityPassWord;
    public int hasTop;
    /**
     * id is an int, unlike the long ids in ActiveNobilityResponse, so values above 2147483647
     * cannot be held here.
     */
    public int id;
    public int isAttention;
    public int isFriend;
    public int isOnline;
    public int isReverseAttention;
    public int isVip;
    public int messageStatus;
    public String mobile;
    public String nickName;
    /**
     * number is a String, so leading zeros or non-digit text are kept exactly as set.
     */
    public String number;
    public String onlineTime;
    /**
     * portrait, portraitAudit and portraitNew are separate fields with separate setters; setting
     * one never updates the others.
     */
    public String portrait;
    public int portraitAudit;
    public String portraitNew;
    public String remark;
    /**
     * securityTime is an int while onlineTime is a String; each is stored exactly as set, with no
     * conversion between them.
     */
    public int securityTime;
    public int sex;
    public int status;
    public String userCode;
    public String welcome;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHasDestroy() {
        return hasDestroy;
    }

    public void setHasDestroy(int hasDestroy) {
        this.hasDestroy = hasDestroy;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }

    public int getHasSecurity() {
        return hasSecurity;
    }

    public void setHasSecurity(int hasSecurity) {
        this.hasSecurity = hasSecurity;
    }

    public int getHasSecurityPassWord() {
        return hasSecurityPassWord;
    }

    public void setHasSecurityPassWord(int hasSecurityPassWord) {
        this.hasSecurityPassWord = hasSecurityPassWord;
    }

    public int getHasTop() {
        return hasTop;
    }

    public void setHasTop(int hasTop) {
        this.hasTop = hasTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsReverseAttention() {
        return isReverseAttention;
    }

    public void setIsReverseAttention(int isReverseAttention) {
        this.isReverseAttention = isReverseAttention;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getPortraitAudit() {
        return portraitAudit;
    }

    public void setPortraitAudit(int portraitAudit) {
        this.portraitAudit = portraitAudit;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSecurityTime() {
        return securityTime;
    }

    public void setSecurityTime(int securityTime) {
        this.securityTime = securityTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Built by plain concatenation, so a null String field prints as 'null' inside its quotes and
     * ints print in decimal. For example, a fresh instance starts with birthday='null',
     * hasDestroy=0. The field list is written out by hand, so a newly added field appears in the
     * output only after it is added here too.
     */
    @Override
    public String toString() {
        return "PersonInfoBean{" +
                "birthday='" + birthday + '\'' +
                ", hasDestroy=" + hasDestroy +
                ", hasPassword=" + hasPassword +
                ", hasRealName=" + hasRealName +
                ", hasSecurity=" + hasSecurity +
                ", hasSecurityPassWord=" + hasSecurityPassWord +
                ", hasTop=" + hasTop +
                ", id=" + id +
                ", isAttention=" + isAttention +
                ", isFriend=" + isFriend +
                ", isOnline=" + isOnline +
                ", isReverseAttention=" + isReverseAttention +
                ", isVip=" + isVip +
                ", messageStatus=" + messageStatus +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", number='" + number + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", portrait='" + portrait + '\'' +
                ", portraitAudit=" + portraitAudit +
                ", portraitNew='" + portraitNew + '\'' +
                ", remark='" + remark + '\'' +
                ", securityTime=" + securityTime +
                ", sex=" + sex +
                ", status=" + status +
                ", userCode='" + userCode + '\'' +
                ", welcome='" + welcome + '\'' +
                '}';
    }
}
