// Stand-in for the Umeng push SDK (native, service not rebuilt): only the members this app calls; nothing is registered.
package com.umeng.message;

import android.content.Context;

public final class PushHelper {

    private PushHelper() {
    }

    public static void setting(PushAgent pushAgent) {
    }

    public static void registerDevicePush(Context context) {
    }
}
