package com.branezo.liveapp.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder where preloaded short videos are cached.
 */
public class ProxyVideoCacheManager {

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every cached video.
     */
    public static void clearAllCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
