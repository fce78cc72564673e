/*
 * Holds three int identifiers for a team request, exposed through public fields and plain
 * accessors.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class TeamReq extends BaseExtBean {

  /**
   * Primitive ints default to 0, so an unset id cannot be told apart from an explicit 0.
   */
  public int seasonId;
  public int teamStateType;
  public int leagueId;

  public int getSeasonId() {
    return seasonId;
  }

  public void setSeasonId(int seasonId) {
    this.seasonId = seasonId;
  }

  public int getTeamStateType() {
    return teamStateType;
  }

  public void setTeamStateType(int teamStateType) {
    this.teamStateType = teamStateType;
  }

  public int getLeagueId() {
    return leagueId;
  }

  public void setLeagueId(int leagueId) {
    this.leagueId = leagueId;
  }
}
