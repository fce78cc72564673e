/*
 * Bean for one pairing shown as a title, a round label and two sides, top and bottom, each with an
 * image, a team name and a score, all stored as strings with plain accessors.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Fight extends BaseExtBean {

    public String title;
    public String round;
    /**
     * Underscore names carry into the accessors, such as getImg_top and setScore_bottom, so
     * renaming a field means renaming its pair of methods too.
     */
    public String img_top;
    public String team_top;
    /**
     * Scores are strings, so they compare and sort as text, not numbers: "10" sorts before "9",
     * and a missing score stays null rather than 0.
     */
    public String score_top;
    public String img_bottom;
    public String team_bottom;
    public String score_bottom;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getImg_top() {
        return img_top;
    }

    public void setImg_top(String img_top) {
        this.img_top = img_top;
    }

    public String getTeam_top() {
        return team_top;
    }

    public void setTeam_top(String team_top) {
        this.team_top = team_top;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getImg_bottom() {
        return img_bottom;
    }

    public void setImg_bottom(String img_bottom) {
        this.img_bottom = img_bottom;
    }

    public String getTeam_bottom() {
        return team_bottom;
    }

    public void setTeam_bottom(String team_bottom) {
        this.team_bottom = team_bottom;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }
}
