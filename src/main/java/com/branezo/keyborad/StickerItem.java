/*
 * Holds one sticker's category, name and url, all set by the constructor and read through getters;
 * toString prints all three.
 */
package com.branezo.keyborad;

/**
 * One sticker of a category: a picture sent by its url.
 */
public class StickerItem {

    public String category;
    public String name;
    public String url;

    public StickerItem(String category, String name, String url) {
        this.category = category;
        this.name = name;
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "StickerItem{category='" + category + "', name='" + name + "', url='" + url + "'}";
    }
}
