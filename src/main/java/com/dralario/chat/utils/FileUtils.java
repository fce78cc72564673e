/*
 * The static helpers measure files and folders, format byte counts, copy a picked content Uri into
 * a cache file, and find an unused file name. An instance runs downloads: downloadFile chooses a
 * free name in the app's Downloads folder and subscribes on an io thread, and save streams the
 * body to disk. Progress, completion and errors are posted to the main looper. cancelDownload sets
 * a flag that the copy loop checks, then disposes the subscription.
 */
package com.dralario.chat.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * File helpers of the chat screens: sizes, a readable path for a picked Uri, free file names,
 * and downloads into the app's Downloads folder with progress.
 */
public class FileUtils {

    /**
     * onStart runs synchronously on the thread that calls downloadFile; the other callbacks arrive
     * through the main-looper Handler.
     */
    public interface OnDownloadListener {
        void onStart();

        default void onProgress(int progress) {
        }

        void onComplete(String path);

        void onError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest subscription, so cancelDownload reaches only the most recent download.
     */
    private Disposable download;
    /**
     * Volatile because cancelDownload writes it on one thread while save reads it on an io thread.
     */
    private volatile boolean cancelled;

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static long getFolderSize(File folder) {
        // A null or missing path counts as 0 and a plain file counts as its own length.
        // Directories recurse, and an unreadable one, where listFiles returns null, adds nothing.
        if (folder == null || !folder.exists()) return 0;
        if (folder.isFile()) return folder.length();
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Bytes as "12.5KB", "3.2M", "1.1GB".
     */
    public static String getFormatSize(double size) {
        // Example: 1536 gives kb 1.5 and mb below 1, so the result is "1.5KB". Anything under 1024
        // returns the raw double, for example "512.0B".
        double kb = size / 1024;
        if (kb < 1) return size + "B";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        return new BigDecimal(gb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * A file path for the Uri: the path of a file Uri, else a copy of the content in the external
     * cache (under its display name), outside the app's data dir, which the share screens refuse.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already names a path, so nothing is copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last path segment, so a display name containing slashes
                // still lands inside the picked folder.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        File cache = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then the
        // internal cache is used.
        File dir = new File(cache != null ? cache : context.getCacheDir(), "picked");
        dir.mkdirs();
        // A later pick with the same display name overwrites the earlier copy.
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) os.write(buffer, 0, len);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A free name next to the file: "a.txt" becomes "a(1).txt", "a(2).txt", ...
     */
    public static File renameFile(Context context, File file) {
        // The name splits at its last dot: "a.tar.gz" becomes base "a.tar" with ext ".gz", and a
        // name with no dot gets an empty ext, giving "a(1)".
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        File candidate = file;
        // The loop stops at the first index with no existing file; a file that does not exist yet
        // is returned unchanged.
        for (int i = 1; candidate.exists(); i++) {
            candidate = new File(file.getParentFile(), base + "(" + i + ")" + ext);
        }
        return candidate;
    }

    /**
     * Downloads the url into the app's Downloads folder; the listener is called on the main
     * thread.
     */
    public void downloadFile(Context context, String url, OnDownloadListener listener) {
        // Cleared so that an earlier cancel does not abort this download.
        cancelled = false;
        listener.onStart();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String name = Uri.parse(url).getLastPathSegment();
        File target = renameFile(context, new File(dir, name == null ? "download_" + System.currentTimeMillis() : name));
        // The "bytes=0-" range asks for the whole body from offset 0. save runs in the success
        // consumer on the io thread, and request errors are posted to the main thread.
        download = RetrofitUtils.getInstance().create(DownloadApiService.class)
                .downloadFile("bytes=0-", url)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> save(body, target, listener),
                        e -> main.post(listener::onError));
    }

    private void save(ResponseBody body, File target, OnDownloadListener listener) {
        // contentLength is -1 when the size is unknown, and then every progress value stays 0.
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            int last = -1;
            while ((len = in.read(buffer)) != -1) {
                // Checked after each read; the throw goes to the catch, which deletes the partial
                // file and skips onError because cancelled is set.
                if (cancelled) throw new InterruptedException("cancelled");
                out.write(buffer, 0, len);
                done += len;
                // The product is computed as a long, so large files do not overflow. Example:
                // total 10000 and done 2500 gives 25.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // A post happens only when the whole percentage changes, so there are about 101
                // progress callbacks however many buffers are read.
                if (progress != last) {
                    last = progress;
                    main.post(() -> listener.onProgress(progress));
                }
            }
            main.post(() -> listener.onComplete(target.getAbsolutePath()));
        } catch (Exception e) {
            target.delete();
            if (!cancelled) main.post(listener::onError);
        }
    }

    public void cancelDownload() {
        cancelled = true;
        if (download != null && !download.isDisposed()) download.dispose();
    }
}
