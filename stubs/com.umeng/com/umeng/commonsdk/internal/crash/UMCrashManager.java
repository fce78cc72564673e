// Stand-in for the Umeng crash report SDK (native, service not rebuilt): only the members this app calls; nothing is sent.
package com.umeng.commonsdk.internal.crash;

import android.content.Context;

public final class UMCrashManager {

    private UMCrashManager() {
    }

    public static void reportCrash(Context context, Throwable throwable) {
    }
}
