/*
 * Holds one odds block as text: a left, middle and right value for three stages, unprefixed, run
 * and end, each stage with its own change time, plus a status, a close flag and a score string.
 * BBImdlEntity uses this type for both its rangFen and zongFen fields. The accessors only read and
 * write the public fields.
 */
package com.branezo.liveapp.score.basketball.attention.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/**
 * 篮球让分信息
 */
public class BBImdlRangFen extends BaseExtBean {
    /**
     * 状态
     */
    public int status;
    /**
     * 是否关盘
     */
    public int close;
    /**
     * 单判盘口beforeLeft
     */
    public String left;
    /**
     * 单判盘口beforeMiddle
     */
    public String middle;
    /**
     * 单判盘口beforeRight
     */
    public String right;
    /**
     * 单判盘口变化时间
     */
    public String changeTime;
    /**
     * Second stage of the same triple; set independently, so it can be filled while the unprefixed
     * values stay null.
     */
    public String runLeft;
    public String runMiddle;
    public String runRight;
    /**
     * 单判盘口变化时间
     */
    public String runChangeTime;
    /**
     * 当前比分
     */
    public String score;
    /**
     * Third stage of the triple; no code here copies values between stages or orders them by
     * change time.
     */
    public String endLeft;
    public String endMiddle;
    public String endRight;
    /**
     * 单判盘口变化时间
     */
    public String endChangeTime;

    /**
     * Times stay as strings, so any comparison is textual unless the caller parses them.
     */
    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * Primitive int, so an unset close flag reads as 0 and cannot be told from an explicit 0.
     */
    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getEndChangeTime() {
        return endChangeTime;
    }

    public void setEndChangeTime(String endChangeTime) {
        this.endChangeTime = endChangeTime;
    }

    public String getEndLeft() {
        return endLeft;
    }

    public void setEndLeft(String endLeft) {
        this.endLeft = endLeft;
    }

    public String getEndMiddle() {
        return endMiddle;
    }

    public void setEndMiddle(String endMiddle) {
        this.endMiddle = endMiddle;
    }

    public String getEndRight() {
        return endRight;
    }

    public void setEndRight(String endRight) {
        this.endRight = endRight;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getRunChangeTime() {
        return runChangeTime;
    }

    public void setRunChangeTime(String runChangeTime) {
        this.runChangeTime = runChangeTime;
    }

    public String getRunLeft() {
        return runLeft;
    }

    public void setRunLeft(String runLeft) {
        this.runLeft = runLeft;
    }

    public String getRunMiddle() {
        return runMiddle;
    }

    public void setRunMiddle(String runMiddle) {
        this.runMiddle = runMiddle;
    }

    public String getRunRight() {
        return runRight;
    }

    public void setRunRight(String runRight) {
        this.runRight = runRight;
    }

    /**
     * Score is text and is not derived from the entity's homeScore or awayScore.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
