// Stand-in for the Umeng push SDK (native, service not rebuilt): only the members this app calls; no channel is made.
package com.umeng.message.common;

import android.content.Context;

public final class UPushNotificationChannel {

    private UPushNotificationChannel() {
    }

    public static void getDefaultMode(Context context) {
    }

    public static void getSilenceMode(Context context) {
    }
}
