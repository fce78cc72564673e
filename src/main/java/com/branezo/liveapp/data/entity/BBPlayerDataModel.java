/*
 * Holds one player's statistics as a Serializable bean whose public fields are read and written
 * directly by matching getters and setters, with no checks, defaults or derived values. Every
 * number is a boxed Integer, so a field that was never set stays null rather than 0. toString
 * prints all fields in declaration order.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

/**
 * Integer and String are both serializable, so every field here can go through Java serialization
 * as it stands.
 */
public class BBPlayerDataModel implements Serializable {
    /**
     * Callers that unbox any of these Integer fields into an int must check for null first,
     * because unboxing null throws NullPointerException.
     */
    public Integer playerId;
    public  Integer duration;
    /**
     * Made and attempted counts for field goals, three-pointers and free throws are stored as
     * separate pairs. Nothing here computes a percentage or checks that the made count stays at or
     * below the total.
     */
    public  Integer fieldGoalsScored;
    public  Integer fieldGoalsTotal;
    public  Integer threePointsScored;
    public  Integer threePointsTotal;
    public  Integer freeThrowsScored;
    public  Integer freeThrowsTotal;
    /**
     * rebounds is its own field rather than the sum of offensive and defensive rebounds, so the
     * three values can disagree when they are set independently.
     */
    public  Integer offensiveRebounds;
    public  Integer defensiveRebounds;
    public  Integer rebounds;
    public  Integer assists;
    public Integer steals;
    public  Integer blocks;
    public  Integer turnovers;
    public Integer personFoul;
    /**
     * contribution is the only statistic kept as a String, so it is stored and printed as given
     * and needs parsing before any arithmetic.
     */
    public  String contribution;
    public Integer points;
    /**
     * isPlay, isField and isSubstitute are Integer values, not booleans. This class gives no
     * meaning to particular numbers and stores null like any other value.
     */
    public Integer isPlay;
    public Integer isField;
    public  Integer isSubstitute;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getFieldGoalsScored() {
        return fieldGoalsScored;
    }

    public void setFieldGoalsScored(Integer fieldGoalsScored) {
        this.fieldGoalsScored = fieldGoalsScored;
    }

    public Integer getFieldGoalsTotal() {
        return fieldGoalsTotal;
    }

    public void setFieldGoalsTotal(Integer fieldGoalsTotal) {
        this.fieldGoalsTotal = fieldGoalsTotal;
    }

    public Integer getThreePointsScored() {
        return threePointsScored;
    }

    public void setThreePointsScored(Integer threePointsScored) {
        this.threePointsScored = threePointsScored;
    }

    public Integer getThreePointsTotal() {
        return threePointsTotal;
    }

    public void setThreePointsTotal(Integer threePointsTotal) {
        this.threePointsTotal = threePointsTotal;
    }

    public Integer getFreeThrowsScored() {
        return freeThrowsScored;
    }

    public void setFreeThrowsScored(Integer freeThrowsScored) {
        this.freeThrowsScored = freeThrowsScored;
    }

    public Integer getFreeThrowsTotal() {
        return freeThrowsTotal;
    }

    public void setFreeThrowsTotal(Integer freeThrowsTotal) {
        this.freeThrowsTotal = freeThrowsTotal;
    }

    public Integer getOffensiveRebounds() {
        return offensiveRebounds;
    }

    public void setOffensiveRebounds(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    public Integer getDefensiveRebounds() {
        return defensiveRebounds;
    }

    public void setDefensiveRebounds(Integer defensiveRebounds) {
        this.defensiveRebounds = defensiveRebounds;
    }

    public Integer getRebounds() {
        return rebounds;
    }

    public void setRebounds(Integer rebounds) {
        this.rebounds = rebounds;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getSteals() {
        return steals;
    }

    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public Integer getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    public Integer getPersonFoul() {
        return personFoul;
    }

    public void setPersonFoul(Integer personFoul) {
        this.personFoul = personFoul;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }


    public Integer getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(Integer isPlay) {
        this.isPlay = isPlay;
    }

    public Integer getIsField() {
        return isField;
    }

    public void setIsField(Integer isField) {
        this.isField = isField;
    }

    public Integer getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(Integer isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    /**
     * String concatenation turns null fields into the text "null", so partially filled objects
     * still print every field. contribution is the only value wrapped in quotes.
     */
    @Override
    public String toString() {
        return "BBPlayerDataModel{" +
                "playerId=" + playerId +
                ", duration=" + duration +
                ", fieldGoalsScored=" + fieldGoalsScored +
                ", fieldGoalsTotal=" + fieldGoalsTotal +
                ", threePointsScored=" + threePointsScored +
                ", threePointsTotal=" + threePointsTotal +
                ", freeThrowsScored=" + freeThrowsScored +
                ", freeThrowsTotal=" + freeThrowsTotal +
                ", offensiveRebounds=" + offensiveRebounds +
                ", defensiveRebounds=" + defensiveRebounds +
                ", rebounds=" + rebounds +
                ", assists=" + assists +
                ", steals=" + steals +
                ", blocks=" + blocks +
                ", turnovers=" + turnovers +
                ", personFoul=" + personFoul +
                ", contribution='" + contribution + '\'' +
                ", points=" + points +
                ", isPlay=" + isPlay +
                ", isField=" + isField +
                ", isSubstitute=" + isSubstitute +
                '}';
    }
}
