/*
 * Checks MainActivity's page-id router by delivering new intents to one running instance and
 * reading which activity each id starts. The test builds and sets up MainActivity, drains whatever
 * its own start launched, then calls jump once per id. jump puts the page id and target as extras,
 * delivers them through the controller's newIntent, idles the main looper, and returns the next
 * started activity. The controller field links jump to the test, so the activity must be built
 * before the first jump. The last step checks that a tab id moves the bottom bar.
 */
package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.fragmentation.view.BottomBar;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.ChatGPTRootActivity;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's in-app router, reached by an intent naming a page id and target (onNewIntent → jump2InnerPage). */
public class InnerPageRouterTest extends AppTest {

    /**
     * Assigned by the test before any jump; calling jump earlier would throw a
     * NullPointerException on main.
     */
    private ActivityController<MainActivity> main;

    /** Sends the jump to MainActivity and returns the screen it opened. */
    private Intent jump(int page, String target) {
        main.newIntent(new Intent(main.get(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_JUMP_PAGE_ID, page)
                .putExtra(MainActivity.EXTRA_JUMP_TARGET_ID, target));
        // Idling runs anything onNewIntent posted to the main looper, so the activity read next is
        // the one this jump started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void pageIdsOpenTheirScreensAndTabs() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Without draining, the first jump could return an activity the start opened instead of
        // the one it routed to.
        while (shadowOf(main.get()).getNextStartedActivity() != null) { } // what the start opened itself

        Intent fb = jump(4, "101");
        assertEquals(FootballMatchDetailActivity.class.getName(), fb.getComponent().getClassName());
        // The target "101" arrives as the long 101, so the router parses the target string rather
        // than passing it on as text.
        assertEquals(101L, fb.getLongExtra(MatchDetailActivity.EXTRA_MATCH_ID, 0));
        assertEquals(BasketballMatchDetailActivity.class.getName(), jump(5, "202").getComponent().getClassName());
        assertEquals(ExpertPageActivity.class.getName(), jump(7, "9").getComponent().getClassName());
        assertEquals(TabGroupActivity.class.getName(), jump(8, null).getComponent().getClassName());
        assertEquals(LiveRoomActivity.class.getName(), jump(10, "501").getComponent().getClassName());
        assertEquals(AIAnalysisDetailActivity.class.getName(), jump(15, null).getComponent().getClassName());
        assertEquals(ChatGPTRootActivity.class.getName(), jump(17, null).getComponent().getClassName());
        // The guessing page asks a signed-out user to log in first.
        assertEquals(LoginActivity.class.getName(), jump(13, null).getComponent().getClassName());

        BottomBar bar = main.get().findViewById(R.id.bottomBar);
        // The return value is ignored for this id; only the bar's selected position is checked.
        jump(1, null);
        assertEquals(1, bar.getCurrentItemPosition()); // 头条 (news), second of the default tabs
    }
}
