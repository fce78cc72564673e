/*
 * Holds one sticker category as a mutable bean: its name, title, sort order, sticker size, a
 * system flag and its stickers.
 */
package com.branezo.keyborad;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker set shown as one page (and one tab) of the emotion panel.
 */
public class StickerCategory {

    public String name;
    public String title;
    /**
     * StickerManager.setStickerCategory sorts categories by this value, smallest first.
     */
    public int order;
    public int stickerSize;
    public boolean system;
    /**
     * Starts empty, so a new category reports no stickers rather than null.
     */
    public List<StickerItem> stickers = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getStickerSize() {
        return stickerSize;
    }

    public void setStickerSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerItem> stickers) {
        // Null becomes a fresh empty list; any other list is kept by reference, so later changes
        // to it show here.
        this.stickers = stickers == null ? new ArrayList<>() : stickers;
    }
}
