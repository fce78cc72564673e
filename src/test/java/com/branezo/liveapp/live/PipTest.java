/*
 * Runs a live room through picture-in-picture and back again. The room detail's stream is replaced
 * by an address that Robolectric's media player knows, and the room is started and played. Back
 * then moves the player stored under PIPManager.TAG_PIP out of the room's window. A tap on that
 * floating window starts the room again and puts the same player instance back in the new room's
 * window. Opened.next takes each started room intent from the application and builds the activity
 * from it.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.pip.PIPManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** Picture-in-picture: back from a playing room moves its player (tag "pip") into a floating window; a tap on it reopens the room. */
public class PipTest extends AppTest {

    /**
     * The address only has to be registered with ShadowMediaPlayer below for preparing it to
     * succeed.
     */
    static final String PLAYABLE = "http://127.0.0.1:1/playable.flv";

    @Test
    public void backFromPlayingRoomFloatsThePlayerAndTapReturns() {
        Online.wifi();
        // Grants the draw-over-other-apps permission that a floating window needs.
        ShadowSettings.setCanDrawOverlays(true);
        // MediaInfo(600_000, 0) gives the source a length of ten minutes and no prepare delay, so
        // playback is still running when the checks are made.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PLAYABLE), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        server.put("/api/room/detail", LiveRoomTest.ROOM.replace(LiveRoomTest.STREAM, PLAYABLE));
        server.put("/tj/operate/config", "[]");
        LiveRoomActivity.startActivity(RuntimeEnvironment.getApplication(), 501);
        LiveRoomActivity room = Opened.next(LiveRoomActivity.class);
        // The player is taken from the VideoViewManager registry by the PIP tag, and the same
        // instance is checked in both windows.
        VideoView player = VideoViewManager.instance().get(PIPManager.TAG_PIP);
        // Back is pressed only after the room shows 88 from its detail and the player is really
        // playing.
        waitFor(() -> Screen.texts(room.getWindow().getDecorView()).contains("88") && player.isPlaying());

        room.onBackPressed();
        assertTrue("finishing", room.isFinishing());
        PIPManager pip = PIPManager.getInstance();
        assertTrue(pip.isStartFloatWindow());
        waitFor(player::isAttachedToWindow);
        assertTrue("still playing", player.isPlaying());
        View window = player.getRootView();
        // The player's root is no longer the room's decor view, so it has left the room's window
        // rather than staying attached there.
        assertFalse(window == room.getWindow().getDecorView());

        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10, 10) make one tap on the floating window.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        LiveRoomActivity back = Opened.next(LiveRoomActivity.class);
        assertFalse(pip.isStartFloatWindow());
        // The player's root is now the reopened room's decor view, so the player instance was
        // moved back rather than recreated.
        assertSame(back.getWindow().getDecorView(), player.getRootView());
        // Finishes the reopened room so it does not stay running after the test.
        back.finish();
    }
}
