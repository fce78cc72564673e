/*
 * Holds a football team overview as received data: Integer counters, String averages and club
 * facts, a list of honors and a list of past match rows, where each row can carry a map of index
 * data keyed by Integer. Every field is public and also has a getter and setter, so code may read
 * or write either way. The nested HonorsDTO and MatchResDTO types are static, so they are built on
 * their own and attached through setHonors and setMatchRes. toString walks the whole tree, because
 * list and map concatenation calls the nested toString methods in turn.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every field, including the honors and matchRes lists with their
 * elements, so each element and each odds map value must be serializable at runtime or writeObject
 * throws NotSerializableException. No serialVersionUID is declared, so the default one is derived
 * from the class shape and changes when a field is added or removed, after which older serialized
 * copies no longer read back.
 */
public class FBTeamOverviewModel implements Serializable {

    /**
     * The four away averages and the four home averages are kept as String, not as numbers, so no
     * rounding or parsing happens here; a caller that needs arithmetic must parse them itself and
     * handle null or non-numeric text.
     */
    public String awayCornerAvg;
    public String awayGoalAvg;
    /**
     * Counters are boxed Integer and stay null when never set; unboxing one into an int, for
     * example int n = model.awayNum, throws NullPointerException in that case.
     */
    public Integer awayNum;
    public String awayRedAvg;
    public String awayYellowAvg;
    public Integer bigDrawNum;
    public Integer bigNum;
    public Integer capacity;
    public String city;
    public String currency;
    public Integer drawNum;
    /**
     * Kept as text exactly as supplied; nothing here parses it into a date.
     */
    public String foundTime;
    public String homeCornerAvg;
    public Integer homeDrawNum;
    public String homeGoalAvg;
    public Integer homeNum;
    public String homeRedAvg;
    public String homeYellowAvg;
    /**
     * Null until set, and an empty list is stored as is, so callers must check both cases before
     * iterating.
     */
    public List<HonorsDTO> honors;
    public Integer lostNum;
    public String managerNameZh;
    /**
     * As an Integer it cannot hold values above 2,147,483,647; currency is a separate String field
     * and nothing here combines the two.
     */
    public Integer marketValue;
    public Integer matchEndNum;
    public Integer matchNum;
    public List<MatchResDTO> matchRes;
    /**
     * Each max counter is paired with a player name field just below it, but they are separate
     * fields and nothing keeps them consistent; setting one leaves the other unchanged.
     */
    public Integer maxAssistsNum;
    public String maxAssistsPlayerName;
    public Integer maxGoalNum;
    public String maxGoalPlayerName;
    public Integer maxMatchNum;
    public String maxMatchPlayerName;
    public Integer smallNum;
    public Integer totalPlayers;
    public String venueNameZh;
    public Integer winNum;

    /**
     * No field has a default or fallback, so every getter in this class returns null for anything
     * never set, and every setter accepts null.
     */
    public String getAwayCornerAvg() {
        return awayCornerAvg;
    }

    public void setAwayCornerAvg(String awayCornerAvg) {
        this.awayCornerAvg = awayCornerAvg;
    }

    public String getAwayGoalAvg() {
        return awayGoalAvg;
    }

    public void setAwayGoalAvg(String awayGoalAvg) {
        this.awayGoalAvg = awayGoalAvg;
    }

    public Integer getAwayNum() {
        return awayNum;
    }

    public void setAwayNum(Integer awayNum) {
        this.awayNum = awayNum;
    }

    public String getAwayRedAvg() {
        return awayRedAvg;
    }

    public void setAwayRedAvg(String awayRedAvg) {
        this.awayRedAvg = awayRedAvg;
    }

    public String getAwayYellowAvg() {
        return awayYellowAvg;
    }

    public void setAwayYellowAvg(String awayYellowAvg) {
        this.awayYellowAvg = awayYellowAvg;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(Integer drawNum) {
        this.drawNum = drawNum;
    }

    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getHomeCornerAvg() {
        return homeCornerAvg;
    }

    public void setHomeCornerAvg(String homeCornerAvg) {
        this.homeCornerAvg = homeCornerAvg;
    }

    public Integer getHomeDrawNum() {
        return homeDrawNum;
    }

    public void setHomeDrawNum(Integer homeDrawNum) {
        this.homeDrawNum = homeDrawNum;
    }

    public String getHomeGoalAvg() {
        return homeGoalAvg;
    }

    public void setHomeGoalAvg(String homeGoalAvg) {
        this.homeGoalAvg = homeGoalAvg;
    }

    public Integer getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(Integer homeNum) {
        this.homeNum = homeNum;
    }

    public String getHomeRedAvg() {
        return homeRedAvg;
    }

    public void setHomeRedAvg(String homeRedAvg) {
        this.homeRedAvg = homeRedAvg;
    }

    public String getHomeYellowAvg() {
        return homeYellowAvg;
    }

    public void setHomeYellowAvg(String homeYellowAvg) {
        this.homeYellowAvg = homeYellowAvg;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this model's honors as well.
     */
    public List<HonorsDTO> getHonors() {
        return honors;
    }

    /**
     * Keeps the caller's list object rather than a copy; later changes the caller makes to that
     * list show up here, and passing null clears the honors.
     */
    public void setHonors(List<HonorsDTO> honors) {
        this.honors = honors;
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

    /**
     * Like getHonors, hands back the live list, so sorting or filtering the result in place
     * reorders this model's own matches.
     */
    public List<MatchResDTO> getMatchRes() {
        return matchRes;
    }

    /**
     * Stores the given list reference as is, so the caller and this model share one list from then
     * on.
     */
    public void setMatchRes(List<MatchResDTO> matchRes) {
        this.matchRes = matchRes;
    }

    public Integer getMaxAssistsNum() {
        return maxAssistsNum;
    }

    public void setMaxAssistsNum(Integer maxAssistsNum) {
        this.maxAssistsNum = maxAssistsNum;
    }

    public String getMaxAssistsPlayerName() {
        return maxAssistsPlayerName;
    }

    public void setMaxAssistsPlayerName(String maxAssistsPlayerName) {
        this.maxAssistsPlayerName = maxAssistsPlayerName;
    }

    public Integer getMaxGoalNum() {
        return maxGoalNum;
    }

    public void setMaxGoalNum(Integer maxGoalNum) {
        this.maxGoalNum = maxGoalNum;
    }

    public String getMaxGoalPlayerName() {
        return maxGoalPlayerName;
    }

    public void setMaxGoalPlayerName(String maxGoalPlayerName) {
        this.maxGoalPlayerName = maxGoalPlayerName;
    }

    public Integer getMaxMatchNum() {
        return maxMatchNum;
    }

    public void setMaxMatchNum(Integer maxMatchNum) {
        this.maxMatchNum = maxMatchNum;
    }

    public String getMaxMatchPlayerName() {
        return maxMatchPlayerName;
    }

    public void setMaxMatchPlayerName(String maxMatchPlayerName) {
        this.maxMatchPlayerName = maxMatchPlayerName;
    }

    public Integer getSmallNum() {
        return smallNum;
    }

    public void setSmallNum(Integer smallNum) {
        this.smallNum = smallNum;
    }

    public Integer getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(Integer totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public String getVenueNameZh() {
        return venueNameZh;
    }

    public void setVenueNameZh(String venueNameZh) {
        this.venueNameZh = venueNameZh;
    }

    public Integer getWinNum() {
        return winNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }

    /**
     * Builds one line by string concatenation, so a null field prints as the text null instead of
     * throwing. The plain text fields such as city are wrapped in single quotes, giving
     * city='null' when unset, while the average strings and all numbers appear bare, for example
     * awayGoalAvg=1.5.
     */
    @Override
    public String toString() {
        // Output can be long because honors and matchRes expand through List.toString into every
        // nested field, and each MatchResDTO also prints its odds map; an empty list prints as [].
        return "FBTeamOverviewModel{" +
                "awayCornerAvg=" + awayCornerAvg +
                ", awayGoalAvg=" + awayGoalAvg +
                ", awayNum=" + awayNum +
                ", awayRedAvg=" + awayRedAvg +
                ", awayYellowAvg=" + awayYellowAvg +
                ", bigDrawNum=" + bigDrawNum +
                ", bigNum=" + bigNum +
                ", capacity=" + capacity +
                ", city='" + city + '\'' +
                ", currency='" + currency + '\'' +
                ", drawNum=" + drawNum +
                ", foundTime='" + foundTime + '\'' +
                ", homeCornerAvg=" + homeCornerAvg +
                ", homeDrawNum=" + homeDrawNum +
                ", homeGoalAvg=" + homeGoalAvg +
                ", homeNum=" + homeNum +
                ", homeRedAvg=" + homeRedAvg +
                ", homeYellowAvg=" + homeYellowAvg +
                ", honors=" + honors +
                ", lostNum=" + lostNum +
                ", managerNameZh='" + managerNameZh + '\'' +
                ", marketValue=" + marketValue +
                ", matchEndNum=" + matchEndNum +
                ", matchNum=" + matchNum +
                ", matchRes=" + matchRes +
                ", maxAssistsNum=" + maxAssistsNum +
                ", maxAssistsPlayerName='" + maxAssistsPlayerName + '\'' +
                ", maxGoalNum=" + maxGoalNum +
                ", maxGoalPlayerName='" + maxGoalPlayerName + '\'' +
                ", maxMatchNum=" + maxMatchNum +
                ", maxMatchPlayerName='" + maxMatchPlayerName + '\'' +
                ", smallNum=" + smallNum +
                ", totalPlayers=" + totalPlayers +
                ", venueNameZh='" + venueNameZh + '\'' +
                ", winNum=" + winNum +
                '}';
    }

    /**
     * Static nested, so it can be created without an FBTeamOverviewModel instance; it inherits
     * from BaseExtBean and adds only the fields and accessors below.
     */
    public static class HonorsDTO extends BaseExtBean {

        /**
         * createTime and updateTime are kept as text, so comparing them orders by characters
         * rather than by time unless the text format happens to sort that way.
         */
        public String createTime;
        public String honorDetail;
        public Integer honorId;
        public Integer honorNum;
        public Integer id;
        /**
         * Held as an Integer flag rather than a boolean, so a check must guard against null first,
         * since isEnableDisable == 1 unboxes and throws NullPointerException when the field is
         * null.
         */
        public Integer isEnableDisable;
        /**
         * Two separate logo strings are kept; nothing here picks one or falls back from one to the
         * other.
         */
        public String localLogo;
        public String logo;
        public String nameZh;
        public Integer source;
        public Integer teamId;
        public String updateTime;
        public String years;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHonorDetail() {
            return honorDetail;
        }

        public void setHonorDetail(String honorDetail) {
            this.honorDetail = honorDetail;
        }

        public Integer getHonorId() {
            return honorId;
        }

        public void setHonorId(Integer honorId) {
            this.honorId = honorId;
        }

        public Integer getHonorNum() {
            return honorNum;
        }

        public void setHonorNum(Integer honorNum) {
            this.honorNum = honorNum;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIsEnableDisable() {
            return isEnableDisable;
        }

        public void setIsEnableDisable(Integer isEnableDisable) {
            this.isEnableDisable = isEnableDisable;
        }

        public String getLocalLogo() {
            return localLogo;
        }

        public void setLocalLogo(String localLogo) {
            this.localLogo = localLogo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        /**
         * Quotes every String field and leaves Integer fields bare, so a null logo prints
         * logo='null' and a null honorNum prints honorNum=null; it does not call the parent's
         * toString, so fields declared in BaseExtBean are not printed.
         */
        @Override
        public String toString() {
            return "HonorsDTO{" +
                    "createTime='" + createTime + '\'' +
                    ", honorDetail='" + honorDetail + '\'' +
                    ", honorId=" + honorId +
                    ", honorNum=" + honorNum +
                    ", id=" + id +
                    ", isEnableDisable=" + isEnableDisable +
                    ", localLogo='" + localLogo + '\'' +
                    ", logo='" + logo + '\'' +
                    ", nameZh='" + nameZh + '\'' +
                    ", source=" + source +
                    ", teamId=" + teamId +
                    ", updateTime='" + updateTime + '\'' +
                    ", years='" + years + '\'' +
                    '}';
        }
    }

    /**
     * Unlike HonorsDTO this row implements Serializable directly, so serializing the outer model
     * writes each row's fields, including the odds map.
     */
    public static class MatchResDTO implements Serializable {

        /**
         * The short-named Integer fields from here on are stored exactly as given and may be null;
         * none is computed from another field, so each must be set on its own.
         */
        public Integer ac;
        public Integer ahs;
        public Integer aos;
        public Integer ap;
        public Integer ar;
        public Integer as;
        /**
         * Kept as text like eu and ou further down, so any number inside must be parsed by the
         * caller.
         */
        public String asia;
        /**
         * The away team's id, logo and name are three independent fields; setAwayTeamId does not
         * update the logo or the name.
         */
        public Integer awayTeamId;
        public String awayTeamLogo;
        public String awayTeamName;
        public Integer ay;
        public String ayr;
        /**
         * Stored as a String with no format check here, so the reading side must handle null and
         * malformed text.
         */
        public String color;
        public Integer cupGroup;
        /**
         * draw, lost and win are separate Integer fields and nothing here ties them together, so
         * no rule makes them exclusive or makes them add up.
         */
        public Integer draw;
        public String eu;
        /**
         * Another Integer flag rather than a boolean, so it can be null as well as any number.
         */
        public Integer hasBooking;
        public Integer hc;
        public Integer hhs;
        public Integer homeTeamId;
        public String homeTeamLogo;
        public String homeTeamName;
        public String hor;
        public Integer hos;
        public Integer hp;
        public Integer hr;
        public Integer hs;
        public Integer hy;
        public Integer ia;
        /**
         * id and matchId are distinct fields; nothing here copies one into the other, so code must
         * read whichever one was filled.
         */
        public Integer id;
        public Integer ii;
        public Integer it;
        public Integer leagueId;
        public String leagueName;
        public Integer lost;
        public Integer matchId;
        /**
         * matchTime is a String while matchTimes just below is an Integer; the two are unrelated
         * here and neither is derived from the other.
         */
        public String matchTime;
        public Integer matchTimes;
        /**
         * Keys are boxed Integer, so look-ups must use the same Integer values the map was filled
         * with; get returns null for a missing key, and the map itself is null until set.
         */
        public Map<Integer, IndexDataBean> odds;
        public String officialCode;
        public String ot;
        public String ou;
        public String r;
        /**
         * These ids and stage fields are independent boxed values; a null round or stageMode must
         * be checked before arithmetic or a switch, since switching on a null Integer throws
         * NullPointerException.
         */
        public Integer round;
        public Integer seasonId;
        public Integer sportId;
        public Integer stageId;
        public Integer stageMode;
        public String stageName;
        /**
         * Stored as a raw Integer code; no constants or enum are defined here to name its values.
         */
        public Integer state;
        public Integer win;

        public Integer getAc() {
            return ac;
        }

        public void setAc(Integer ac) {
            this.ac = ac;
        }

        public Integer getAhs() {
            return ahs;
        }

        public void setAhs(Integer ahs) {
            this.ahs = ahs;
        }

        public Integer getAos() {
            return aos;
        }

        public void setAos(Integer aos) {
            this.aos = aos;
        }

        public Integer getAp() {
            return ap;
        }

        public void setAp(Integer ap) {
            this.ap = ap;
        }

        public Integer getAr() {
            return ar;
        }

        public void setAr(Integer ar) {
            this.ar = ar;
        }

        public Integer getAs() {
            return as;
        }

        public void setAs(Integer as) {
            this.as = as;
        }

        public String getAsia() {
            return asia;
        }

        public void setAsia(String asia) {
            this.asia = asia;
        }

        public Integer getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(Integer awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public Integer getAy() {
            return ay;
        }

        public void setAy(Integer ay) {
            this.ay = ay;
        }

        public String getAyr() {
            return ayr;
        }

        public void setAyr(String ayr) {
            this.ayr = ayr;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Integer getCupGroup() {
            return cupGroup;
        }

        public void setCupGroup(Integer cupGroup) {
            this.cupGroup = cupGroup;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public String getEu() {
            return eu;
        }

        public void setEu(String eu) {
            this.eu = eu;
        }

        public Integer getHasBooking() {
            return hasBooking;
        }

        public void setHasBooking(Integer hasBooking) {
            this.hasBooking = hasBooking;
        }

        public Integer getHc() {
            return hc;
        }

        public void setHc(Integer hc) {
            this.hc = hc;
        }

        public Integer getHhs() {
            return hhs;
        }

        public void setHhs(Integer hhs) {
            this.hhs = hhs;
        }

        public Integer getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(Integer homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getHor() {
            return hor;
        }

        public void setHor(String hor) {
            this.hor = hor;
        }

        public Integer getHos() {
            return hos;
        }

        public void setHos(Integer hos) {
            this.hos = hos;
        }

        public Integer getHp() {
            return hp;
        }

        public void setHp(Integer hp) {
            this.hp = hp;
        }

        public Integer getHr() {
            return hr;
        }

        public void setHr(Integer hr) {
            this.hr = hr;
        }

        public Integer getHs() {
            return hs;
        }

        public void setHs(Integer hs) {
            this.hs = hs;
        }

        public Integer getHy() {
            return hy;
        }

        public void setHy(Integer hy) {
            this.hy = hy;
        }

        public Integer getIa() {
            return ia;
        }

        public void setIa(Integer ia) {
            this.ia = ia;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIi() {
            return ii;
        }

        public void setIi(Integer ii) {
            this.ii = ii;
        }

        public Integer getIt() {
            return it;
        }

        public void setIt(Integer it) {
            this.it = it;
        }

        public Integer getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(Integer leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public Integer getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(Integer matchTimes) {
            this.matchTimes = matchTimes;
        }

        /**
         * Returns this very map, not a copy, so putting or removing entries through the result
         * changes this row's odds.
         */
        public Map<Integer, IndexDataBean> getOdds() {
            return odds;
        }

        /**
         * Keeps the caller's map reference; passing null drops the odds, and getOdds then returns
         * null.
         */
        public void setOdds(Map<Integer, IndexDataBean> odds) {
            this.odds = odds;
        }

        public String getOfficialCode() {
            return officialCode;
        }

        public void setOfficialCode(String officialCode) {
            this.officialCode = officialCode;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public String getOu() {
            return ou;
        }

        public void setOu(String ou) {
            this.ou = ou;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public Integer getRound() {
            return round;
        }

        public void setRound(Integer round) {
            this.round = round;
        }

        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getSportId() {
            return sportId;
        }

        public void setSportId(Integer sportId) {
            this.sportId = sportId;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public Integer getStageMode() {
            return stageMode;
        }

        public void setStageMode(Integer stageMode) {
            this.stageMode = stageMode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        /**
         * Same layout as the outer toString, with every String in single quotes and Integer fields
         * bare; odds prints through the map's own toString as {key=value, ...}, so its values'
         * toString decides that part, and a null map prints odds=null.
         */
        @Override
        public String toString() {
            return "MatchResDTO{" +
                    "ac=" + ac +
                    ", ahs=" + ahs +
                    ", aos=" + aos +
                    ", ap=" + ap +
                    ", ar=" + ar +
                    ", as=" + as +
                    ", asia='" + asia + '\'' +
                    ", awayTeamId=" + awayTeamId +
                    ", awayTeamLogo='" + awayTeamLogo + '\'' +
                    ", awayTeamName='" + awayTeamName + '\'' +
                    ", ay=" + ay +
                    ", ayr='" + ayr + '\'' +
                    ", color='" + color + '\'' +
                    ", cupGroup=" + cupGroup +
                    ", draw=" + draw +
                    ", eu='" + eu + '\'' +
                    ", hasBooking=" + hasBooking +
                    ", hc=" + hc +
                    ", hhs=" + hhs +
                    ", homeTeamId=" + homeTeamId +
                    ", homeTeamLogo='" + homeTeamLogo + '\'' +
                    ", homeTeamName='" + homeTeamName + '\'' +
                    ", hor='" + hor + '\'' +
                    ", hos=" + hos +
                    ", hp=" + hp +
                    ", hr=" + hr +
                    ", hs=" + hs +
                    ", hy=" + hy +
                    ", ia=" + ia +
                    ", id=" + id +
                    ", ii=" + ii +
                    ", it=" + it +
                    ", leagueId=" + leagueId +
                    ", leagueName='" + leagueName + '\'' +
                    ", lost=" + lost +
                    ", matchId=" + matchId +
                    ", matchTime='" + matchTime + '\'' +
                    ", matchTimes=" + matchTimes +
                    ", odds=" + odds +
                    ", officialCode='" + officialCode + '\'' +
                    ", ot='" + ot + '\'' +
                    ", ou='" + ou + '\'' +
                    ", r='" + r + '\'' +
                    ", round=" + round +
                    ", seasonId=" + seasonId +
                    ", sportId=" + sportId +
                    ", stageId=" + stageId +
                    ", stageMode=" + stageMode +
                    ", stageName='" + stageName + '\'' +
                    ", state=" + state +
                    ", win=" + win +
                    '}';
        }

    }
}
