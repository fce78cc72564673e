package com.branezo.liveapp.utils.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/**
 * Where exported images and videos go, and making them visible to the gallery.
 */
public class FileUtil {

    /**
     * The public Pictures/liveapp folder (the caller creates it when missing).
     */
    public static String getExportDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "liveapp").getAbsolutePath();
    }

    /**
     * Lets the media scanner index the file so the gallery shows it.
     */
    public static void saveVideo(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
