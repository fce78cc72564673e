/*
 * Bundles a match list view as a serializable bean: league match entries, Imdl matches, a map of
 * FbLeagueViewRes keyed by Integer, a server time and a two-level odds map. It mirrors
 * FbScoreMatchRes, which uses LeagueMatchScoreBean and ImdlScoreCorner in place of LeagueMatchBean
 * and Imdl. Getters return the stored collections themselves, so edits through them change this
 * object.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FbMatchViewRes implements Serializable {
  /**
   * Fixed at 1 so that Java does not derive the id from the class structure; being static, it is
   * not written as part of an instance.
   */
  public static final long serialVersionUID = 1L;
  public List<LeagueMatchBean> leagueMatch;
  public List<Imdl> matchs;
  public Map<Integer, FbLeagueViewRes> league;

  /**
   * 当前时间
   */
  public long serverTime;

  /**
   * 指数信息
   */
  public Map<Integer, Map<Integer, IndexDataBean>> odds;

  public List<LeagueMatchBean> getLeagueMatch() {
    return leagueMatch;
  }

  public void setLeagueMatch(List<LeagueMatchBean> leagueMatch) {
    this.leagueMatch = leagueMatch;
  }

  public List<Imdl> getMatchs() {
    return matchs;
  }

  public void setMatchs(List<Imdl> matchs) {
    this.matchs = matchs;
  }

  /**
   * Returns null for a league Integer key that is not in the map, and the whole map is null if it
   * was never set.
   */
  public Map<Integer, FbLeagueViewRes> getLeague() {
    return league;
  }

  public void setLeague(Map<Integer, FbLeagueViewRes> league) {
    this.league = league;
  }

  /**
   * Returns 0 when never set, because the field is a primitive long; this class fixes no time
   * unit.
   */
  public long getServerTime() {
    return serverTime;
  }

  public void setServerTime(long serverTime) {
    this.serverTime = serverTime;
  }

  public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
    return odds;
  }

  public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
    this.odds = odds;
  }

  /**
   * Static accessor for the constant, which needs no instance and always returns 1.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }
}
