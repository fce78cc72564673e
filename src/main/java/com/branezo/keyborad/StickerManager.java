package com.branezo.keyborad;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sticker categories the app loaded from its server (MainActivity sets them).
 */
public class StickerManager {

    private static final StickerManager INSTANCE = new StickerManager();

    private final List<StickerCategory> stickerCategories = new ArrayList<>();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public List<StickerCategory> getStickerCategories() {
        return stickerCategories;
    }

    /** Replaces the categories, kept in their order value. */
    public synchronized void setStickerCategory(List<StickerCategory> categories) {
        stickerCategories.clear();
        if (categories != null) {
            stickerCategories.addAll(categories);
            stickerCategories.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        }
    }
}
