/*
 * Fetches a remote voice message into voice/ under the external cache on a background thread. It
 * writes to a .tmp file and renames it only when the copy finishes, so a partial file never sits
 * under the final name. A shared set of in-flight paths stops a second download of the same file.
 */
package com.dralario.chat.utils;

import com.dralario.chat.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps voice messages in the external cache (voice/), where Utils.getVoiceUri finds them.
 */
public class CacheUtils {

    /**
     * Paths currently downloading; synchronized because the caller's thread adds entries and the
     * worker thread removes them.
     */
    private static final Set<String> PENDING = Collections.synchronizedSet(new HashSet<>());

    /**
     * Downloads the voice message in the background unless it is cached already.
     */
    public static void cacheVoice(String url) {
        // The "http" prefix also admits https urls; local paths and null return at once.
        if (url == null || !url.startsWith("http")) return;
        File dir = new File(MyApplication.getApplication().getExternalCacheDir() + "/voice/");
        File file = new File(dir, Utils.getVoiceFileName(url));
        // add returns false when the path is already pending, so a repeat call during a download
        // does nothing.
        if (file.exists() || !PENDING.add(file.getPath())) return;
        new Thread(() -> {
            File tmp = new File(dir, file.getName() + ".tmp");
            try {
                dir.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
                } finally {
                    connection.disconnect();
                }
                tmp.renameTo(file);
            } catch (Exception e) {
                tmp.delete();
            } finally {
                // Cleared in every outcome, so a later call can retry a failed download.
                PENDING.remove(file.getPath());
            }
        }).start();
    }
}
