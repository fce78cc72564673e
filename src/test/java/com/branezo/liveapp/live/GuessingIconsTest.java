/*
 * Opens a live room whose icon config holds one entry with state 1 and one with state 0. It checks
 * that only the state-1 entry becomes an icon in the chat's column. A tap on that icon must start
 * the guessing activity with exactly that entry's url. Sign-in and both stubs come before the room
 * opens.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The live room chat's floating guess icons (GuessingUtil): the entries the server switches on, a tap opens the guessing page. */
public class GuessingIconsTest extends AppTest {

    @Test
    public void shownIconOpensTheGuessingPage() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        // The second entry has state 0, so it must be left out of the column.
        server.put("/tj/operate/config", "[{\"logo\":\"http://img/guess.png\",\"state\":1,\"type\":1,\"url\":\"http://guess.page/\"},"
                + "{\"logo\":\"http://img/off.png\",\"state\":0,\"type\":1,\"url\":\"http://off.page/\"}]");
        LiveRoomActivity room = (LiveRoomActivity) LiveRoomTest.openRoom(501);
        // Waits on each link in turn, since the chat fragment, its guessing helper and the icon
        // column appear at different times.
        waitFor(() -> room.mChatFragment != null && room.mChatFragment.guessingUtil != null && room.mChatFragment.guessingUtil.layout != null);
        ViewGroup column = room.mChatFragment.guessingUtil.layout;
        assertTrue(column.isShown());
        assertEquals(1, column.getChildCount()); // the switched-off entry is left out
        // Drains every activity start recorded so far, the room's own launch among them, so the
        // read after the tap returns only what the icon starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        // Each child of the column wraps the clickable icon as its first child.
        View icon = ((ViewGroup) column.getChildAt(0)).getChildAt(0);
        icon.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuessingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://guess.page/", opened.getStringExtra(GuessingActivity.EXTRA_URL));
    }
}
