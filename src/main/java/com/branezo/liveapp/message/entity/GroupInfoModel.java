/*
 * Mutable BaseExtBean for one chat group: scalar fields for the group, its room, its notice and
 * its counters, plus one nested UserDTO and two lists of member entries. Values arrive either
 * through the 26-argument constructor, which fills every scalar field at once, or one by one
 * through the public fields and setters. The nested user and both lists are never set by either
 * constructor, so they stay null until setUser, setFiveManager, setTopFive or a direct field
 * assignment. The three static nested classes are plain field holders with their own accessors and
 * hold no reference back to the outer instance.
 */
package com.branezo.liveapp.message.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

/**
 * Shares most field names with GroupInfoResponse, but createDate is a String here and a long
 * there, and anchorNick, anchorPortrait, atNum, indexId, roomId, roomNum, roomState and userId
 * appear only in this class.
 */
public class GroupInfoModel extends BaseExtBean {

    /**
     * Boxed Long, so it is null after the no-argument constructor and may be passed as null to the
     * full constructor; unboxing a null into a long throws NullPointerException.
     */
    public Long indexId;
    public String anchorNick;
    public String anchorPortrait;
    /**
     * This and every other int field start at 0 after the no-argument constructor, so a 0 read
     * back cannot be told apart from a value that was never assigned.
     */
    public int atNum;
    public int chatStatus;
    public String createDate;
    public String groupImg;
    public String groupName;
    public int hasCheck;
    public int id;
    public int isReadHistory;
    public int isShowOnline;
    public int managerNum;
    public int master;
    public String notice;
    public int noticeBy;
    public String noticeByImg;
    public String noticeByName;
    public int noticeByRole;
    public String noticeDate;
    public int onlineNum;
    public int roomId;
    public String roomNum;
    public int roomState;
    public int total;
    public int userId;

    /**
     * Set by neither constructor; it stays null until setUser or direct assignment, so readers
     * must check for null before reaching into it.
     */
    public UserDTO user;
    /**
     * FiveManagerDTO and TopFiveDTO declare identical fields, yet the two lists are typed
     * separately, so an entry cannot move from one list to the other without being copied field by
     * field into the other type.
     */
    public List<FiveManagerDTO> fiveManager;
    public List<TopFiveDTO> topFive;

    /**
     * Leaves every field at its default: null for indexId, the strings, user and both lists, and 0
     * for each int.
     */
    public GroupInfoModel() {
    }

    /**
     * Assigns its 26 arguments to the scalar fields in declaration order, from indexId through
     * userId, and leaves user, fiveManager and topFive null. Many neighbouring parameters are int,
     * so two swapped arguments in a call still compile and silently land in the wrong fields; keep
     * every call site aligned with this order when a field is added or removed.
     */
    public GroupInfoModel(Long indexId, String anchorNick, String anchorPortrait, int atNum, int chatStatus, String createDate, String groupImg, String groupName, int hasCheck, int id, int isReadHistory, int isShowOnline, int managerNum, int master, String notice, int noticeBy, String noticeByImg, String noticeByName, int noticeByRole, String noticeDate, int onlineNum, int roomId, String roomNum, int roomState, int total, int userId) {
        this.indexId = indexId;
        this.anchorNick = anchorNick;
        this.anchorPortrait = anchorPortrait;
        this.atNum = atNum;
        this.chatStatus = chatStatus;
        this.createDate = createDate;
        this.groupImg = groupImg;
        this.groupName = groupName;
        this.hasCheck = hasCheck;
        this.id = id;
        this.isReadHistory = isReadHistory;
        this.isShowOnline = isShowOnline;
        this.managerNum = managerNum;
        this.master = master;
        this.notice = notice;
        this.noticeBy = noticeBy;
        this.noticeByImg = noticeByImg;
        this.noticeByName = noticeByName;
        this.noticeByRole = noticeByRole;
        this.noticeDate = noticeDate;
        this.onlineNum = onlineNum;
        this.roomId = roomId;
        this.roomNum = roomNum;
        this.roomState = roomState;
        this.total = total;
        this.userId = userId;
    }

    /**
     * This outer userId is a separate field from user.userId in the nested UserDTO; nothing in
     * this class keeps the two equal.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    public String getAnchorPortrait() {
        return anchorPortrait;
    }

    public void setAnchorPortrait(String anchorPortrait) {
        this.anchorPortrait = anchorPortrait;
    }

    public int getAtNum() {
        return atNum;
    }

    public void setAtNum(int atNum) {
        this.atNum = atNum;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this model.
     */
    public List<FiveManagerDTO> getFiveManager() {
        return fiveManager;
    }

    /**
     * Stores the caller's list reference directly; later changes to that list show through
     * getFiveManager, and passing null makes the getter return null.
     */
    public void setFiveManager(List<FiveManagerDTO> fiveManager) {
        this.fiveManager = fiveManager;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(int hasCheck) {
        this.hasCheck = hasCheck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsReadHistory() {
        return isReadHistory;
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

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getNoticeBy() {
        return noticeBy;
    }

    public void setNoticeBy(int noticeBy) {
        this.noticeBy = noticeBy;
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

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    /**
     * Same sharing rule as fiveManager: the list comes back exactly as stored, or null if none was
     * set.
     */
    public List<TopFiveDTO> getTopFive() {
        return topFive;
    }

    /**
     * Keeps the caller's reference rather than copying its entries.
     */
    public void setTopFive(List<TopFiveDTO> topFive) {
        this.topFive = topFive;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * Returns the boxed value; assigning the result to a long unboxes it and throws
     * NullPointerException while indexId is null.
     */
    public Long getIndexId() {
        return indexId;
    }

    /**
     * Accepts null, which is also the value after the no-argument constructor.
     */
    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    /**
     * Static nested, so it can be built without a GroupInfoModel. Unlike UserGroupBean in
     * GroupInfoResponse it carries an indexId and does not declare Serializable; the other ten
     * fields match that class by name and type.
     */
    public static class UserDTO {
        public int chatGroupId;
        public String createDate;
        public String delTopIds;
        public int hasReadNotice;
        public int hasSpeaking;
        public int hasTop;
        /**
         * Has no getter or setter in this class; it is reached only through the public field, and
         * like the outer indexId it may be null.
         */
        public Long indexId;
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
         * Assigns without checking, so zero or negative ids are stored as given, as with every
         * setter in this file.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Has only the default constructor, so every int starts at 0 and every String at null;
     * createDate is a String here, while FiveManagerBean in GroupInfoResponse keeps it as a long.
     */
    public static class FiveManagerDTO {

        public String createDate;
        public String fistLetters;
        public int hasFriend;
        public int hasSpeaking;
        public String headImg;
        public String nickName;
        public String remark;
        public int roleType;
        public int userId;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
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

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Declares the same nine fields and accessors as FiveManagerDTO in the same order, yet is a
     * separate type, so a change made to one class does not carry over to the other.
     */
    public static class TopFiveDTO {

        public String createDate;
        public String fistLetters;
        public int hasFriend;
        public int hasSpeaking;
        public String headImg;
        public String nickName;
        public String remark;
        public int roleType;
        public int userId;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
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

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
         * Stores the id unchecked; entries in topFive are independent objects, so updating one
         * does not touch a FiveManagerDTO for the same user.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
