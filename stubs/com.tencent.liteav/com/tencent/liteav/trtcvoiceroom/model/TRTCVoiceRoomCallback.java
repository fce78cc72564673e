// Stand-in for the TRTC voice room module (native SDK, service not rebuilt): how a room call reports its outcome.
package com.tencent.liteav.trtcvoiceroom.model;

public final class TRTCVoiceRoomCallback {

    private TRTCVoiceRoomCallback() {
    }

    /** code 0 is success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
