/*
 * Holds match statistics as home and away int pairs for attack, dangerous attack, control, corner,
 * shot, missed shot, red and yellow counts. Every field is public with plain accessors, and
 * nothing ties a home value to its away partner.
 */
package com.branezo.liveapp.live.entity;

public class MatchStatisticBean {

    /**
     * All sixteen values are primitive ints that read 0 until set, so a missing statistic and a
     * real zero look alike.
     */
    public int awayAttack;
    /**
     * awayControl and homeControl are stored independently; nothing makes them sum to any total,
     * so 55 and 50 are both accepted.
     */
    public int awayControl;
    public int awayCorner;
    public int awayDangerousAttack;
    /**
     * Missed shots and shots are separate counts; the class does not check that one stays within
     * the other, so awayMissShot 7 with awayShot 3 is accepted.
     */
    public int awayMissShot;
    /**
     * Card counts have no upper bound and accept negatives, because the setters validate nothing.
     */
    public int awayRed;
    public int awayShot;
    public int awayYellow;
    /**
     * The home fields mirror the away fields one for one; a new statistic needs both a home and an
     * away field, with accessors, to keep the pairs aligned.
     */
    public int homeAttack;
    public int homeControl;
    public int homeCorner;
    public int homeDangerousAttack;
    public int homeMissShot;
    public int homeRed;
    public int homeShot;
    public int homeYellow;

    public int getAwayAttack() {
        return awayAttack;
    }

    public void setAwayAttack(int awayAttack) {
        this.awayAttack = awayAttack;
    }

    public int getAwayControl() {
        return awayControl;
    }

    public void setAwayControl(int awayControl) {
        this.awayControl = awayControl;
    }

    public int getAwayCorner() {
        return awayCorner;
    }

    public void setAwayCorner(int awayCorner) {
        this.awayCorner = awayCorner;
    }

    public int getAwayDangerousAttack() {
        return awayDangerousAttack;
    }

    public void setAwayDangerousAttack(int awayDangerousAttack) {
        this.awayDangerousAttack = awayDangerousAttack;
    }

    public int getAwayMissShot() {
        return awayMissShot;
    }

    public void setAwayMissShot(int awayMissShot) {
        this.awayMissShot = awayMissShot;
    }

    public int getAwayRed() {
        return awayRed;
    }

    public void setAwayRed(int awayRed) {
        this.awayRed = awayRed;
    }

    public int getAwayShot() {
        return awayShot;
    }

    public void setAwayShot(int awayShot) {
        this.awayShot = awayShot;
    }

    public int getAwayYellow() {
        return awayYellow;
    }

    public void setAwayYellow(int awayYellow) {
        this.awayYellow = awayYellow;
    }

    public int getHomeAttack() {
        return homeAttack;
    }

    public void setHomeAttack(int homeAttack) {
        this.homeAttack = homeAttack;
    }

    public int getHomeControl() {
        return homeControl;
    }

    public void setHomeControl(int homeControl) {
        this.homeControl = homeControl;
    }

    public int getHomeCorner() {
        return homeCorner;
    }

    public void setHomeCorner(int homeCorner) {
        this.homeCorner = homeCorner;
    }

    public int getHomeDangerousAttack() {
        return homeDangerousAttack;
    }

    public void setHomeDangerousAttack(int homeDangerousAttack) {
        this.homeDangerousAttack = homeDangerousAttack;
    }

    public int getHomeMissShot() {
        return homeMissShot;
    }

    public void setHomeMissShot(int homeMissShot) {
        this.homeMissShot = homeMissShot;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public void setHomeRed(int homeRed) {
        this.homeRed = homeRed;
    }

    public int getHomeShot() {
        return homeShot;
    }

    public void setHomeShot(int homeShot) {
        this.homeShot = homeShot;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public void setHomeYellow(int homeYellow) {
        this.homeYellow = homeYellow;
    }
}
