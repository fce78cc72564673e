/*
 * Public-field record of one group's details: name, image, total and online counts, the notice
 * with its author's id, name, image, role and date, several int flags, a GroupMember list, a
 * master id, and a room number and state. The nested UserBean holds a second set of int flags
 * (role type, notice read, speaking, top, message status) and is reached through the user field.
 * No class here has setters, so every value comes in through the public fields.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

public class GroupInfo {
    public UserBean user;
    public String groupName;
    public int total;
    public int showOnline;
    public int onlineNum;
    public String groupImg;
    public String notice;
    public int noticeBy;
    public String noticeByName;
    public String noticeByImg;
    /**
     * Notice time kept as a long; this class does not fix its unit.
     */
    public long noticeDate;
    public int noticeByRole;
    public int chatStatus;
    public int hasCheck;
    /**
     * Member list that comes with the info. Its length is not checked here.
     * GroupViewModel.requestGroupInfo sends a member count with the request, 20 by default.
     */
    public List<GroupMember> topFive;
    public int master;
    public String roomNum;
    public int roomState;

    public UserBean getUser() {
        return user;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getTotal() {
        return total;
    }

    public int getShowOnline() {
        return showOnline;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getNotice() {
        return notice;
    }

    public int getNoticeBy() {
        return noticeBy;
    }

    public String getNoticeByName() {
        return noticeByName;
    }

    public String getNoticeByImg() {
        return noticeByImg;
    }

    public long getNoticeDate() {
        return noticeDate;
    }

    public int getNoticeByRole() {
        return noticeByRole;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public int getHasCheck() {
        return hasCheck;
    }

    public List<GroupMember> getTopFive() {
        return topFive;
    }

    public int getMaster() {
        return master;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getRoomState() {
        return roomState;
    }

    /**
     * Its messageStatus field shares its name with the parameter of
     * GroupViewModel.groupNoDisturbing.
     */
    public static class UserBean {
        public int roleType;
        public int hasReadNotice;
        public int hasSpeaking;
        public int hasTop;
        public int messageStatus;

        public int getRoleType() {
            return roleType;
        }

        public int getHasReadNotice() {
            return hasReadNotice;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public int getHasTop() {
            return hasTop;
        }

        public int getMessageStatus() {
            return messageStatus;
        }
    }
}
