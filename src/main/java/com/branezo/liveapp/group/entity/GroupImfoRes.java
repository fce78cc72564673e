/*
 * Reply envelope of a code, a message and a DataBean that combines the group with its match, a
 * short list of members and the user's membership flag. GroupBean carries the group's own fields
 * together with match fields shaped like GCompSelectRes.DataBean.MatchesBean. MemberTopFiveBean
 * carries the same userId, nickName and headImg fields as GroupMember. All members are public
 * fields with getters and setters.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** A topic group's details. */
public class GroupImfoRes extends BaseExtBean {
    public int code;
    public String message;
    /**
     * data is null until set, so getData().getGroup() throws on a reply without it, and group may
     * itself be null.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public GroupBean group;
        /**
         * memberTopFive is a plain list whose length nothing here limits; it is null until set.
         */
        public List<MemberTopFiveBean> memberTopFive;
        /**
         * Like the same-named field the recommend adapter tests with > 0, isJoin is an int, not a
         * boolean.
         */
        public int isJoin;

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public List<MemberTopFiveBean> getMemberTopFive() {
            return memberTopFive;
        }

        public void setMemberTopFive(List<MemberTopFiveBean> memberTopFive) {
            this.memberTopFive = memberTopFive;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        /** The group and the match its topic is about (matchId 0 for none). */
        public static class GroupBean {
            public int id;
            /**
             * groupNum is a separate int from id; the group adapters print groupNum after the
             * group-number label.
             */
            public int groupNum;
            public String groupName;
            public String groupImg;
            public String desc;
            /**
             * notice and desc mirror the string fields of CreateGroupReq by name.
             */
            public String notice;
            public int groupCount;
            /**
             * topic is a plain int here, while GroupHasJoinRes.DataBean.topic is a boxed Integer
             * that can be null.
             */
            public int topic;
            /**
             * matchId is a long, like CreateTopicReq.matchId and MatchesBean.matchId, so it passes
             * between them without narrowing.
             */
            public long matchId;
            /**
             * matchType, leagueName, home, away and matchTime repeat the names and types of the
             * fields in GCompSelectRes.DataBean.MatchesBean.
             */
            public int matchType;
            public String leagueName;
            public String home;
            public String away;
            /**
             * matchTime is a long like MatchesBean.matchTime, which that class documents as epoch
             * milliseconds; nothing here states the unit.
             */
            public long matchTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getTopic() {
                return topic;
            }

            public void setTopic(int topic) {
                this.topic = topic;
            }

            public long getMatchId() {
                return matchId;
            }

            public void setMatchId(long matchId) {
                this.matchId = matchId;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }
        }

        /**
         * One entry of memberTopFive, holding the userId, nickName and headImg fields that
         * GroupMember also has, but none of its role or flag fields.
         */
        public static class MemberTopFiveBean {
            /**
             * userId is an int, the same type as GroupMember.userId, so the two can be compared
             * directly.
             */
            public int userId;
            public String nickName;
            public String headImg;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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
        }
    }
}
