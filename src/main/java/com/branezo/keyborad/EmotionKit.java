package com.branezo.keyborad;

import android.content.Context;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Entry point of the emoji keyboard: the app context, how sticker cells are drawn (the app's
 * binder) and who receives sticker taps.
 */
public class EmotionKit {

    private static Context sContext;
    private static StickerLoader sStickerLoader;
    private static StickerClickListener sStickerClickListener;

    public static void init(Context context, StickerLoader stickerLoader) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sStickerLoader = stickerLoader;
    }

    public static Context getContext() {
        return sContext;
    }

    /** Number of panel pages / tabs: the emoji page plus one per sticker category. */
    public static int getCount() {
        return 1 + StickerManager.getInstance().getStickerCategories().size();
    }

    public static StickerLoader getStickerLoader() {
        return sStickerLoader;
    }

    public static void setStickerListener(StickerClickListener listener) {
        sStickerClickListener = listener;
    }

    public static StickerClickListener getStickerClickListener() {
        return sStickerClickListener;
    }

    /** Makes the binder that draws sticker cells for a grid of the given columns. */
    public interface StickerLoader {
        ItemViewBinder<StickerItem, ?> getStickerViewBinder(int columns);
    }

    public interface StickerClickListener {
        void onStickerClick(StickerItem item);
    }
}
