/*
 * Holds a map from Integer keys to String arrays, exposed both as a public field and through a
 * getter and setter.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

import java.util.Map;

public class BBTextLiveBean {

    public Map<Integer, String[]> textLiveMap;

    public Map<Integer, String[]> getTextLiveMap() {
        return textLiveMap;
    }

    public void setTextLiveMap(Map<Integer, String[]> textLiveMap) {
        this.textLiveMap = textLiveMap;
    }
}
