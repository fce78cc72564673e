/*
 * Tests of the floating match window's pinned list. openList pins match 101 through the
 * MatchFloatViewUtils singleton, taps the window to open its list dialog and returns that dialog,
 * leaving the floating view in the window field for the checks. One test taps the row and expects
 * the football detail to start with the match id while the dialog closes and the window shows
 * again; the other taps the row's remove icon and expects the dialog gone, the window detached and
 * the followed-id list empty. The main looper is idled after each tap so posted work has run
 * before the checks.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.view.MatchFloatView;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The floating match window's list of pinned matches: tapping a match opens its detail and shows the window again. */
public class PinnedMatchListTest extends AppTest {

    /**
     * Shared singleton; its fields persist from one test to the next, which is why openList clears
     * mFloatView first.
     */
    private final MatchFloatViewUtils floats = MatchFloatViewUtils.getInstance();
    /**
     * Set by openList to the floating view, whose visibility and attachment both tests check.
     */
    private MatchFloatView window;

    /** A shown screen with match 101 pinned in the floating window, whose list the user opens. */
    private Dialog openList() {
        floats.mFloatView = null; // the singleton outlives each test's app
        // A themed activity is built and set up first, so there is a shown screen when the
        // floating window is added.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();

        // The pinned match carries only its id, type and team names; the list row shows the names
        // joined as "Arsenal VS Chelsea".
        FloatMatchBean match = new FloatMatchBean();
        match.setMatchId("101");
        match.setMatchType(1);
        match.setHomeName("Arsenal");
        match.setAwayName("Chelsea");
        floats.addFloatView(MyApp.getContext().getApplicationContext(), match);
        shadowOf(Looper.getMainLooper()).idle();
        // Read back after the looper idles, once addFloatView has set mFloatView on the singleton.
        window = floats.mFloatView;
        window.findViewById(R.id.ll_float_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is whatever dialog was shown last, which the tap on ll_float_layout opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tappingAPinnedMatchOpensItsDetail() {
        Dialog list = openList();
        assertTrue(list.isShowing());
        // While the list shows, the floating window is hidden as GONE.
        assertEquals(View.GONE, window.getVisibility());
        View root = list.getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Arsenal VS Chelsea"));

        ScoreScreens.row(root, "Arsenal VS Chelsea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as a long extra; the default of 0 makes the check fail when the extra is
        // missing.
        assertEquals(101L, detail.getLongExtra(MatchDetailActivity.EXTRA_MATCH_ID, 0));
        assertFalse(list.isShowing());
        assertEquals(View.VISIBLE, window.getVisibility());
        // The window is closed at the end because the singleton keeps it past this test.
        floats.closeFloatWindow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingTheLastMatchClosesTheListAndTheWindow() {
        Dialog list = openList();
        View root = list.getWindow().getDecorView();
        ScoreScreens.row(root, "Arsenal VS Chelsea").findViewById(R.id.iv_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShowing());
        assertFalse(window.isAttachedToWindow());
        // FOLLOW_MATCH_ID_LIST is static; it is empty here because the single pinned match was
        // removed.
        assertTrue(MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.isEmpty());
    }
}
