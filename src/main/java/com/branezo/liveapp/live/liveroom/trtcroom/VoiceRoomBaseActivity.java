/*
 * Runs a voice room screen over the shared TRTCVoiceRoom instance. A subclass's static starter
 * fills the intent extras, and initView finds the views and wires the exit button. initData then
 * reads those extras, fills the header and enters the room. The exit button and back both go
 * through exitRoom, and the screen finishes only from the exit callback.
 */
package com.branezo.liveapp.live.liveroom.trtcroom;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

/**
 * Screen of a live room's voice (mic) room: room name and number, the signed-in user's avatar
 * and name, and the connection state. It enters the TRTC room on open and leaves it on exit or
 * back; a failed entry closes the screen.
 */
public abstract class VoiceRoomBaseActivity extends BaseActivity {

    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_ROOM_NAME = "room_name";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_AVATAR = "user_avatar";
    public static final String KEY_AUDIO_QUALITY = "audio_quality";

    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvRoomId;
    public TextView tvState;
    public TextView tvExit;

    public int mRoomId;
    /**
     * Set on the first exitRoom call and never cleared, so repeated taps or back presses do not
     * send a second exit.
     */
    public boolean isExiting;

    /** The text of the exit button. */
    public abstract String exitText();

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_room;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initView() {
        ivAvatar = findViewById(R.id.iv_voice_avatar);
        tvName = findViewById(R.id.tv_voice_name);
        tvRoomId = findViewById(R.id.tv_voice_room_id);
        tvState = findViewById(R.id.tv_voice_state);
        tvExit = findViewById(R.id.tv_voice_exit);
        tvExit.setText(exitText());
        tvExit.setOnClickListener(v -> exitRoom());
    }

    @Override
    public void initData() {
        // A missing room id reads as 0.
        mRoomId = getIntent().getIntExtra(KEY_ROOM_ID, 0);
        String roomName = getIntent().getStringExtra(KEY_ROOM_NAME);
        if (tvTitle != null) {
            tvTitle.setText(roomName == null ? getString(R.string.title_voice_room) : roomName);
        }
        // Uses tvRoomId and the other views found in initView, so it must run after it.
        tvRoomId.setText(getString(R.string.args_voice_room_id, mRoomId));
        tvName.setText(getIntent().getStringExtra(KEY_USER_NAME));
        ImageUtils.loadCircle(getIntent().getStringExtra(KEY_USER_AVATAR), R.drawable.shape_oval_soild_d8d8d8_bg, ivAvatar);
        tvState.setText(R.string.voice_room_entering);
        TRTCVoiceRoom.sharedInstance(this).enterRoom(mRoomId, (code, msg) -> {
            // A callback that arrives once isDestroyed is set does nothing, so the views of a
            // closed screen are not touched.
            if (isDestroyed) return;
            // Code 0 is success; any other code shows msg and closes the screen.
            if (code == 0) {
                tvState.setText(R.string.voice_room_entered);
            } else {
                ToastUtils.show(msg);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so the screen closes only when the exit callback calls
        // finish, whatever code it reports.
        exitRoom();
    }

    /** Leaves the room, then closes the screen. */
    public void exitRoom() {
        if (isExiting) return;
        isExiting = true;
        TRTCVoiceRoom.sharedInstance(this).exitRoom((code, msg) -> finish());
    }
}
