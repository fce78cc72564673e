/*
 * Tests the match-start reminder service. The first test signs in, builds MainActivity, picks the
 * MatchStartService intent out of the started services and creates the service from it. It then
 * waits for one matchWsInfo socket, pushes a GB01 frame, and checks the tip dialog and the live
 * room its go-see button opens. The second test destroys the service before its subscription
 * answer is handled and checks that no socket is opened.
 */
package com.branezo.liveapp.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.ImServiceHost;
import com.branezo.liveapp.widget.MatchStartLivingTipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The match-start reminder: signing in starts it, it subscribes at the stand-in, and a GB01 frame pops the tip over the app. */
public class MatchStartServiceTest extends AppTest {

    @Test
    public void matchStartFrameShowsTheTipAndGoSeeOpensTheRoom() {
        SignIn.signIn(server);
        // Only its constructor is used; the reference is dropped.
        new ImServiceHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent start = null;
        // Drains the started-service queue until the match-start intent turns up, skipping any
        // other services started on sign-in or by MainActivity.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null && start == null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (MatchStartService.class.getName().equals(i.getComponent().getClassName())) start = i;
        }
        assertNotNull("signing in starts the match-start service", start);
        // Robolectric records started services without running them, so the service is created
        // here from the captured intent.
        Robolectric.buildService(MatchStartService.class, start).create();
        waitFor(() -> server.openSockets("matchWsInfo") == 1);
        // The subscription request names the signed-in user in its query.
        assertTrue(server.requests("/api/chat/matchWsInfo").get(0).query.contains("userId=" + SignIn.USER_ID));

        server.sendTo("matchWsInfo", "{\"type\":\"GB01\",\"data\":{\"roomId\":77,\"homeTeam\":\"Arsenal\",\"guestTeam\":\"Chelsea\"}}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MatchStartLivingTipDialog && ShadowDialog.getLatestDialog().isShowing());
        MatchStartLivingTipDialog tip = (MatchStartLivingTipDialog) ShadowDialog.getLatestDialog();
        // The tip joins the home and guest names with VS.
        assertTrue(Screen.texts(tip.getWindow().getDecorView()).toString(),
                tip.tvMatchInfo.getText().toString().contains("Arsenal VS Chelsea"));

        tip.tvGoSee.performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started as well; they are skipped until the live room's
        // intent.
        while (room != null && !LiveRoomActivity.class.getName().equals(room.getComponent().getClassName())) {
            room = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(room);
        // roomId 77 from the frame becomes the room extra, read as a long.
        assertEquals(77L, room.getLongExtra(LiveRoomActivity.EXTRA_ROOM_ID, 0));
    }

    @Test
    public void aServiceDestroyedBeforeTheSubscriptionAnswersOpensNoSocket() throws Exception {
        SignIn.signIn(server);
        ServiceController<MatchStartService> service = Robolectric.buildService(MatchStartService.class).create();
        service.destroy();
        waitFor(() -> !server.requests("/api/chat/matchWsInfo").isEmpty());
        // The answer reaches the main thread after the destroy.
        Thread.sleep(500);
        // The sleeps give the answer time to arrive, and idling the main looper between them runs
        // the callback that comes after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(500);
        // That callback must neither create a socket manager nor connect.
        assertNull(service.get().webSocketManager);
        assertEquals(0, server.openSockets("matchWsInfo"));
    }
}
