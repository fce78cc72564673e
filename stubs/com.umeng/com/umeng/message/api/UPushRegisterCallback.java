// Stand-in for the Umeng push SDK (native, service not rebuilt): the answer to a push registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
