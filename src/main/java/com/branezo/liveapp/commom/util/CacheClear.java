/*
 * Measures and empties the app's internal cache folder and its external cache folder. getDataSize
 * walks both trees, adds up the file lengths and turns the total into text with formatSize.
 * cleanApplicationData deletes everything inside the two folders but keeps the folders themselves.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheClear {

    private static File[] dirs(Context context) {
        // getExternalCacheDir can return null when shared storage is not available; sizeOf and
        // deleteChildren both treat null as nothing to do.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /**
     * Total cache size as text, e.g. "0KB", "1.25MB".
     */
    public static String getDataSize(Context context) {
        long size = 0;
        for (File dir : dirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void cleanApplicationData(Context context) {
        for (File dir : dirs(context)) {
            deleteChildren(dir);
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a folder counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first because File.delete does not remove a folder that
                // still has content.
                deleteChildren(child);
            }
            child.delete();
        }
    }

    public static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Below 1KB the text is "0KB"; 512 bytes is 0.5KB and shows as "0KB", while 1536 bytes
            // shows as "1.50KB".
            return kb < 1 ? "0KB" : String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        // 5,242,880 bytes is 5120KB and shows as "5.00MB"; Locale.US keeps the decimal point a dot
        // in every locale.
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
