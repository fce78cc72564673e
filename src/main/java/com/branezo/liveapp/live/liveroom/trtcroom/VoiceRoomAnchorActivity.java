/*
 * Builds the intent that opens the anchor's voice room, packing the room, user and audio settings
 * into extras that the base screen reads, and labels the exit button as closing the room.
 */
package com.branezo.liveapp.live.liveroom.trtcroom;

import android.app.Activity;
import android.content.Intent;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.Utils;

/**
 * The voice room opened by the live room's own anchor.
 */
public class VoiceRoomAnchorActivity extends VoiceRoomBaseActivity {

    public static final String KEY_NEED_REQUEST = "need_request";

    /**
     * roomNum is the number the back end gave the room (a decimal string).
     */
    public static void createRoom(Activity activity, String roomName, String userId, String roomNum, String userName,
                                  String avatar, int audioQuality, boolean needRequest) {
        if (activity == null) return;
        Intent intent = new Intent(activity, VoiceRoomAnchorActivity.class);
        intent.putExtra(KEY_ROOM_NAME, roomName);
        intent.putExtra(KEY_USER_ID, userId);
        // The base screen reads the room id with getIntExtra, so the id must go in as an int; a
        // String extra under that key would be read back as 0.
        intent.putExtra(KEY_ROOM_ID, Utils.parseInt(roomNum));
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_USER_AVATAR, avatar);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
        intent.putExtra(KEY_NEED_REQUEST, needRequest);
        activity.startActivity(intent);
    }

    @Override
    public String exitText() {
        return getString(R.string.voice_room_close);
    }
}
