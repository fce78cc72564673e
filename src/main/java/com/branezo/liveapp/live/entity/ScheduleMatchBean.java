/*
 * Pairs a match id with a TeamMatchBean. Both can be set through the two-argument constructor or
 * through the setters.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import com.branezo.liveapp.score.TeamMatchBean;

public class ScheduleMatchBean extends BaseExtBean {
    public long matchId;
    public TeamMatchBean teamMatchBean;

    public ScheduleMatchBean() {

    }

    /**
     * Stores both arguments as given. It does not check matchId against the TeamMatchBean, and
     * matchRes may be null.
     */
    public ScheduleMatchBean(long matchId, TeamMatchBean matchRes) {
        this.matchId = matchId;
        this.teamMatchBean = matchRes;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public TeamMatchBean getTeamMatchBean() {
        return teamMatchBean;
    }

    public void setTeamMatchBean(TeamMatchBean teamMatchBean) {
        this.teamMatchBean = teamMatchBean;
    }
}
