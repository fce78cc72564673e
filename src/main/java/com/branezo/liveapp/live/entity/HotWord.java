/*
 * Describes one hot word: the word itself, a separate search string, and background and font
 * colors kept as Strings.
 */
package com.branezo.liveapp.live.entity;

public class HotWord {

    public String backColor;
    public String fontColor;
    /**
     * searchStr and word are set independently; neither defaults to the other, so the two may
     * differ.
     */
    public String searchStr;
    public String word;

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
