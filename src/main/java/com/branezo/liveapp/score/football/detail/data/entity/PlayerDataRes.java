/*
 * Wraps a single DataBean of per-player fields reached through getData. Nearly every field is a
 * String, so numbers such as goals, rating or minutesPlayed are held and returned as text, and
 * code that compares or adds them must parse them first. Only shots and shotsOnTarget are int. No
 * method here checks or converts a value.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class PlayerDataRes {

    /**
     * Null until setData runs; getData returns it as stored, so check it before reading any player
     * field.
     */
    public PlayerDataRes.DataBean data;

    public PlayerDataRes.DataBean getData() {
        return data;
    }

    public void setData(PlayerDataRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * String counts compare as text, not numbers: "10".compareTo("9") is negative, so sorting
         * on these fields directly puts 10 before 9.
         */
        public String assists;
        /**
         * birthday is kept as an unparsed String, and nothing here checks its format.
         */
        public String birthday;
        public String clearances;
        /**
         * countryLogo and image are plain strings that this class neither loads nor checks.
         */
        public String countryLogo;
        public String dispossessed;
        public String dribble;
        public String dribbleSucc;
        public String duels;
        public String duelsWon;
        public String firstNum;
        public String fouls;
        public String goals;
        public String goodHighClaim;
        /**
         * height and weight are strings, so whatever text was set comes back unchanged and must be
         * reduced to a number before any numeric use.
         */
        public String height;
        public String image;
        public String interceptions;
        public String keyPasses;
        public String minutesPlayed;
        /**
         * The only name field here; a null value passes straight through getNameZh.
         */
        public String nameZh;
        public String number;
        public String passes;
        /**
         * Rates are held as text like the counts, so averaging them means parsing each one first,
         * and Double.parseDouble throws on a null or non-numeric value.
         */
        public String passesAccuracy;
        public String positionStr;
        /**
         * rating is a String too, and an unset rating reads null rather than any number.
         */
        public String rating;
        public String redCards;
        /**
         * These are the only int fields: unset they read 0, so a player with no shots data looks
         * the same as one with zero shots, unlike the String fields, which read null.
         */
        public int shots;
        public int shotsOnTarget;
        public String wasFouled;
        public String weight;
        public String winRate;
        public String yellowCards;

        public String getAssists() {
            return assists;
        }

        /**
         * Setters store the argument exactly as given, null included, with no trimming or
         * checking.
         */
        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClearances() {
            return clearances;
        }

        public void setClearances(String clearances) {
            this.clearances = clearances;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }

        public String getDispossessed() {
            return dispossessed;
        }

        public void setDispossessed(String dispossessed) {
            this.dispossessed = dispossessed;
        }

        public String getDribble() {
            return dribble;
        }

        public void setDribble(String dribble) {
            this.dribble = dribble;
        }

        public String getDribbleSucc() {
            return dribbleSucc;
        }

        public void setDribbleSucc(String dribbleSucc) {
            this.dribbleSucc = dribbleSucc;
        }

        public String getDuels() {
            return duels;
        }

        public void setDuels(String duels) {
            this.duels = duels;
        }

        public String getDuelsWon() {
            return duelsWon;
        }

        public void setDuelsWon(String duelsWon) {
            this.duelsWon = duelsWon;
        }

        public String getFirstNum() {
            return firstNum;
        }

        public void setFirstNum(String firstNum) {
            this.firstNum = firstNum;
        }

        public String getFouls() {
            return fouls;
        }

        public void setFouls(String fouls) {
            this.fouls = fouls;
        }

        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public String getGoodHighClaim() {
            return goodHighClaim;
        }

        public void setGoodHighClaim(String goodHighClaim) {
            this.goodHighClaim = goodHighClaim;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInterceptions() {
            return interceptions;
        }

        public void setInterceptions(String interceptions) {
            this.interceptions = interceptions;
        }

        public String getKeyPasses() {
            return keyPasses;
        }

        public void setKeyPasses(String keyPasses) {
            this.keyPasses = keyPasses;
        }

        public String getMinutesPlayed() {
            return minutesPlayed;
        }

        public void setMinutesPlayed(String minutesPlayed) {
            this.minutesPlayed = minutesPlayed;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPasses() {
            return passes;
        }

        public void setPasses(String passes) {
            this.passes = passes;
        }

        public String getPassesAccuracy() {
            return passesAccuracy;
        }

        public void setPassesAccuracy(String passesAccuracy) {
            this.passesAccuracy = passesAccuracy;
        }

        public String getPositionStr() {
            return positionStr;
        }

        public void setPositionStr(String positionStr) {
            this.positionStr = positionStr;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getRedCards() {
            return redCards;
        }

        public void setRedCards(String redCards) {
            this.redCards = redCards;
        }

        /**
         * Returns the primitive directly, so there is no null case here, unlike getRating.
         */
        public int getShots() {
            return shots;
        }

        public void setShots(int shots) {
            this.shots = shots;
        }

        /**
         * Nothing ties this to shots: setShotsOnTarget(5) after setShots(3) is accepted as is.
         */
        public int getShotsOnTarget() {
            return shotsOnTarget;
        }

        public void setShotsOnTarget(int shotsOnTarget) {
            this.shotsOnTarget = shotsOnTarget;
        }

        public String getWasFouled() {
            return wasFouled;
        }

        public void setWasFouled(String wasFouled) {
            this.wasFouled = wasFouled;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        public String getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(String yellowCards) {
            this.yellowCards = yellowCards;
        }
    }
}
