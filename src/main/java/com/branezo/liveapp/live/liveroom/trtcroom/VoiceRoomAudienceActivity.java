/*
 * Opens a viewer's voice room from a numeric room id, taking the display name and avatar from the
 * current UserModel instead of the caller, and labels the exit button as leaving.
 */
package com.branezo.liveapp.live.liveroom.trtcroom;

import android.app.Activity;
import android.content.Intent;

import com.branezo.liveapp.R;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;

/**
 * The voice room joined by a viewer of the live room; name and avatar come from the signed-in
 * voice-room user.
 */
public class VoiceRoomAudienceActivity extends VoiceRoomBaseActivity {

    public static void enterRoom(Activity activity, int roomId, String userId, int audioQuality) {
        if (activity == null) return;
        Intent intent = new Intent(activity, VoiceRoomAudienceActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        // With no user model the name and avatar extras are left out, so the screen reads null for
        // both.
        if (userModel != null) {
            intent.putExtra(KEY_USER_NAME, userModel.userName);
            intent.putExtra(KEY_USER_AVATAR, userModel.userAvatar);
        }
        activity.startActivity(intent);
    }

    @Override
    public String exitText() {
        return getString(R.string.voice_room_leave);
    }
}
