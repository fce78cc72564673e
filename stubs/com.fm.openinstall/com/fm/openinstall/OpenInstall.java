// Stand-in for the OpenInstall attribution SDK (service not rebuilt): only the members this app calls.
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.Error;

/**
 * The attribution service cannot be reached here: no wake-up data ever arrives, and an install
 * query answers a retryable network error on the main thread.
 */
public final class OpenInstall {

    private OpenInstall() {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }

    public static void getInstall(AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(null, new Error(true, "attribution service unreachable")));
    }

    public static void reportRegister() {
    }
}
