/*
 * Request body carrying a match id and a page size; both are public ints with plain accessors and
 * stay zero until set.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatHistoryReq {

    public int matchId;
    public int pageSize;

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
