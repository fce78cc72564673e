/*
 * Carries a match id as text plus two int codes, matchType and voteTeam. This class neither checks
 * them nor limits them to any range.
 */
package com.branezo.liveapp.score.football.entity;

public class TeamVoteReq {

    /**
     * A String, while the other two fields are ints.
     */
    public String matchId;
    public int matchType;
    public int voteTeam;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getVoteTeam() {
        return voteTeam;
    }

    public void setVoteTeam(int voteTeam) {
        this.voteTeam = voteTeam;
    }
}
