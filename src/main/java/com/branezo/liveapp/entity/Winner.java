/*
 * Holds one result record: a top side and a bottom side, each with a team and a score kept as
 * strings, the winner as a string, and three integer fields event, matchType and type, all public
 * and mirrored by getters and setters.
 */
package com.branezo.liveapp.entity;

public class Winner {

    /**
     * The int fields read 0 and the string fields null until set, so an absent value and a real 0
     * look the same to callers.
     */
    public int event;
    public int matchType;
    public String score_bottom;
    public String score_top;
    public String team_bottom;
    public String team_top;
    public int type;
    public String winner;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getTeam_bottom() {
        return team_bottom;
    }

    public void setTeam_bottom(String team_bottom) {
        this.team_bottom = team_bottom;
    }

    public String getTeam_top() {
        return team_top;
    }

    public void setTeam_top(String team_top) {
        this.team_top = team_top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
