/*
 * Holds three int values, id, matchId and pageSize, each with a getter and setter. All default to
 * 0, and no range is checked.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatHistoryReq2 {

    public int id;
    public int matchId;
    public int pageSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
