/*
 * Holds a message and a nested profile record covering identity, portrait, counts, flags, balances
 * and a nobility model. The outer type has only getters. The nested record adds setters for seven
 * fields: isAttent, gold, level, hasPassword, hasPayPsw, balance and ticket. Those seven are the
 * values callers can change in place after reading the record, and each setter writes its field
 * directly.
 */
package com.branezo.liveapp.mine.login.entity;

import com.branezo.liveapp.recommend.entity.UserInfoSpaceNobilityModel;

import java.io.Serializable;

public class UserRes {
    public DataBean data;
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Implements Serializable so the record can go through Java serialization. That only succeeds
     * if every field's type is serializable too, including the type of nobility, so any field
     * added here must keep that rule.
     */
    public static class DataBean implements Serializable {
        public int id;
        public String nickName;
        public String portrait;
        public String portraitNew;
        public int isAttent;
        /**
         * roomId is a long while the other ids and counts are ints, so it must not be narrowed to
         * int when copied out.
         */
        public long roomId;
        public int portraitAudit;
        public String mobile;
        public String description;
        public int updateCount;
        public int hasPassword;
        public int attentCount;
        public int fansCount;
        public String joinDay;
        public int gold;
        public int isAnchor;
        public String inviteCode;
        public int level;
        public int hasPayPsw;
        public int hasNotice;
        /**
         * balance and ticket are doubles, so a value such as 0.1 is held only approximately, and
         * sums of them can carry small rounding errors.
         */
        public double balance;
        public double ticket;
        /**
         * The only field here whose type is neither a primitive nor a String. It stays null unless
         * assigned, so readers must check it before use.
         */
        public UserInfoSpaceNobilityModel nobility;

        public int getId() {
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

        public int getIsAttent() {
            return isAttent;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getPortraitAudit() {
            return portraitAudit;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescription() {
            return description;
        }

        public int getUpdateCount() {
            return updateCount;
        }

        public int getHasPassword() {
            return hasPassword;
        }

        public int getAttentCount() {
            return attentCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public int getGold() {
            return gold;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getHasNotice() {
            return hasNotice;
        }

        public double getBalance() {
            return balance;
        }

        public double getTicket() {
            return ticket;
        }

        public UserInfoSpaceNobilityModel getNobility() {
            return nobility;
        }

        /**
         * Each setter below writes its field as given with no range or sign check, so a negative
         * gold or balance is stored unchanged.
         */
        public void setIsAttent(int isAttent) {
            this.isAttent = isAttent;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setHasPassword(int hasPassword) {
            this.hasPassword = hasPassword;
        }

        public void setHasPayPsw(int hasPayPsw) {
            this.hasPayPsw = hasPayPsw;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setTicket(double ticket) {
            this.ticket = ticket;
        }
    }
}
