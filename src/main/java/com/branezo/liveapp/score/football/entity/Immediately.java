/*
 * Holds one row of match data as text fields that can be read and written either directly, since
 * every field is public, or through the matching getter and setter, which touch the same field
 * with no checks or conversion. An instance is built either empty, with every field null, or in
 * one call through the full constructor. Every value except the id is a String, so scores, times
 * and result columns keep whatever text form they were given.
 */
package com.branezo.liveapp.score.football.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Immediately extends BaseExtBean {

    public String name;//联赛名称
    public String time;//比赛时间
    public String round;//第几轮
    public String team_left;//客队名称
    public String team_right;//主队名称
    public String score;//比分
    public String week;//第几周
    public String number;//场次
    public String result_01;//全场半场比分
    public String result_02;//全场让球比分
    public String result_03;//全场大小比分
    /**
     * result_04 to result_07 and result_final carry no label here, and the constructor takes
     * result_final before these four rather than after them as they are declared.
     */
    public String result_04;
    public String result_05;
    public String result_06;
    public String result_07;
    public String result_final;
    /**
     * Boxed Long, so an id can be absent: it stays null after the no-argument constructor, and
     * unboxing it to a long in that state throws a NullPointerException.
     */
    public Long id;
    /**
     * Kept as text rather than a boolean, so callers compare string values; the class itself gives
     * no meaning to any particular value.
     */
    public String collect;//收藏


    /**
     * Argument order differs from field order: id and collect come first, and result_final sits
     * between result_03 and result_04. Because every one of these parameters except id is a
     * String, the compiler cannot catch a swap, and passing values in field order silently puts
     * result data into the wrong fields.
     */
    public Immediately(Long id, String collect, String name, String time, String round, String team_left, String team_right, String score, String week, String number, String result_01, String result_02, String result_03, String result_final, String result_04, String result_05, String result_06, String result_07) {
        this.id = id;
        this.collect = collect;
        this.name = name;
        this.time = time;
        this.round = round;
        this.team_left = team_left;
        this.team_right = team_right;
        this.score = score;
        this.week = week;
        this.number = number;
        this.result_01 = result_01;
        this.result_02 = result_02;
        this.result_03 = result_03;

        this.result_final = result_final;
        this.result_04 = result_04;
        this.result_05 = result_05;
        this.result_06 = result_06;
        this.result_07 = result_07;
    }

    /**
     * Leaves every field null, for code that fills the object through setters or direct field
     * writes.
     */
    public Immediately() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getTeam_left() {
        return team_left;
    }

    public void setTeam_left(String team_left) {
        this.team_left = team_left;
    }

    public String getTeam_right() {
        return team_right;
    }

    public void setTeam_right(String team_right) {
        this.team_right = team_right;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getResult_01() {
        return result_01;
    }

    public void setResult_01(String result_01) {
        this.result_01 = result_01;
    }

    public String getResult_02() {
        return result_02;
    }

    public void setResult_02(String result_02) {
        this.result_02 = result_02;
    }

    public String getResult_03() {
        return result_03;
    }

    public void setResult_03(String result_03) {
        this.result_03 = result_03;
    }

    public String getResult_final() {
        return result_final;
    }

    public void setResult_final(String result_final) {
        this.result_final = result_final;
    }

    public String getResult_04() {
        return result_04;
    }

    public void setResult_04(String result_04) {
        this.result_04 = result_04;
    }

    public String getResult_05() {
        return result_05;
    }

    public void setResult_05(String result_05) {
        this.result_05 = result_05;
    }

    public String getResult_06() {
        return result_06;
    }

    public void setResult_06(String result_06) {
        this.result_06 = result_06;
    }

    public String getResult_07() {
        return result_07;
    }

    public void setResult_07(String result_07) {
        this.result_07 = result_07;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
