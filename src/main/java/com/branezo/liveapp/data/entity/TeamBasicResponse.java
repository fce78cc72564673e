/*
 * Carries a team's basic profile as public fields with matching accessors, and implements
 * Serializable so instances can go through Java object serialization. Nearly every number is a
 * boxed Integer rather than an int, so a field can be null when no value was set, and unboxing
 * such a getter result into an int throws NullPointerException. The two list fields are handed out
 * and stored by reference. toString renders every field in declaration order.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;
import java.util.List;

public class TeamBasicResponse implements Serializable {


  /**
   * Integer, not int: a missing value stays null, so code that compares or adds these counts must
   * check for null before unboxing.
   */
  public Integer awayNum;
  public Integer bigDrawNum;
  public Integer bigNum;
  public Integer capacity;
  /**
   * Text fields default to null; toString prints a null one as 'null' inside quotes, which looks
   * the same as the four-letter text null.
   */
  public String city;
  public String countryLogo;
  public String currency;
  public Integer draw;
  public Integer drawNum;
  public Integer foreignPlayers;
  /**
   * Kept as a String, so this class does no date parsing or validation on it.
   */
  public String foundTime;
  public Integer goals;
  public Integer goalsAgainst;
  /**
   * Stored as an Integer rather than a boolean, so the meaning of each number is left to the code
   * that sets and reads it, and null is also possible.
   */
  public Integer hasAttention;
  public Integer homeDrawNum;
  public Integer homeNum;
  public Integer id;
  /**
   * A single String, not a list, so any structure inside it is for callers to interpret.
   */
  public String injury;
  public String intro;
  /**
   * Also an Integer instead of a boolean; the class puts no limit on which numbers appear.
   */
  public Integer isNational;
  public String leagueName;
  public String logo;
  public Integer loss;
  public Integer lostNum;
  public String managerNameZh;
  /**
   * The field's range is that of Integer, up to 2147483647.
   */
  public Integer marketValue;
  public Integer matchEndNum;
  public Integer matchNum;
  public Integer nationalPlayers;
  public String officialWebsite;
  public Integer rank;
  /**
   * Kept as a List of Integer; the getter and setter share the same list object with the caller,
   * so a change made through one reference shows through the other.
   */
  public List<Integer> recentStatus;
  public Integer smallNum;
  public Integer source;
  /**
   * teamName, teamNameEn and the three venue name fields are separate Strings; nothing here
   * derives one from another, so each must be set on its own.
   */
  public String teamName;
  public String teamNameEn;
  public Integer totalPlayers;
  public String venueNameEn;
  public String venueNameZh;
  public String venueNameZht;
  public Integer winNum;
  public Integer won;
  /**
   * Shares its reference like recentStatus; for Java serialization to succeed, the List
   * implementation stored here must itself be serializable.
   */
  public List<String> years;

  /**
   * Each getter returns its field as it is, null included, and each setter overwrites it without
   * checks.
   */
  public Integer getAwayNum() {
    return awayNum;
  }

  public void setAwayNum(Integer awayNum) {
    this.awayNum = awayNum;
  }

  public Integer getBigDrawNum() {
    return bigDrawNum;
  }

  public void setBigDrawNum(Integer bigDrawNum) {
    this.bigDrawNum = bigDrawNum;
  }

  public Integer getBigNum() {
    return bigNum;
  }

  public void setBigNum(Integer bigNum) {
    this.bigNum = bigNum;
  }

  public Integer getCapacity() {
    return capacity;
  }

  public void setCapacity(Integer capacity) {
    this.capacity = capacity;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCountryLogo() {
    return countryLogo;
  }

  public void setCountryLogo(String countryLogo) {
    this.countryLogo = countryLogo;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Integer getDraw() {
    return draw;
  }

  public void setDraw(Integer draw) {
    this.draw = draw;
  }

  public Integer getDrawNum() {
    return drawNum;
  }

  public void setDrawNum(Integer drawNum) {
    this.drawNum = drawNum;
  }

  public Integer getForeignPlayers() {
    return foreignPlayers;
  }

  public void setForeignPlayers(Integer foreignPlayers) {
    this.foreignPlayers = foreignPlayers;
  }

  public String getFoundTime() {
    return foundTime;
  }

  public void setFoundTime(String foundTime) {
    this.foundTime = foundTime;
  }

  public Integer getGoals() {
    return goals;
  }

  public void setGoals(Integer goals) {
    this.goals = goals;
  }

  public Integer getGoalsAgainst() {
    return goalsAgainst;
  }

  public void setGoalsAgainst(Integer goalsAgainst) {
    this.goalsAgainst = goalsAgainst;
  }

  public Integer getHasAttention() {
    return hasAttention;
  }

  public void setHasAttention(Integer hasAttention) {
    this.hasAttention = hasAttention;
  }

  public Integer getHomeDrawNum() {
    return homeDrawNum;
  }

  public void setHomeDrawNum(Integer homeDrawNum) {
    this.homeDrawNum = homeDrawNum;
  }

  public Integer getHomeNum() {
    return homeNum;
  }

  public void setHomeNum(Integer homeNum) {
    this.homeNum = homeNum;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getInjury() {
    return injury;
  }

  public void setInjury(String injury) {
    this.injury = injury;
  }

  public String getIntro() {
    return intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public Integer getIsNational() {
    return isNational;
  }

  public void setIsNational(Integer isNational) {
    this.isNational = isNational;
  }

  public String getLeagueName() {
    return leagueName;
  }

  public void setLeagueName(String leagueName) {
    this.leagueName = leagueName;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public Integer getLoss() {
    return loss;
  }

  public void setLoss(Integer loss) {
    this.loss = loss;
  }

  public Integer getLostNum() {
    return lostNum;
  }

  public void setLostNum(Integer lostNum) {
    this.lostNum = lostNum;
  }

  public String getManagerNameZh() {
    return managerNameZh;
  }

  public void setManagerNameZh(String managerNameZh) {
    this.managerNameZh = managerNameZh;
  }

  public Integer getMarketValue() {
    return marketValue;
  }

  public void setMarketValue(Integer marketValue) {
    this.marketValue = marketValue;
  }

  public Integer getMatchEndNum() {
    return matchEndNum;
  }

  public void setMatchEndNum(Integer matchEndNum) {
    this.matchEndNum = matchEndNum;
  }

  public Integer getMatchNum() {
    return matchNum;
  }

  public void setMatchNum(Integer matchNum) {
    this.matchNum = matchNum;
  }

  public Integer getNationalPlayers() {
    return nationalPlayers;
  }

  public void setNationalPlayers(Integer nationalPlayers) {
    this.nationalPlayers = nationalPlayers;
  }

  public String getOfficialWebsite() {
    return officialWebsite;
  }

  public void setOfficialWebsite(String officialWebsite) {
    this.officialWebsite = officialWebsite;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that modifies it changes this object.
   */
  public List<Integer> getRecentStatus() {
    return recentStatus;
  }

  /**
   * Keeps the given list reference; passing null clears the field.
   */
  public void setRecentStatus(
      List<Integer> recentStatus) {
    this.recentStatus = recentStatus;
  }

  public Integer getSmallNum() {
    return smallNum;
  }

  public void setSmallNum(Integer smallNum) {
    this.smallNum = smallNum;
  }

  public Integer getSource() {
    return source;
  }

  public void setSource(Integer source) {
    this.source = source;
  }

  public String getTeamName() {
    return teamName;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

  public String getTeamNameEn() {
    return teamNameEn;
  }

  public void setTeamNameEn(String teamNameEn) {
    this.teamNameEn = teamNameEn;
  }

  public Integer getTotalPlayers() {
    return totalPlayers;
  }

  public void setTotalPlayers(Integer totalPlayers) {
    this.totalPlayers = totalPlayers;
  }

  public String getVenueNameEn() {
    return venueNameEn;
  }

  public void setVenueNameEn(String venueNameEn) {
    this.venueNameEn = venueNameEn;
  }

  public String getVenueNameZh() {
    return venueNameZh;
  }

  public void setVenueNameZh(String venueNameZh) {
    this.venueNameZh = venueNameZh;
  }

  public String getVenueNameZht() {
    return venueNameZht;
  }

  public void setVenueNameZht(String venueNameZht) {
    this.venueNameZht = venueNameZht;
  }

  public Integer getWinNum() {
    return winNum;
  }

  public void setWinNum(Integer winNum) {
    this.winNum = winNum;
  }

  public Integer getWon() {
    return won;
  }

  public void setWon(Integer won) {
    this.won = won;
  }

  /**
   * Also hands out the stored list directly.
   */
  public List<String> getYears() {
    return years;
  }

  public void setYears(List<String> years) {
    this.years = years;
  }

  /**
   * Lists every field as name=value in declaration order, wrapping String fields in single quotes
   * and leaving numbers and lists unquoted; with only city set to Rome and id set to 7, the output
   * begins TeamBasicResponse{awayNum=null and later contains city='Rome' and id=7.
   */
  @Override
  public String toString() {
    // String concatenation with + turns null operands into the text null, so this does not throw
    // on unset fields; lists print through their own toString, for an ArrayList something like [1,
    // 0, 2].
    return "TeamBasicResponse{" +
        "awayNum=" + awayNum +
        ", bigDrawNum=" + bigDrawNum +
        ", bigNum=" + bigNum +
        ", capacity=" + capacity +
        ", city='" + city + '\'' +
        ", countryLogo='" + countryLogo + '\'' +
        ", currency='" + currency + '\'' +
        ", draw=" + draw +
        ", drawNum=" + drawNum +
        ", foreignPlayers=" + foreignPlayers +
        ", foundTime='" + foundTime + '\'' +
        ", goals=" + goals +
        ", goalsAgainst=" + goalsAgainst +
        ", hasAttention=" + hasAttention +
        ", homeDrawNum=" + homeDrawNum +
        ", homeNum=" + homeNum +
        ", id=" + id +
        ", injury='" + injury + '\'' +
        ", intro='" + intro + '\'' +
        ", isNational=" + isNational +
        ", leagueName='" + leagueName + '\'' +
        ", logo='" + logo + '\'' +
        ", loss=" + loss +
        ", lostNum=" + lostNum +
        ", managerNameZh='" + managerNameZh + '\'' +
        ", marketValue=" + marketValue +
        ", matchEndNum=" + matchEndNum +
        ", matchNum=" + matchNum +
        ", nationalPlayers=" + nationalPlayers +
        ", officialWebsite='" + officialWebsite + '\'' +
        ", rank=" + rank +
        ", recentStatus=" + recentStatus +
        ", smallNum=" + smallNum +
        ", source=" + source +
        ", teamName='" + teamName + '\'' +
        ", teamNameEn='" + teamNameEn + '\'' +
        ", totalPlayers=" + totalPlayers +
        ", venueNameEn='" + venueNameEn + '\'' +
        ", venueNameZh='" + venueNameZh + '\'' +
        ", venueNameZht='" + venueNameZht + '\'' +
        ", winNum=" + winNum +
        ", won=" + won +
        ", years=" + years +
        '}';
  }
}
