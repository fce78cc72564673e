/*
 * Holds one row of flat, mutable values: three int fields and a set of String fields, including a
 * home group and an away group of six numbered values each. Every field is public and also has a
 * plain getter and setter, so callers can read or write either way with the same effect. Nothing
 * is checked or derived. Each getter returns exactly what was last stored, or the Java default if
 * nothing was.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

public class BBImdl {
    /**
     * The int fields type, id and co start at 0 when never set, so a stored 0 cannot be told apart
     * from an unset field.
     */
    public int type;
    /**
     * Every String field starts as null, and its getter returns null until a setter or a direct
     * assignment stores a value.
     */
    public String weekNum;
    public int id;
    public int co;
    /**
     * homeName, teamName and awayName are separate fields, so setting one never changes the
     * others.
     */
    public String homeName;
    public String teamName;
    public String awayName;
    public String time;
    public String state;
    public String fencha;
    public String total;
    /**
     * val1_home to val6_home pair by number with val1_away to val6_away below. Each slot keeps the
     * text exactly as given and does not parse it.
     */
    public String val1_home;
    public String val2_home;
    public String val3_home;
    public String val4_home;
    public String val5_home;
    public String val6_home;
    public String val1_away;
    public String val2_away;
    public String val3_away;
    public String val4_away;
    public String val5_away;
    public String val6_away;

    /**
     * Each accessor below reads or writes its field directly, so passing null to a setter clears
     * that value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFencha() {
        return fencha;
    }

    public void setFencha(String fencha) {
        this.fencha = fencha;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getVal1_home() {
        return val1_home;
    }

    public void setVal1_home(String val1_home) {
        this.val1_home = val1_home;
    }

    public String getVal2_home() {
        return val2_home;
    }

    public void setVal2_home(String val2_home) {
        this.val2_home = val2_home;
    }

    public String getVal3_home() {
        return val3_home;
    }

    public void setVal3_home(String val3_home) {
        this.val3_home = val3_home;
    }

    public String getVal4_home() {
        return val4_home;
    }

    public void setVal4_home(String val4_home) {
        this.val4_home = val4_home;
    }

    public String getVal5_home() {
        return val5_home;
    }

    public void setVal5_home(String val5_home) {
        this.val5_home = val5_home;
    }

    public String getVal6_home() {
        return val6_home;
    }

    public void setVal6_home(String val6_home) {
        this.val6_home = val6_home;
    }

    public String getVal1_away() {
        return val1_away;
    }

    public void setVal1_away(String val1_away) {
        this.val1_away = val1_away;
    }

    public String getVal2_away() {
        return val2_away;
    }

    public void setVal2_away(String val2_away) {
        this.val2_away = val2_away;
    }

    public String getVal3_away() {
        return val3_away;
    }

    public void setVal3_away(String val3_away) {
        this.val3_away = val3_away;
    }

    public String getVal4_away() {
        return val4_away;
    }

    public void setVal4_away(String val4_away) {
        this.val4_away = val4_away;
    }

    public String getVal5_away() {
        return val5_away;
    }

    public void setVal5_away(String val5_away) {
        this.val5_away = val5_away;
    }

    public String getVal6_away() {
        return val6_away;
    }

    public void setVal6_away(String val6_away) {
        this.val6_away = val6_away;
    }
}
