/*
 * Holds the display values for one player header: country and portrait image URLs, name, team,
 * position, rating and stat strings, plus a time string. Every field is a String with a plain
 * getter and setter, so numbers such as the rating stay text and any parsing or formatting is left
 * to the code that reads them.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class PlayerHeader {

    /**
     * countryImg : http://img.example/oms/country/sample_90x90.png
     * headerImg : http://img.example/resources/header/sample.png
     * playerName : 詹姆斯
     * playerCompany : 克利夫兰骑士
     * playerPosition : 前锋
     * playerScore : 24.5
     * jinGong : 6
     * zhuGong : 11
     * redYellowCard : 0/0
     */

    public String countryImg;
    public String headerImg;
    public String playerName;
    public String playerCompany;
    public String playerPosition;
    /**
     * Kept as text, so a sample value like 24.5 arrives exactly as sent and is never rounded or
     * parsed here.
     */
    public String playerScore;
    public String jinGong;
    public String zhuGong;
    /**
     * One combined string, as in the sample 0/0 above, rather than two separate counts; splitting
     * it into red and yellow parts is up to the reader.
     */
    public String redYellowCard;
    /**
     * Has no sample in the block above and no other use in this class, so it stays null unless
     * set.
     */
    public String time;

    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerCompany() {
        return playerCompany;
    }

    public void setPlayerCompany(String playerCompany) {
        this.playerCompany = playerCompany;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    public String getPlayerScore() {
        return playerScore;
    }

    public void setPlayerScore(String playerScore) {
        this.playerScore = playerScore;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJinGong() {
        return jinGong;
    }

    public void setJinGong(String jinGong) {
        this.jinGong = jinGong;
    }

    public String getZhuGong() {
        return zhuGong;
    }

    public void setZhuGong(String zhuGong) {
        this.zhuGong = zhuGong;
    }

    public String getRedYellowCard() {
        return redYellowCard;
    }

    public void setRedYellowCard(String redYellowCard) {
        this.redYellowCard = redYellowCard;
    }
}
