/*
 * Follows a signed-in viewer into a room's voice room. The room detail gets micRoomOpen 1 and
 * RECORD_AUDIO is granted. A tap on the chat's mic icon sends /api/mic/enter-auth, and the test
 * checks that 8801 is in that request. VoiceRoomAudienceActivity is then started and must show the
 * entered text, 8801 and the signed-in nick. Its exit control finishes it.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.live.liveroom.trtcroom.VoiceRoomAudienceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A viewer joins the room's open voice room from the chat's mic icon: entry credentials from the back end, then the voice room screen. */
public class VoiceRoomTest extends AppTest {

    @Test
    public void viewerJoinsOpenVoiceRoom() {
        Online.wifi();
        SignIn.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // micRoomOpen is inserted right after roomId 501 in the shared room JSON, and the rest of
        // the room stays as LiveRoomTest defines it.
        server.put("/api/room/detail", LiveRoomTest.ROOM.replace("\"roomId\":501", "\"roomId\":501,\"micRoomOpen\":1"));
        server.put("/tj/operate/config", "[]");
        // The enter-auth answer returns the same 8801 as roomNum, together with a user id and a
        // signature.
        server.put("/api/mic/enter-auth", "{\"userId\":\"u42\",\"userSig\":\"sig-1\",\"roomNum\":\"8801\"}");
        Activity room = LiveRoomTest.openRoom(501);
        waitFor(() -> room.findViewById(R.id.iv_micro_room) != null && room.findViewById(R.id.iv_micro_room).isShown());
        room.findViewById(R.id.iv_micro_room).performClick();
        waitFor(() -> !server.requests("/api/mic/enter-auth").isEmpty());
        assertTrue(server.requests("/api/mic/enter-auth").get(0).query.contains("8801"));

        // peekNextStartedActivity leaves the intent in the queue, so Opened.next can still take
        // it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VoiceRoomAudienceActivity voice = Opened.next(VoiceRoomAudienceActivity.class);
        View root = voice.getWindow().getDecorView();
        String entered = voice.getString(R.string.voice_room_entered);
        waitForText(() -> root, entered);
        System.out.println("[voice] " + Screen.texts(root));
        // 8801 may be part of a longer text, so the joined string of all texts is searched instead
        // of the list items.
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).toString().contains("8801"));
        assertTrue(Screen.texts(root).contains(SignIn.NICK));

        voice.findViewById(R.id.tv_voice_exit).performClick();
        // The screen need not finish at once after exit, so finishing is waited for.
        waitFor(voice::isFinishing);
    }
}
