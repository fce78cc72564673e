/*
 * Serializable bean for one chat group: identity, status flags and counters, the latest notice
 * with four fields about whoever posted it, a nested UserGroupBean, and two lists of member
 * entries. Every value moves through public fields or plain getters and setters; no method
 * derives, checks or converts anything. All three nested static classes also implement
 * Serializable, so a GroupInfoResponse with its user and list entries can go through Java
 * serialization, provided the List implementations stored in fiveManager and topFive are
 * themselves serializable.
 */
package com.branezo.liveapp.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and data serialized before such a change will
 * not deserialize afterwards.
 */
public class GroupInfoResponse implements Serializable {
    public int id;
    public String groupName;
    public String groupImg;
    public int chatStatus;
    public int master;
    public int hasCheck;
    /**
     * A long here and in FiveManagerBean and TopFiveBean, but a String in UserGroupBean and
     * throughout GroupInfoModel, so moving data between the two models needs an explicit
     * conversion.
     */
    public long createDate;
    public int total;
    public int onlineNum; // 在线人数
    public int managerNum; // 管理人数
    /**
     * No constructor is declared, so the default one leaves this and both lists null until a
     * setter or direct assignment fills them.
     */
    public UserGroupBean user;
    /**
     * Separate element types although FiveManagerBean and TopFiveBean share every field, so the
     * lists cannot exchange entries directly.
     */
    public List<FiveManagerBean> fiveManager;
    public List<TopFiveBean> topFive;

    public String notice; // 群公告
    /**
     * Kept as a String while createDate is a long; this class never compares or converts the two
     * dates.
     */
    public String noticeDate;
    public String noticeByName;
    /**
     * The four noticeBy fields are set independently, and nothing here keeps them consistent with
     * each other or with notice.
     */
    public int noticeBy;
    public String noticeByImg;
    public int noticeByRole;

    public int isReadHistory;  //是否能查看历史消息
    public int isShowOnline;   //是否显示在线人数

    /**
     * Returns the stored UserGroupBean itself, so changes made through it show in this response.
     */
    public UserGroupBean getUser() {
        return user;
    }

    public void setUser(UserGroupBean user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    /**
     * Returns the raw long, which is 0 when it was never set.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list, not a copy, and null when none was set.
     */
    public List<TopFiveBean> getTopFive() {
        return topFive;
    }

    public void setTopFive(List<TopFiveBean> topFive) {
        this.topFive = topFive;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public List<FiveManagerBean> getFiveManager() {
        return fiveManager;
    }

    public void setFiveManager(List<FiveManagerBean> fiveManager) {
        this.fiveManager = fiveManager;
    }

    public int getHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(int hasCheck) {
        this.hasCheck = hasCheck;
    }

    /**
     * Its setter sits further down, after setNoticeDate; the pair still reads and writes the same
     * field.
     */
    public int getIsReadHistory() {
        return isReadHistory;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeByImg() {
        return noticeByImg;
    }

    public void setNoticeByImg(String noticeByImg) {
        this.noticeByImg = noticeByImg;
    }

    public String getNoticeByName() {
        return noticeByName;
    }

    public void setNoticeByName(String noticeByName) {
        this.noticeByName = noticeByName;
    }

    public int getNoticeByRole() {
        return noticeByRole;
    }

    public void setNoticeByRole(int noticeByRole) {
        this.noticeByRole = noticeByRole;
    }

    public int getNoticeBy() {
        return noticeBy;
    }

    public void setNoticeBy(int noticeBy) {
        this.noticeBy = noticeBy;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public void setIsReadHistory(int isReadHistory) {
        this.isReadHistory = isReadHistory;
    }

    public int getIsShowOnline() {
        return isShowOnline;
    }

    public void setIsShowOnline(int isShowOnline) {
        this.isShowOnline = isShowOnline;
    }

    /**
     * Matches the ten fields of GroupInfoModel.UserDTO by name and type, including createDate as a
     * String, but has no indexId.
     */
    public static class UserGroupBean implements Serializable{

        public int chatGroupId;
        public String createDate;
        public String delTopIds;
        public int hasReadNotice;
        public int hasSpeaking;
        public int hasTop;
        public int lastMsgId;
        public int messageStatus;
        public int roleType;
        public int userId;

        public int getChatGroupId() {
            return chatGroupId;
        }

        public void setChatGroupId(int chatGroupId) {
            this.chatGroupId = chatGroupId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDelTopIds() {
            return delTopIds;
        }

        public void setDelTopIds(String delTopIds) {
            this.delTopIds = delTopIds;
        }

        public int getHasReadNotice() {
            return hasReadNotice;
        }

        public void setHasReadNotice(int hasReadNotice) {
            this.hasReadNotice = hasReadNotice;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public int getHasTop() {
            return hasTop;
        }

        public void setHasTop(int hasTop) {
            this.hasTop = hasTop;
        }

        public int getLastMsgId() {
            return lastMsgId;
        }

        public void setLastMsgId(int lastMsgId) {
            this.lastMsgId = lastMsgId;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            this.messageStatus = messageStatus;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Stores the id as given, with no range or null-state check, like every setter in this
         * file.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds the same nine field names as GroupInfoModel.FiveManagerDTO, except that createDate is
     * a long here rather than a String.
     */
    public static class FiveManagerBean implements Serializable {

        public int userId;
        public int roleType;
        public int hasSpeaking;
        public String nickName;
        public String headImg;
        /**
         * Starts at 0 until set; a String date from the other model cannot be assigned here
         * without parsing.
         */
        public long createDate;
        public String fistLetters;
        public int hasFriend;
        public String remark;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFistLetters() {
            return fistLetters;
        }

        public void setFistLetters(String fistLetters) {
            this.fistLetters = fistLetters;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(int hasFriend) {
            this.hasFriend = hasFriend;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Identical to FiveManagerBean field for field, yet a separate type. Like UserGroupBean, it
     * declares Serializable.
     */
    public static class TopFiveBean implements Serializable {

        public int userId;
        public int roleType;
        public int hasSpeaking;
        public String nickName;
        public String headImg;
        /**
         * As in FiveManagerBean, a long that stays 0 until set, while GroupInfoModel.TopFiveDTO
         * declares createDate as a String.
         */
        public long createDate;
        public String fistLetters;
        public int hasFriend;
        public String remark;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFistLetters() {
            return fistLetters;
        }

        public void setFistLetters(String fistLetters) {
            this.fistLetters = fistLetters;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(int hasFriend) {
            this.hasFriend = hasFriend;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Assigns without checks, so null and empty strings are stored exactly as given.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
