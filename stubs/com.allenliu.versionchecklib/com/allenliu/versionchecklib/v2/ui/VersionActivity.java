// Stand-in for the AllenVersionChecker library (not served by any registry here): the screen that runs an update mission.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows the version dialog of the current mission. In a custom dialog the views with the ids
 * versionchecklib_version_dialog_commit and versionchecklib_version_dialog_cancel start the
 * download and cancel. The file goes to the cache folder as update.apk and is opened with the
 * package installer through the FileProvider "<package>.fileProvider".
 */
public class VersionActivity extends Activity {

    private static final String TAG = "VersionActivity";
    private static final String CHANNEL_ID = "version_check";
    private static final int NOTIFICATION_ID = 0x7e51;

    private DownloadBuilder builder;
    private Dialog versionDialog;
    private Dialog downloadingDialog;
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = AllenVersionChecker.getInstance().getCurrent();
        if (builder == null) {
            finish();
            return;
        }
        builder.attach(this);
        showVersionDialog();
    }

    private void showVersionDialog() {
        UIData ui = builder.getUiData();
        if (builder.getCustomVersionDialogListener() != null) {
            versionDialog = builder.getCustomVersionDialogListener().getCustomVersionDialog(this, ui);
            if (!versionDialog.isShowing()) {
                versionDialog.show();
            }
            View commit = versionDialog.findViewById(viewId("versionchecklib_version_dialog_commit"));
            if (commit != null) {
                commit.setOnClickListener(v -> {
                    versionDialog.dismiss();
                    startDownload();
                });
            }
            View cancel = versionDialog.findViewById(viewId("versionchecklib_version_dialog_cancel"));
            if (cancel != null) {
                cancel.setOnClickListener(v -> {
                    versionDialog.dismiss();
                    userCancel();
                });
            }
        } else {
            versionDialog = new AlertDialog.Builder(this)
                    .setTitle(ui.getTitle())
                    .setMessage(ui.getContent())
                    .setPositiveButton(android.R.string.ok, (d, which) -> startDownload())
                    .setNegativeButton(android.R.string.cancel, (d, which) -> userCancel())
                    .create();
            versionDialog.show();
        }
        versionDialog.setOnCancelListener(d -> userCancel());
    }

    private int viewId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void startDownload() {
        UIData ui = builder.getUiData();
        if (builder.getCustomDownloadingDialogListener() != null) {
            downloadingDialog = builder.getCustomDownloadingDialogListener().getCustomDownloadingDialog(this, 0, ui);
            if (!downloadingDialog.isShowing()) {
                downloadingDialog.show();
            }
        }
        showProgress(0);
        File folder = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File target = new File(folder, "update.apk");
        call = new OkHttpClient().newCall(new Request.Builder().url(ui.getDownloadUrl()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    runOnUiThread(() -> failed(e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long read = 0;
                    int lastPercent = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            read += count;
                            int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                runOnUiThread(() -> showProgress(percent));
                            }
                        }
                    }
                    runOnUiThread(() -> downloaded(target));
                } catch (IOException e) {
                    if (!c.isCanceled()) {
                        runOnUiThread(() -> failed(e));
                    }
                }
            }
        });
    }

    private void showProgress(int percent) {
        if (downloadingDialog != null && builder.getCustomDownloadingDialogListener() != null) {
            builder.getCustomDownloadingDialogListener().updateUI(downloadingDialog, percent, builder.getUiData());
        }
        if (!builder.isShowNotification()) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, CHANNEL_ID);
        } else {
            notification = new Notification.Builder(this);
        }
        NotificationBuilder texts = builder.getNotificationBuilder();
        notification.setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(texts.getTicker())
                .setContentTitle(texts.getContentTitle())
                .setContentText(texts.getContentText())
                .setOngoing(true)
                .setProgress(100, percent, false);
        manager.notify(NOTIFICATION_ID, notification.build());
    }

    private void downloaded(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file)
                    : Uri.fromFile(file);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(install);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "cannot open the downloaded update " + file, e);
        }
        finish();
    }

    /**
     * On a failed download this stub only shows a toast and closes. The real library opens a
     * download-failed dialog from which the user can retry.
     */
    private void failed(IOException e) {
        Log.e(TAG, "update download failed", e);
        Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The user refused or stopped the update: the mission ends and the listeners are told. */
    private void userCancel() {
        DownloadBuilder cancelled = builder;
        AllenVersionChecker.getInstance().cancelAllMission();
        if (cancelled.getForceUpdateListener() != null) {
            cancelled.getForceUpdateListener().onShouldForceUpdate();
        }
        if (cancelled.getOnCancelListener() != null) {
            cancelled.getOnCancelListener().onCancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        if (builder != null && builder.isShowNotification()) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            downloadingDialog.dismiss();
        }
        if (builder != null && AllenVersionChecker.getInstance().getCurrent() == builder) {
            AllenVersionChecker.getInstance().cancelAllMission();
        }
        super.onDestroy();
    }
}
