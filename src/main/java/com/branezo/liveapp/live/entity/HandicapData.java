/*
 * Groups HandicapList entries under a String letter; each entry pairs a league name with an int
 * count.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class HandicapData {

    public List<HandicapData.HandicapList> countList;
    /**
     * letter is a full String, so nothing limits it to a single character.
     */
    public String letter;

    public List<HandicapData.HandicapList> getCountList() {
        return countList;
    }

    public void setCountList(List<HandicapData.HandicapList> countList) {
        this.countList = countList;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Static nested type; count reads 0 until set, and no check keeps it non-negative.
     */
    public static class HandicapList {

        public int count;
        public String leagueName;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }
    }
}
