/*
 * Four public fields with getters and setters form the request body; nothing here checks them.
 */
package com.branezo.liveapp.group.create.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/** Body that links a new group to the match it talks about. */
public class CreateTopicReq extends BaseExtBean {
    public int groupId;
    /**
     * matchId is a long, like the matchId in GCompSelectRes.DataBean.MatchesBean and
     * GroupImfoRes.DataBean.GroupBean, so an id from either passes without narrowing.
     */
    public long matchId;
    public int sportId;
    public int topic;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
