/*
 * Flattens one match row into a single mutable record holding team names and ids, corner counts,
 * per-side flags, score parts and two colour values. No method does any work beyond storing and
 * returning a field, and all fields are public, so they can also be written directly.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

public class HistoryEntity {

    /**
     * Corner counts are primitive, so a missing count shows as 0, the same as a real zero.
     */
    public int awayCorner;
    /**
     * Boxed Integer, unlike the int corners, so null is possible and stays distinct from 0;
     * unboxing a null flag into an int throws NullPointerException.
     */
    public Integer awayFlag;
    public String awayName;
    public long awayTeamId;
    /**
     * Stored as String, whereas HistoryRes's AwayBean and HomeBean hold bigOrSmall as int, so
     * copying from those rows needs a conversion such as String.valueOf.
     */
    public String bigOrSmall;
    /**
     * Both color_ fields are plain ints filled by whoever builds this record; nothing here ties
     * them to bigOrSmall or any other field, so keeping them in step is up to the caller.
     */
    public int color_bigOrSmall;
    public int color_winOrLose;
    /**
     * Kept as String, unlike the int concedeBall in HistoryRes's AwayBean and HomeBean, so copying
     * from those needs a conversion.
     */
    public String concedePoints;
    public String date;
    public int homeCorner;
    public Integer homeFlag;
    public String homeName;
    public long homeTeamId;
    public String leagueName;
    /**
     * Each side's score is split into a top and a bottom String, and the four parts are set
     * independently with no check that they agree with one another.
     */
    public String score_away_bottom;
    public String score_away_top;
    public String score_home_bottom;
    public String score_home_top;
    /**
     * Separate from homeTeamId and awayTeamId and not derived from them; it reads 0 until set.
     */
    public long teamId;

    public int getAwayCorner() {
        return awayCorner;
    }

    public void setAwayCorner(int awayCorner) {
        this.awayCorner = awayCorner;
    }

    public Integer getAwayFlag() {
        return awayFlag;
    }

    public void setAwayFlag(Integer awayFlag) {
        this.awayFlag = awayFlag;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getBigOrSmall() {
        return bigOrSmall;
    }

    public void setBigOrSmall(String bigOrSmall) {
        this.bigOrSmall = bigOrSmall;
    }

    public int getColor_bigOrSmall() {
        return color_bigOrSmall;
    }

    public void setColor_bigOrSmall(int color_bigOrSmall) {
        this.color_bigOrSmall = color_bigOrSmall;
    }

    public int getColor_winOrLose() {
        return color_winOrLose;
    }

    public void setColor_winOrLose(int color_winOrLose) {
        this.color_winOrLose = color_winOrLose;
    }

    public String getConcedePoints() {
        return concedePoints;
    }

    public void setConcedePoints(String concedePoints) {
        this.concedePoints = concedePoints;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHomeCorner() {
        return homeCorner;
    }

    public void setHomeCorner(int homeCorner) {
        this.homeCorner = homeCorner;
    }

    public Integer getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(Integer homeFlag) {
        this.homeFlag = homeFlag;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getScore_away_bottom() {
        return score_away_bottom;
    }

    public void setScore_away_bottom(String score_away_bottom) {
        this.score_away_bottom = score_away_bottom;
    }

    public String getScore_away_top() {
        return score_away_top;
    }

    public void setScore_away_top(String score_away_top) {
        this.score_away_top = score_away_top;
    }

    public String getScore_home_bottom() {
        return score_home_bottom;
    }

    public void setScore_home_bottom(String score_home_bottom) {
        this.score_home_bottom = score_home_bottom;
    }

    public String getScore_home_top() {
        return score_home_top;
    }

    public void setScore_home_top(String score_home_top) {
        this.score_home_top = score_home_top;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
