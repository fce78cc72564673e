/*
 * Groups CityCode entries under a letter string. relationList starts as null until setRelationList
 * or a direct assignment fills it.
 */
package com.dralario.chat.ui.mine.model;

import java.util.List;

public class CityCodeGroup {
    public String letter;
    public List<CityCode> relationList;

    public String getLetter() {
        return letter;
    }

    public List<CityCode> getRelationList() {
        return relationList;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setRelationList(List<CityCode> relationList) {
        this.relationList = relationList;
    }
}
