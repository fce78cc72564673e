/*
 * Holds one row of standings-style data as text fields plus one integer count; the public fields
 * and the matching getters and setters read and write the same storage, so either path can be
 * used.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Integral extends BaseExtBean {

  public String groupName;

  public String icon;
  /**
   * ranking, round, winOrLose and integral are Strings, so any numeric comparison or sorting on
   * them needs parsing first, and unset values are null.
   */
  public String ranking;
  public String teamName;
  public String round;
  public String winOrLose;
  public String integral;
  /**
   * A primitive int, so it reads 0 until set rather than null.
   */
  public int totalSize;

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public int getTotalSize() {
    return totalSize;
  }

  public void setTotalSize(int totalSize) {
    this.totalSize = totalSize;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getRanking() {
    return ranking;
  }

  public void setRanking(String ranking) {
    this.ranking = ranking;
  }

  public String getTeamName() {
    return teamName;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

  public String getRound() {
    return round;
  }

  public void setRound(String round) {
    this.round = round;
  }

  public String getWinOrLose() {
    return winOrLose;
  }

  public void setWinOrLose(String winOrLose) {
    this.winOrLose = winOrLose;
  }

  public String getIntegral() {
    return integral;
  }

  public void setIntegral(String integral) {
    this.integral = integral;
  }
}
