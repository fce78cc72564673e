// Stand-in for the AllenVersionChecker library (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.ui.VersionActivity;

/**
 * An update mission: executeMission opens VersionActivity, which offers the update, downloads
 * the file with progress and hands it to the package installer.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private OnCancelListener onCancelListener;
    /**
     * This starts false, so this stub shows no download notification until
     * setShowNotification(true) is called. In the real library a new builder shows the
     * notification by default.
     */
    private boolean showNotification;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private Activity screen;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().setCurrent(this);
        Intent intent = new Intent(context, VersionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the mission's screen, which stops its download. */
    public void stop() {
        if (screen != null) {
            screen.finish();
            screen = null;
        }
    }

    public void attach(Activity screen) {
        this.screen = screen;
    }

    public UIData getUiData() {
        return uiData;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public CustomDownloadingDialogListener getCustomDownloadingDialogListener() {
        return customDownloadingDialogListener;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }
}
