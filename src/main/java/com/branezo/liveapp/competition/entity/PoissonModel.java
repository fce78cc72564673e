/*
 * Serializable holder for one match's figures: four String-to-Double maps, two forecast lists, a
 * boxed goal count, a boxed match id and a score string. Each accessor reads or replaces its field
 * directly. A getter therefore returns the stored map or list itself, and changes made through it
 * show in the model.
 */
package com.branezo.liveapp.competition.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Package com.branezo.liveapp.competition.entity
 */
public class PoissonModel implements Serializable {

    /**
     * Map values are boxed Double, so a missing key or a stored null yields null and must be
     * checked before unboxing to double.
     */
    public Map<String, Double> eruoMap;
    public List<Integer> goalForecast;
    /**
     * goalNum and matchId are Integer and stay null until set; unboxing a null throws
     * NullPointerException.
     */
    public Integer goalNum;
    public Map<String, Double> goalNumMap;
    public Map<String, Double> letMap;
    public Integer matchId;
    public String score;
    public List<String> scoreForecast;
    public Map<String, Double> scoreMap;

    public Map<String, Double> getEruoMap() {
        return eruoMap;
    }

    public void setEruoMap(Map<String, Double> eruoMap) {
        this.eruoMap = eruoMap;
    }

    public List<Integer> getGoalForecast() {
        return goalForecast;
    }

    public void setGoalForecast(List<Integer> goalForecast) {
        this.goalForecast = goalForecast;
    }

    public Integer getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(Integer goalNum) {
        this.goalNum = goalNum;
    }

    public Map<String, Double> getGoalNumMap() {
        return goalNumMap;
    }

    public void setGoalNumMap(Map<String, Double> goalNumMap) {
        this.goalNumMap = goalNumMap;
    }

    public Map<String, Double> getLetMap() {
        return letMap;
    }

    public void setLetMap(Map<String, Double> letMap) {
        this.letMap = letMap;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<String> getScoreForecast() {
        return scoreForecast;
    }

    public void setScoreForecast(List<String> scoreForecast) {
        this.scoreForecast = scoreForecast;
    }

    public Map<String, Double> getScoreMap() {
        return scoreMap;
    }

    public void setScoreMap(Map<String, Double> scoreMap) {
        this.scoreMap = scoreMap;
    }

    @Override
    public String toString() {
        // Only score is quoted. Maps and lists print through their own toString, and a null one
        // prints as null.
        return "PoissonModel{" +
                "eruoMap=" + eruoMap +
                ", goalForecast=" + goalForecast +
                ", goalNum=" + goalNum +
                ", goalNumMap=" + goalNumMap +
                ", letMap=" + letMap +
                ", matchId=" + matchId +
                ", score='" + score + '\'' +
                ", scoreForecast=" + scoreForecast +
                ", scoreMap=" + scoreMap +
                '}';
    }
}
