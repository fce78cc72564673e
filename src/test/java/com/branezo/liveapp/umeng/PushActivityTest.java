/*
 * Tests PushActivity with the notification JSON in its body extra. tap builds and sets up the
 * activity and idles the main looper so its starts are recorded. Each test then reads the started
 * intents, most recent first.
 */
package com.branezo.liveapp.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.umeng.activity.PushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A tapped push notification: the relay screen opens the main screen, then the page the push names, by the user's push switches. */
public class PushActivityTest extends AppTest {

    /**
     * match_id is a string in the JSON and is read back as a long extra.
     */
    private static final String MATCH_PUSH = "{\"extra\":{\"notification_type\":\"match_detail\",\"match_id\":\"101\",\"match_type\":\"1\"}}";

    private PushActivity tap(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", body);
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        // Lets work posted during setup run, so the activities it starts are recorded.
        ShadowLooper.idleMainLooper();
        return push;
    }

    @Test
    public void matchPushOpensTheMainScreenThenTheMatch() {
        PushActivity push = tap(MATCH_PUSH);
        // (Robolectric hands out the started screens last first.)
        Intent detail = shadowOf(push).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra(MatchDetailActivity.EXTRA_MATCH_ID, 0));
        // The main screen was started before the detail, so it comes out second.
        assertEquals(MainActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    @Test
    public void matchPushIsNotFollowedWhenTheUserSwitchedMatchPushesOff() {
        // matchBtn 0 turns match pushes off while pushBtn stays on.
        SocketSettingsService.save("{\"pushBtn\":1,\"matchBtn\":0}");
        PushActivity push = tap(MATCH_PUSH);
        assertEquals(MainActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        // Only the main screen was started; no match detail follows it.
        assertNull(shadowOf(push).getNextStartedActivity());
    }
}
