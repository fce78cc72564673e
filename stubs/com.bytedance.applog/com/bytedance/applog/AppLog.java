// Stand-in for the ByteDance AppLog SDK (service not rebuilt): only the members this app calls; nothing is sent.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enabled) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
