/*
 * Groups a schedule list of Imdl, a two-level odds map, a value typed as Object for basketball
 * odds, and a league name and logo as a serializable bean. It is the counterpart of
 * FbIndexLeagueMatchResponse, which differs only in its schedule element type. With no declared
 * serialVersionUID, Java derives the id from the class structure, so any field change alters it.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FbLeagueMatchResponse implements Serializable {
  public List<Imdl> schedule;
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

  /**
   * Returns the list itself, which is null if it was never set; callers that add to it change this
   * object.
   */
  public List<Imdl> getSchedule() {
    return schedule;
  }

  public void setSchedule(List<Imdl> schedule) {
    this.schedule = schedule;
  }

  /**
   * Reading one IndexDataBean takes two get calls on this nested map, and each returns null for a
   * missing key.
   */
  public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
    return odds;
  }

  public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
    this.odds = odds;
  }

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
