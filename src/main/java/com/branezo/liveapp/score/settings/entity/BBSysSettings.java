/*
 * Holds one stored record of int alert and push switches plus a Long id, read and written through
 * BBSettingsDao. Values arrive through either constructor, the public fields or the getters and
 * setters. Each accessor reads or assigns one field directly, with no checks.
 */
package com.branezo.liveapp.score.settings.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/**
 * 说明：篮球智能预警设置
 */

public class BBSysSettings extends BaseExtBean {
    /**
     * Boxed Long, so it stays null until it is set or passed in, while the int fields default to
     * 0.
     */
    public Long id;
    public int range;           //预警信息
    public int score_tip_voice; //得分提示语音
    public int score_shake;    //得分震动提示
    public int ranking;    //排行榜
    public int notice_bar_push; //通知栏开关
    public int push_start_game; //开赛推送
    public int push_end_game; //完赛推送
    public int push_single_score; //单节结果推送
    /**
     * Set only by the ten-argument constructor, setPush_pop or direct field access; the
     * nine-argument constructor leaves it at 0.
     */
    public int push_pop; //比赛时刻弹窗提醒

    /**
     * Takes every field except push_pop, in the same order the fields are declared.
     */
    public BBSysSettings(Long id, int range, int score_tip_voice, int score_shake,
            int ranking, int notice_bar_push, int push_start_game,
            int push_end_game, int push_single_score) {
        this.id = id;
        this.range = range;
        this.score_tip_voice = score_tip_voice;
        this.score_shake = score_shake;
        this.ranking = ranking;
        this.notice_bar_push = notice_bar_push;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_single_score = push_single_score;
    }

    /**
     * Argument order differs from field order: push_pop comes fifth, between score_shake and
     * ranking. For example, new BBSysSettings(1L, 1, 1, 0, 1, 0, 1, 1, 1, 0) sets push_pop to 1
     * and ranking to 0. A call written in field order would therefore put the intended ranking
     * value into push_pop and shift each later value by one field.
     */
    public BBSysSettings(Long id, int range, int score_tip_voice, int score_shake,
            int push_pop, int ranking, int notice_bar_push, int push_start_game,
            int push_end_game, int push_single_score) {
        this.id = id;
        this.range = range;
        this.score_tip_voice = score_tip_voice;
        this.score_shake = score_shake;
        this.push_pop = push_pop;
        this.ranking = ranking;
        this.notice_bar_push = notice_bar_push;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_single_score = push_single_score;
    }

    /**
     * Leaves id null and every int field at 0.
     */
    public BBSysSettings() {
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

    public int getNotice_bar_push() {
        return this.notice_bar_push;
    }

    public void setNotice_bar_push(int notice_bar_push) {
        this.notice_bar_push = notice_bar_push;
    }

    public int getScore_tip_voice() {
        return this.score_tip_voice;
    }

    public void setScore_tip_voice(int score_tip_voice) {
        this.score_tip_voice = score_tip_voice;
    }

    public int getScore_shake() {
        return this.score_shake;
    }

    public void setScore_shake(int score_shake) {
        this.score_shake = score_shake;
    }

    public int getPush_single_score() {
        return this.push_single_score;
    }

    public void setPush_single_score(int push_single_score) {
        this.push_single_score = push_single_score;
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

    public int getRanking() {
        return this.ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getPush_pop() {
        return this.push_pop;
    }

    public void setPush_pop(int push_pop) {
        this.push_pop = push_pop;
    }



}
