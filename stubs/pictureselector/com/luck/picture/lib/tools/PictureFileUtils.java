// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.net.URLConnection;

/** The selector's cache folder, where picked, compressed and cropped files are copied. */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes the cached files of one choose mode (ofImage: images; ofAll: everything). */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            if (type == PictureMimeType.ofAll() || (type == PictureMimeType.ofImage() && PictureMimeType.isHasImage(mime))) {
                file.delete();
            }
        }
    }

    public static void deleteAllCacheDirFile(Context context) {
        deleteCacheDirFile(context, PictureMimeType.ofAll());
    }
}
