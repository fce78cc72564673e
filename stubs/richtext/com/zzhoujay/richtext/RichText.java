// Stand-in for the RichText library (zzhoujay; not served by any registry here): only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/** Rich text rendering; this app only sets up its image cache folder. */
public class RichText {
    private static File sCacheDir;

    /** Makes (if needed) the folder images are cached in, under the app's cache dir. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) sCacheDir = dir;
    }

    public static File getCacheDir() {
        return sCacheDir;
    }
}
