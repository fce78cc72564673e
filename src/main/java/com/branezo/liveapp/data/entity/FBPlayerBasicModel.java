/*
 * Holds a player profile as public fields with plain getters and setters. The ids are nullable
 * Integer, and every other value is a String, including height, weight, shirt number and market
 * value. Nothing here parses, formats or checks a value, and nothing links teamId to teamLogo.
 */
package com.branezo.liveapp.data.entity;

public class FBPlayerBasicModel {

    /**
     * ability, defect and merit are free Strings kept as given; null when absent.
     */
    public String ability;
    public String birthday;
    public String countryLogo;
    public String defect;
    /**
     * height and weight are text with no unit handling, so comparing or converting them needs
     * parsing by the caller.
     */
    public String height;
    public String image;
    /**
     * marketValue is a String, so sorting players by it as text gives lexical order, not numeric
     * order.
     */
    public String marketValue;
    public String merit;
    /**
     * nameEn and nameZh are independent and neither falls back to the other, so a caller wanting a
     * name must pick one and handle null.
     */
    public String nameEn;
    public String nameZh;
    /**
     * Integer, not int, so an unset id is null; unboxing it into an int, as in int id =
     * getPlayerId(), throws NullPointerException.
     */
    public Integer playerId;
    public String position;
    public String positionDetail;
    /**
     * shirtNumber is text, so a leading zero or an empty value is kept as is.
     */
    public String shirtNumber;
    public Integer teamId;
    public String teamLogo;
    public String weight;

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
    }

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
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

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
