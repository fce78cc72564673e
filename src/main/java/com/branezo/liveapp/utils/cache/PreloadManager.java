/*
 * Tracks video urls with their feed positions and downloads them one at a time on a single
 * background thread, into cache files named from each url's hash. addPreloadTask records a url and
 * queues its download at once. pausePreload cancels queued or running downloads outside a window
 * of PRELOAD_RANGE positions past the current one, and resumePreload queues the ones inside it
 * again. positions holds every known url and running holds only those submitted and not yet
 * finished; both are guarded by the instance lock. Each download is written to a .part file and
 * renamed when complete, so getPlayUrl returns only finished files.
 */
package com.branezo.liveapp.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Preloads the short videos next to the one on screen into a cache folder, so that a page the
 * user swipes to plays from the local file. Tasks near the current position run; the others wait
 * while paused.
 */
public class PreloadManager {

    /** How many pages ahead (or behind, when scrolling back) are preloaded. */
    private static final int PRELOAD_RANGE = 2;

    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion order makes resumePreload queue urls in the order they were added.
     */
    private final Map<String, Integer> positions = new LinkedHashMap<>();
    private final Map<String, Future<?>> running = new LinkedHashMap<>();
    /** The task the executor is running now; guarded by this. */
    private Future<?> current;

    private PreloadManager(Context context) {
        cacheDir = ProxyVideoCacheManager.getCacheDir(context.getApplicationContext());
    }

    /**
     * Synchronized on the class, so two threads cannot create two managers; Context arguments
     * after the first call are ignored.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        // A url that is already known is ignored, so its first position is kept until
        // removePreloadTask.
        if (url == null || positions.containsKey(url)) {
            return;
        }
        positions.put(url, position);
        start(url);
    }

    public synchronized void removePreloadTask(String url) {
        positions.remove(url);
        Future<?> future = running.remove(url);
        if (future != null) {
            // cancel(true) interrupts a running download; download() checks for this between
            // buffer writes and then deletes its .part file.
            future.cancel(true);
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (Future<?> future : running.values()) {
            future.cancel(true);
        }
        running.clear();
        positions.clear();
    }

    /**
     * Stops the tasks outside the range ahead of the current position.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        Iterator<Map.Entry<String, Future<?>>> it = running.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Future<?>> entry = it.next();
            Integer pos = positions.get(entry.getKey());
            if (pos == null || !inRange(pos, position, isReverseScroll)) {
                entry.getValue().cancel(true);
                it.remove();
            }
        }
    }

    /**
     * Starts the tasks in the range ahead of the current position.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            if (inRange(entry.getValue(), position, isReverseScroll)) {
                start(entry.getKey());
            }
        }
    }

    /**
     * The local file when the video is fully cached, else the url itself.
     */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private boolean inRange(int pos, int current, boolean reverse) {
        // With current 5, a forward scroll keeps 6 and 7 and a reverse scroll keeps 3 and 4; the
        // current page itself is never in range.
        return reverse ? pos < current && pos >= current - PRELOAD_RANGE : pos > current && pos <= current + PRELOAD_RANGE;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    private void start(String url) {
        // Skipped when the url is already queued or its finished file exists; the caller must hold
        // this lock, which the synchronized callers do.
        if (running.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        // The array lets the task see its own Future. The task's synchronized block cannot enter
        // until the caller releases the lock, and by then self[0] is assigned and the url is in
        // running.
        final Future<?>[] self = new Future<?>[1];
        self[0] = executor.submit(() -> {
            synchronized (this) {
                current = self[0];
            }
            download(url);
        });
        running.put(url, self[0]);
    }

    private void download(String url) {
        File target = cacheFile(url);
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                        out.write(buffer, 0, len);
                    }
                }
                // The file is renamed only after the whole body is written, so a partly downloaded
                // file never has the name getPlayUrl checks.
                part.renameTo(target);
            }
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (this) {
                // The entry is removed only if it still maps to this task, so a newer submission
                // for the same url after a cancel stays in running.
                if (running.get(url) == current) {
                    running.remove(url);
                }
            }
        }
    }
}
