// Stand-in for the Umeng push SDK (native, service not rebuilt): only the members this app calls.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

/**
 * The push service cannot be reached here, so register answers onFailure on the main thread and
 * no device token is ever held.
 */
public class PushAgent {

    private static PushAgent instance;

    private UPushRegisterCallback registerCallback;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setBadgeNum(int count) {
    }

    public UPushRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void register(UPushRegisterCallback callback) {
        registerCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service unreachable"));
    }

    /** Empty: no registration has succeeded. */
    public String getRegistrationId() {
        return "";
    }
}
