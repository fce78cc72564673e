/*
 * Holds a lineup as two lists: one of ManagersDTO records and one of TeamPlayersDTO records,
 * inside a Serializable holder. The fields are public and can also be read and written through
 * getters and setters. Neither class computes anything: values go in through setters or direct
 * field writes, come back unchanged through getters, and toString flattens them into readable
 * text. Both nested types are static and extend BaseExtBean, so they can be created without an
 * outer instance. No constructor sets the lists, so a new holder starts with both lists null until
 * something assigns them.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the two lists and, through them, their elements. Writing an instance
 * therefore succeeds only if the list implementations and every element they contain are
 * serializable at runtime.
 */
public class FBTeamLineUpResponse implements Serializable {

    /**
     * Starts out null, so code that loops over it must check for null first. An empty list and a
     * null list also print differently in toString.
     */
    public List<ManagersDTO> managers;
    /**
     * Starts out null, like managers. The list is held by reference, so players keep whatever
     * order the caller's list had.
     */
    public List<TeamPlayersDTO> teamPlayers;

    /**
     * Returns the stored list itself rather than a copy. Adding or removing through the returned
     * list changes what this object holds and what toString prints.
     */
    public List<ManagersDTO> getManagers() {
        return managers;
    }

    /**
     * Stores the caller's reference without copying it, so later edits the caller makes to that
     * list show up here. Passing null returns the field to its initial state.
     */
    public void setManagers(List<ManagersDTO> managers) {
        this.managers = managers;
    }

    /**
     * Returns the stored reference, or null if nothing was set; no empty list is substituted.
     */
    public List<TeamPlayersDTO> getTeamPlayers() {
        return teamPlayers;
    }

    /**
     * Replaces the whole player list in one step. There is no method to add a single player, so
     * callers build a list and set it, or edit it through getTeamPlayers.
     */
    public void setTeamPlayers(List<TeamPlayersDTO> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    @Override
    public String toString() {
        // String concatenation turns a null list into the text null; otherwise it calls the list's
        // own toString, which for standard collections wraps each element's toString in brackets.
        // With an empty managers list and null players, the result is
        // FBTeamLineUpResponse{managers=[], teamPlayers=null}.
        return "FBTeamLineUpResponse{" +
                "managers=" + managers +
                ", teamPlayers=" + teamPlayers +
                '}';
    }

    /**
     * Holds one manager record. It adds no logic beyond storing its fields and printing them, and
     * anything more it does is inherited from BaseExtBean.
     */
    public static class ManagersDTO extends BaseExtBean {

        /**
         * The numeric fields are boxed Integer, so a missing value stays null. Assigning one of
         * them to an int unboxes it and throws NullPointerException when it is null.
         */
        public Integer age;
        /**
         * birthday is an Integer here, while TeamPlayersDTO keeps birthday as a String. Code that
         * shows or compares both must convert one of them first.
         */
        public Integer birthday;
        /**
         * createTime and updateTime are plain strings that this class never parses, so their
         * format is whatever was stored.
         */
        public String createTime;
        public Integer id;
        public String manageLogo;
        /**
         * id and managerId are set independently; nothing here keeps them related or checks either
         * for null.
         */
        public Integer managerId;
        public String managerNameEn;
        public String managerNameZh;
        public String nationality;
        public String preferredFormation;
        public Integer source;
        public Integer teamId;
        public String updateTime;
        /**
         * updatedAt is an Integer alongside the String updateTime, and nothing ties the two
         * together, so one can change without the other.
         */
        public Integer updatedAt;

        /**
         * Returns the boxed value as stored. With age null, int a = getAge() throws
         * NullPointerException during unboxing.
         */
        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public Integer getBirthday() {
            return birthday;
        }

        public void setBirthday(Integer birthday) {
            this.birthday = birthday;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getManageLogo() {
            return manageLogo;
        }

        public void setManageLogo(String manageLogo) {
            this.manageLogo = manageLogo;
        }

        public Integer getManagerId() {
            return managerId;
        }

        public void setManagerId(Integer managerId) {
            this.managerId = managerId;
        }

        public String getManagerNameEn() {
            return managerNameEn;
        }

        public void setManagerNameEn(String managerNameEn) {
            this.managerNameEn = managerNameEn;
        }

        public String getManagerNameZh() {
            return managerNameZh;
        }

        public void setManagerNameZh(String managerNameZh) {
            this.managerNameZh = managerNameZh;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getPreferredFormation() {
            return preferredFormation;
        }

        public void setPreferredFormation(String preferredFormation) {
            this.preferredFormation = preferredFormation;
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

        public Integer getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Integer updatedAt) {
            this.updatedAt = updatedAt;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are not, and a null String
            // still gets the quotes. A manager with age 45 and no nationality therefore prints
            // age=45 and nationality='null'.
            return "ManagersDTO{" +
                    "age=" + age +
                    ", birthday=" + birthday +
                    ", createTime='" + createTime + '\'' +
                    ", id=" + id +
                    ", manageLogo='" + manageLogo + '\'' +
                    ", managerId=" + managerId +
                    ", managerNameEn='" + managerNameEn + '\'' +
                    ", managerNameZh='" + managerNameZh + '\'' +
                    ", nationality='" + nationality + '\'' +
                    ", preferredFormation='" + preferredFormation + '\'' +
                    ", source=" + source +
                    ", teamId=" + teamId +
                    ", updateTime='" + updateTime + '\'' +
                    ", updatedAt=" + updatedAt +
                    '}';
        }
    }

    /**
     * Holds one player record in 49 public fields. Like ManagersDTO, it only stores and prints
     * values, and any further behaviour is inherited from BaseExtBean.
     */
    public static class TeamPlayersDTO extends BaseExtBean {

        /**
         * Text fields such as ability, merit, defect and personalProfile are stored exactly as
         * given; no trimming or length limit is applied.
         */
        public String ability;
        public Integer age;
        public String appImage;
        public Integer assists;
        /**
         * Kept as a String, unlike the Integer birthday in ManagersDTO, so no date handling
         * happens here.
         */
        public String birthday;
        public Integer clearances;
        public String contractUntil;
        public Integer countryId;
        public String countryLogo;
        public String createTime;
        public String currency;
        public String defect;
        public Integer duelsWon;
        public Integer first;
        public Integer goals;
        public Integer height;
        public Integer id;
        public String image;
        /**
         * isEnableDisable is kept as an Integer rather than a boolean, so it accepts any int value
         * or null, and this class does not check it.
         */
        public Integer isEnableDisable;
        public Integer leagueId;
        public String leagueShortName;
        public String localImage;
        /**
         * marketValue is an Integer, so it holds at most Integer.MAX_VALUE (2147483647). currency
         * is a separate String, and nothing here links the two.
         */
        public Integer marketValue;
        public Integer matches;
        public String merit;
        public String nameEn;
        public String nameZh;
        public String nameZht;
        public String nationality;
        public Integer passes;
        /**
         * passesAccuracy, rating and shots are Double while the other counters are Integer, so
         * these three can hold fractions. toString prints them with Double.toString, so 80 becomes
         * 80.0 and 7.5 stays 7.5.
         */
        public Double passesAccuracy;
        public String personalProfile;
        public Integer playerId;
        public String position;
        public String positionDetail;
        public Integer preferredFoot;
        public Double rating;
        public Integer redCards;
        public Integer saves;
        /**
         * Boxed like the other counters, so a player without a shirt number keeps null and prints
         * shirtNumber=null.
         */
        public Integer shirtNumber;
        public String shortNameZh;
        public Double shots;
        public Integer shotsOnTarget;
        public Integer source;
        public Integer teamId;
        public String updateTime;
        public Integer updatedAt;
        public Integer weight;
        public Integer yellowCards;

        public String getAbility() {
            return ability;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        /**
         * The same unboxing rule as ManagersDTO.getAge applies: reading into an int throws
         * NullPointerException when no age was set.
         */
        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getAppImage() {
            return appImage;
        }

        public void setAppImage(String appImage) {
            this.appImage = appImage;
        }

        public Integer getAssists() {
            return assists;
        }

        public void setAssists(Integer assists) {
            this.assists = assists;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getClearances() {
            return clearances;
        }

        public void setClearances(Integer clearances) {
            this.clearances = clearances;
        }

        public String getContractUntil() {
            return contractUntil;
        }

        public void setContractUntil(String contractUntil) {
            this.contractUntil = contractUntil;
        }

        public Integer getCountryId() {
            return countryId;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDefect() {
            return defect;
        }

        public void setDefect(String defect) {
            this.defect = defect;
        }

        public Integer getDuelsWon() {
            return duelsWon;
        }

        public void setDuelsWon(Integer duelsWon) {
            this.duelsWon = duelsWon;
        }

        public Integer getFirst() {
            return first;
        }

        public void setFirst(Integer first) {
            this.first = first;
        }

        public Integer getGoals() {
            return goals;
        }

        public void setGoals(Integer goals) {
            this.goals = goals;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getIsEnableDisable() {
            return isEnableDisable;
        }

        public void setIsEnableDisable(Integer isEnableDisable) {
            this.isEnableDisable = isEnableDisable;
        }

        public Integer getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(Integer leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueShortName() {
            return leagueShortName;
        }

        public void setLeagueShortName(String leagueShortName) {
            this.leagueShortName = leagueShortName;
        }

        public String getLocalImage() {
            return localImage;
        }

        public void setLocalImage(String localImage) {
            this.localImage = localImage;
        }

        public Integer getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(Integer marketValue) {
            this.marketValue = marketValue;
        }

        public Integer getMatches() {
            return matches;
        }

        public void setMatches(Integer matches) {
            this.matches = matches;
        }

        public String getMerit() {
            return merit;
        }

        public void setMerit(String merit) {
            this.merit = merit;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getNameZht() {
            return nameZht;
        }

        public void setNameZht(String nameZht) {
            this.nameZht = nameZht;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public Integer getPasses() {
            return passes;
        }

        public void setPasses(Integer passes) {
            this.passes = passes;
        }

        /**
         * Returns the Double as stored. No rounding, scaling or range check is done, so any
         * formatting for display is up to the caller.
         */
        public Double getPassesAccuracy() {
            return passesAccuracy;
        }

        public void setPassesAccuracy(Double passesAccuracy) {
            this.passesAccuracy = passesAccuracy;
        }

        public String getPersonalProfile() {
            return personalProfile;
        }

        public void setPersonalProfile(String personalProfile) {
            this.personalProfile = personalProfile;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public void setPlayerId(Integer playerId) {
            this.playerId = playerId;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPositionDetail() {
            return positionDetail;
        }

        public void setPositionDetail(String positionDetail) {
            this.positionDetail = positionDetail;
        }

        public Integer getPreferredFoot() {
            return preferredFoot;
        }

        public void setPreferredFoot(Integer preferredFoot) {
            this.preferredFoot = preferredFoot;
        }

        public Double getRating() {
            return rating;
        }

        public void setRating(Double rating) {
            this.rating = rating;
        }

        public Integer getRedCards() {
            return redCards;
        }

        public void setRedCards(Integer redCards) {
            this.redCards = redCards;
        }

        public Integer getSaves() {
            return saves;
        }

        public void setSaves(Integer saves) {
            this.saves = saves;
        }

        public Integer getShirtNumber() {
            return shirtNumber;
        }

        public void setShirtNumber(Integer shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public String getShortNameZh() {
            return shortNameZh;
        }

        public void setShortNameZh(String shortNameZh) {
            this.shortNameZh = shortNameZh;
        }

        /**
         * shots is a Double while shotsOnTarget is an Integer, so a ratio of the two is computed
         * in floating point. With 3 and 6.0 it gives 0.5; with shots 0.0 it gives Infinity or NaN
         * rather than throwing, while a null shots throws on unboxing.
         */
        public Double getShots() {
            return shots;
        }

        public void setShots(Double shots) {
            this.shots = shots;
        }

        public Integer getShotsOnTarget() {
            return shotsOnTarget;
        }

        public void setShotsOnTarget(Integer shotsOnTarget) {
            this.shotsOnTarget = shotsOnTarget;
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

        /**
         * Returns the stored text unchanged; this class never compares it with updatedAt.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Integer updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        /**
         * Returns the boxed count, or null if never set. Callers adding yellowCards and redCards
         * must handle null before unboxing.
         */
        public Integer getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(Integer yellowCards) {
            this.yellowCards = yellowCards;
        }

        @Override
        public String toString() {
            // Builds the text with the fields in the order they are declared, quoting String
            // values and leaving Integer and Double values bare. With only nameEn set to X and
            // goals set to 12, the output contains nameEn='X' and goals=12, and the other fields
            // appear as null. Nothing shortens the result, so a full player prints as one long
            // line.
            return "TeamPlayersDTO{" +
                    "ability='" + ability + '\'' +
                    ", age=" + age +
                    ", appImage='" + appImage + '\'' +
                    ", assists=" + assists +
                    ", birthday='" + birthday + '\'' +
                    ", clearances=" + clearances +
                    ", contractUntil='" + contractUntil + '\'' +
                    ", countryId=" + countryId +
                    ", countryLogo='" + countryLogo + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", currency='" + currency + '\'' +
                    ", defect='" + defect + '\'' +
                    ", duelsWon=" + duelsWon +
                    ", first=" + first +
                    ", goals=" + goals +
                    ", height=" + height +
                    ", id=" + id +
                    ", image='" + image + '\'' +
                    ", isEnableDisable=" + isEnableDisable +
                    ", leagueId=" + leagueId +
                    ", leagueShortName='" + leagueShortName + '\'' +
                    ", localImage='" + localImage + '\'' +
                    ", marketValue=" + marketValue +
                    ", matches=" + matches +
                    ", merit='" + merit + '\'' +
                    ", nameEn='" + nameEn + '\'' +
                    ", nameZh='" + nameZh + '\'' +
                    ", nameZht='" + nameZht + '\'' +
                    ", nationality='" + nationality + '\'' +
                    ", passes=" + passes +
                    ", passesAccuracy=" + passesAccuracy +
                    ", personalProfile='" + personalProfile + '\'' +
                    ", playerId=" + playerId +
                    ", position='" + position + '\'' +
                    ", positionDetail='" + positionDetail + '\'' +
                    ", preferredFoot=" + preferredFoot +
                    ", rating=" + rating +
                    ", redCards=" + redCards +
                    ", saves=" + saves +
                    ", shirtNumber=" + shirtNumber +
                    ", shortNameZh='" + shortNameZh + '\'' +
                    ", shots=" + shots +
                    ", shotsOnTarget=" + shotsOnTarget +
                    ", source=" + source +
                    ", teamId=" + teamId +
                    ", updateTime='" + updateTime + '\'' +
                    ", updatedAt=" + updatedAt +
                    ", weight=" + weight +
                    ", yellowCards=" + yellowCards +
                    '}';
        }
    }
}
