/*
 * Holds one stored record of twenty-one int alert, display and push switches plus a Long id, read
 * and written through MySettingsDao. Values come in through the full constructor, the public
 * fields or the getters and setters. Each accessor reads or assigns one field with no checks or
 * conversion.
 */
package com.branezo.liveapp.score.settings.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/**
 * 说明：足球智能预警设置
 */

public class FbSysSettings extends BaseExtBean {
    /**
     * Boxed Long, null after the no-argument constructor until set; every int field defaults to 0.
     */
    public Long id;
    public int range;           //预警信息
    public int goal_tip_voice; //进球提示语音
    public int goal_voice_home;    //主队进球语音
    public int goal_voice_guest;    //客队进球语音
    public int goal_shake;    //进球震动提示
    public int red_card_voice; //红卡语音提示
    public int red_card_shake; //红卡震动提示
    public int ranking;//积分排行
    /**
     * yellow and corner are fields separate from yellow_tip, corner_tip, push_yellow_card and
     * push_event_corner, so setting one leaves the others unchanged.
     */
    public int yellow; //黄卡
    public int corner;//角球
    /**
     * The getter and setter for this field sit last in the class. The constructor still takes it
     * twelfth, counting the id, which matches its place in the declarations.
     */
    public int show_time_axis;//时间轴
    public int yellow_tip; //黄卡提示
    public int corner_tip;//角球提示
    /**
     * Kept apart from the push_ fields below; nothing in this class ties their values together, so
     * turning this one to 0 does not change them.
     */
    public int notice_bar_push; //推送通知开关
    public int push_starting_lineup; //首发阵容推送
    public int push_start_game; //开赛推送
    public int push_end_game; //完赛推送
    public int push_event_goal; //进球推送
    public int push_red_card; //红卡推送
    public int push_yellow_card; //黄卡推送
    public int push_event_corner; //角球推送

    /**
     * Takes the id and then all twenty-one ints in exactly the order the fields are declared. With
     * this many same-typed parameters, a value out of place still compiles and lands in the
     * neighbouring field. For example, in a call whose tenth and eleventh arguments are 1 and 0,
     * yellow becomes 1 and corner becomes 0; swapping those two arguments silently swaps the two
     * switches.
     */
    public FbSysSettings(Long id, int range, int goal_tip_voice, int goal_voice_home, int goal_voice_guest,
            int goal_shake, int red_card_voice, int red_card_shake, int ranking, int yellow, int corner,
            int show_time_axis, int yellow_tip, int corner_tip, int notice_bar_push, int push_starting_lineup,
            int push_start_game, int push_end_game, int push_event_goal, int push_red_card, int push_yellow_card,
            int push_event_corner) {
        this.id = id;
        this.range = range;
        this.goal_tip_voice = goal_tip_voice;
        this.goal_voice_home = goal_voice_home;
        this.goal_voice_guest = goal_voice_guest;
        this.goal_shake = goal_shake;
        this.red_card_voice = red_card_voice;
        this.red_card_shake = red_card_shake;
        this.ranking = ranking;
        this.yellow = yellow;
        this.corner = corner;
        this.show_time_axis = show_time_axis;
        this.yellow_tip = yellow_tip;
        this.corner_tip = corner_tip;
        this.notice_bar_push = notice_bar_push;
        this.push_starting_lineup = push_starting_lineup;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_event_goal = push_event_goal;
        this.push_red_card = push_red_card;
        this.push_yellow_card = push_yellow_card;
        this.push_event_corner = push_event_corner;
    }

    /**
     * Leaves id null and all twenty-one ints at 0, to be filled in through the setters or the
     * public fields.
     */
    public FbSysSettings() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRange() {
        return this.range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getGoal_tip_voice() {
        return this.goal_tip_voice;
    }

    public void setGoal_tip_voice(int goal_tip_voice) {
        this.goal_tip_voice = goal_tip_voice;
    }

    public int getGoal_voice_home() {
        return this.goal_voice_home;
    }

    public void setGoal_voice_home(int goal_voice_home) {
        this.goal_voice_home = goal_voice_home;
    }

    public int getGoal_voice_guest() {
        return this.goal_voice_guest;
    }

    public void setGoal_voice_guest(int goal_voice_guest) {
        this.goal_voice_guest = goal_voice_guest;
    }

    public int getGoal_shake() {
        return this.goal_shake;
    }

    public void setGoal_shake(int goal_shake) {
        this.goal_shake = goal_shake;
    }

    public int getRed_card_voice() {
        return this.red_card_voice;
    }

    public void setRed_card_voice(int red_card_voice) {
        this.red_card_voice = red_card_voice;
    }

    public int getRed_card_shake() {
        return this.red_card_shake;
    }

    public void setRed_card_shake(int red_card_shake) {
        this.red_card_shake = red_card_shake;
    }

    public int getRanking() {
        return this.ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getYellow() {
        return this.yellow;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }

    public int getCorner() {
        return this.corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getYellow_tip() {
        return this.yellow_tip;
    }

    public void setYellow_tip(int yellow_tip) {
        this.yellow_tip = yellow_tip;
    }

    public int getCorner_tip() {
        return this.corner_tip;
    }

    public void setCorner_tip(int corner_tip) {
        this.corner_tip = corner_tip;
    }

    public int getNotice_bar_push() {
        return this.notice_bar_push;
    }

    public void setNotice_bar_push(int notice_bar_push) {
        this.notice_bar_push = notice_bar_push;
    }

    public int getPush_starting_lineup() {
        return this.push_starting_lineup;
    }

    public void setPush_starting_lineup(int push_starting_lineup) {
        this.push_starting_lineup = push_starting_lineup;
    }

    public int getPush_start_game() {
        return this.push_start_game;
    }

    public void setPush_start_game(int push_start_game) {
        this.push_start_game = push_start_game;
    }

    public int getPush_end_game() {
        return this.push_end_game;
    }

    public void setPush_end_game(int push_end_game) {
        this.push_end_game = push_end_game;
    }

    public int getPush_event_goal() {
        return this.push_event_goal;
    }

    public void setPush_event_goal(int push_event_goal) {
        this.push_event_goal = push_event_goal;
    }

    public int getPush_red_card() {
        return this.push_red_card;
    }

    public void setPush_red_card(int push_red_card) {
        this.push_red_card = push_red_card;
    }

    public int getPush_yellow_card() {
        return this.push_yellow_card;
    }

    public void setPush_yellow_card(int push_yellow_card) {
        this.push_yellow_card = push_yellow_card;
    }

    public int getPush_event_corner() {
        return this.push_event_corner;
    }

    public void setPush_event_corner(int push_event_corner) {
        this.push_event_corner = push_event_corner;
    }

    public int getShow_time_axis() {
        return this.show_time_axis;
    }

    public void setShow_time_axis(int show_time_axis) {
        this.show_time_axis = show_time_axis;
    }


}
