/*
 * Bundles a score list view as a serializable bean: LeagueMatchScoreBean entries, ImdlScoreCorner
 * matches, a map of FbLeagueViewRes keyed by Integer, a server time and a two-level odds map. It
 * has the same shape as FbMatchViewRes, with only the two list element types differing. Getters
 * hand back the stored collections themselves, not copies.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FbScoreMatchRes implements Serializable {
  /**
   * Declared explicitly as 1, so the serialization id stays the same instead of being derived from
   * the class structure.
   */
  public static final long serialVersionUID = 1L;
  public List<LeagueMatchScoreBean> leagueMatch;
  public List<ImdlScoreCorner> matchs;
  public Map<Integer, FbLeagueViewRes> league;

  /**
   * 当前时间
   */
  public long serverTime;

  /**
   * 指数信息
   */
  public Map<Integer, Map<Integer, IndexDataBean>> odds;

  public List<LeagueMatchScoreBean> getLeagueMatch() {
    return leagueMatch;
  }

  public void setLeagueMatch(List<LeagueMatchScoreBean> leagueMatch) {
    this.leagueMatch = leagueMatch;
  }

  public List<ImdlScoreCorner> getMatchs() {
    return matchs;
  }

  public void setMatchs(List<ImdlScoreCorner> matchs) {
    this.matchs = matchs;
  }

  /**
   * A missing Integer key gives null from this map, and the map itself is null until set.
   */
  public Map<Integer, FbLeagueViewRes> getLeague() {
    return league;
  }

  public void setLeague(Map<Integer, FbLeagueViewRes> league) {
    this.league = league;
  }

  /**
   * Reads 0 until set, since a primitive long cannot be null.
   */
  public long getServerTime() {
    return serverTime;
  }

  public void setServerTime(long serverTime) {
    this.serverTime = serverTime;
  }

  /**
   * Reading one IndexDataBean takes two get calls, and each gives null for a missing key.
   */
  public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
    return odds;
  }

  public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
    this.odds = odds;
  }

  /**
   * Static, so it can be called without an instance; it always returns 1.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }
}
