/*
 * Holds one set of three-way index values as plain serializable data: an opening triple (left,
 * middle, right), an end triple and a run triple. It also keeps a return rate, a numeric change
 * time, a text time, a score, a status and a close flag. Nothing is computed here; every getter
 * returns its field as set, and every setter overwrites it. The fields are also public, so they
 * can be read or written directly.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.io.Serializable;

/**
 * Serializable lets an instance be written whole by Java serialization, since every field is a
 * primitive or a String.
 */
public class IndexDataBean implements Serializable {
    /**
     * Fields left unset stay at 0.0, so an absent value cannot be told apart from a real zero.
     */
    public double left;
    public double middle;
    public double right;
    public double endLeft;
    public double endMiddle;
    public double endRight;

    public double runLeft;
    public double runMiddle;
    public double runRight;

    public double returnRate;//返还率


    /**
     * changeTime and time are stored independently; no setter derives one from the other, so a
     * caller that updates one must update the other itself.
     */
    public long changeTime;
    public String time;
    public String score;
    public int status;
    public int close;//闭盘

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public double getMiddle() {
        return middle;
    }

    public void setMiddle(double middle) {
        this.middle = middle;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public double getEndLeft() {
        return endLeft;
    }

    public void setEndLeft(double endLeft) {
        this.endLeft = endLeft;
    }

    public double getEndMiddle() {
        return endMiddle;
    }

    public void setEndMiddle(double endMiddle) {
        this.endMiddle = endMiddle;
    }

    public double getEndRight() {
        return endRight;
    }

    public void setEndRight(double endRight) {
        this.endRight = endRight;
    }

    public double getRunLeft() {
        return runLeft;
    }

    public void setRunLeft(double runLeft) {
        this.runLeft = runLeft;
    }

    public double getRunMiddle() {
        return runMiddle;
    }

    public void setRunMiddle(double runMiddle) {
        this.runMiddle = runMiddle;
    }

    public double getRunRight() {
        return runRight;
    }

    public void setRunRight(double runRight) {
        this.runRight = runRight;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }
}
