package com.branezo.liveapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.entity.DomainConfigRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share links and the system share sheet. The share host comes from the back end
 * ({@link Api#requestShareHost}) and is kept in prefs.
 */
public class ShareUtil {

    private static final String KEY_SHARE_HOST = "key_share_host";

    /** Paths under the share host, by the type number callers pass to {@link #getUrl(int)}. */
    private static final String[] PATHS = {
            "/",                 // 0 home
            "/download",         // 1 app download
            "/match/football/",  // 2 football match + id
            "/match/basketball/",// 3 basketball match + id
            "/post/",            // 4 community post + id
            "/news/",            // 5 news + column/id
            "/room/",            // 6 live room + id
            "/invite/",          // 7 invitation + code
            "/guessing",         // 8 guessing page
    };

    /**
     * Asks the back end for the share host and keeps it.
     */
    public static void getShareServerUrl() {
        Api.requestShareHost(new RequestCallback<DomainConfigRes>() {
            @Override
            public void onSucceed(DomainConfigRes result) {
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getDomain())) {
                    SharedPreferencesUtil.putSP(KEY_SHARE_HOST, result.getData().getDomain());
                }
            }
        });
    }

    public static String getShareHost() {
        String host = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_SHARE_HOST, "");
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public static String getUrl(int type) {
        String path = type >= 0 && type < PATHS.length ? PATHS[type] : PATHS[0];
        return getShareHost() + path;
    }

    public static void shareText(Context context, String content, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        start(context, Intent.createChooser(intent, title));
    }

    public static void shareImage(Context context, Uri imageUri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    private static void start(Context context, Intent chooser) {
        if (context == null) {
            context = MyApp.getContext();
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Writes the bitmap as JPEG (PNG when the name ends with .png) to dir/fileName; returns the file, or null on failure.
     */
    public static File saveBitmapToFile(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
