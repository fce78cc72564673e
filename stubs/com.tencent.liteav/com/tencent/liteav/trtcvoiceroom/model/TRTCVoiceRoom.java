// Stand-in for the TRTC voice room module (native SDK, service not rebuilt): only the members this app calls.
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Login and profile are kept locally, as the SDK does before a room is entered, and each
 * answers code 0 on the main thread.
 */
public class TRTCVoiceRoom {

    private static TRTCVoiceRoom instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sdkAppId;
    private String userId;
    private String userSig;
    private String userName;
    private String avatarUrl;
    private int roomId;

    private TRTCVoiceRoom() {
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        answer(callback, "login success");
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        answer(callback, "set profile success");
    }

    /** Enters (or, for its anchor, opens) the voice room with this number. */
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.roomId = roomId;
        answer(callback, "enter room success");
    }

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        this.roomId = 0;
        answer(callback, "exit room success");
    }

    private void answer(TRTCVoiceRoomCallback.ActionCallback callback, String msg) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(0, msg));
        }
    }
}
