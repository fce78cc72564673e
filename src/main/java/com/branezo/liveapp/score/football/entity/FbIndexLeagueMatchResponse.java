/*
 * Groups a schedule list, a two-level odds map, a value typed as Object for basketball odds, and a
 * league name and logo as a serializable bean. It matches FbLeagueMatchResponse field for field,
 * except that schedule holds ImdlScoreCorner elements instead of Imdl. No serialVersionUID is
 * declared, so Java derives one from the class structure, and changing the fields changes that id.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FbIndexLeagueMatchResponse implements Serializable {
  public List<ImdlScoreCorner> schedule;
  /**
   * 指数信息
   */
  public Map<Integer, Map<Integer, IndexDataBean>> odds;
  /**
   * 篮球指数信息
   */
  public Object basketOdds;
  public String leagueName;
  public String leagueLogo;

  public List<ImdlScoreCorner> getSchedule() {
    return schedule;
  }

  public void setSchedule(List<ImdlScoreCorner> schedule) {
    this.schedule = schedule;
  }

  /**
   * Returns the stored map itself, not a copy, so changes made through it alter this object.
   * Reading one entry takes two get calls, and either call returns null for a missing key.
   */
  public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
    return odds;
  }

  public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
    this.odds = odds;
  }

  /**
   * Typed as Object, so callers must check the runtime type and cast before use.
   */
  public Object getBasketOdds() {
    return basketOdds;
  }

  public void setBasketOdds(Object basketOdds) {
    this.basketOdds = basketOdds;
  }

  public String getLeagueName() {
    return leagueName;
  }

  public void setLeagueName(String leagueName) {
    this.leagueName = leagueName;
  }

  public String getLeagueLogo() {
    return leagueLogo;
  }

  public void setLeagueLogo(String leagueLogo) {
    this.leagueLogo = leagueLogo;
  }
}
