/*
 * Downloads one url to a file on the calling thread and reports back through listener callbacks
 * posted to the main looper. The calling thread must not be the main thread, since the network
 * call blocks. Set the listener before download(): onPrepare is posted first, then onSuccess with
 * the file path, or onFailed if the request or the write fails.
 */
package com.branezo.liveapp.utils.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one url into the app's external Movies folder, on the calling thread; the listener is
 * called on the main thread.
 */
public class AndroidDownloadManager {

    /**
     * Shared by all instances, so downloads reuse one client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private AndroidDownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url) {
        // Keeps only the application context, so an Activity passed in is not held during the
        // download.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(listener::onPrepare);
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        // The name is the last path segment without its query: ".../clip.mp4?t=1" gives
        // "clip.mp4". A url ending in "/" gives an empty name, so a timestamp name is used.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            name = System.currentTimeMillis() + ".mp4";
        }
        // An existing file with the same name is overwritten.
        File target = new File(dir, name);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // Thrown inside the try so that a non-2xx reply reaches the same catch as network
                // errors and calls onFailed.
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            if (listener != null) {
                String path = target.getAbsolutePath();
                main.post(() -> listener.onSuccess(path));
            }
        } catch (Exception e) {
            // Deletes the partial or empty file, so a failed download leaves nothing behind.
            target.delete();
            if (listener != null) {
                main.post(() -> listener.onFailed(e));
            }
        }
    }
}
