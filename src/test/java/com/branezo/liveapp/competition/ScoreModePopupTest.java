/*
 * Tests of the football tab's score-mode popup, opened from the centre's img_fb_num. The first
 * test picks the index mode and the league grouping, confirms, and checks that SelectService keeps
 * both, that the popup leaves the window and that the live list is asked for again with
 * leagueModel=1. The second confirms the index mode and then changes only the key "1" odds in the
 * live-odds stub, expecting the new value to show. shownWindowWith finds the popup's content among
 * the window manager's root views, since a popup is a window of its own and not part of the
 * fragment's view tree.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.List;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The football tab's score-mode popup: the picked model and league grouping are kept and the list is loaded again so. */
@Config(qualifiers = "w411dp-h2400dp")
public class ScoreModePopupTest extends AppTest {

    @Test
    public void confirmedModeIsKeptAndTheListReloadsByLeague() {
        // Reuses MatchCentreTest's live list stub for the football tab.
        server.put("/live/football/v1_1/live", MatchCentreTest.FB_LIVE);
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        // The popup is opened only after the first live request, so the reload after confirming
        // can be told apart by its query.
        waitFor(() -> !server.requests("/live/football/v1_1/live").isEmpty());
        centre.img_fb_num.performClick();
        View content = shownWindowWith(R.id.tv_pop_enter);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap-outside area fills the popup below the choices, so a tap there closes it.
        View outside = content.findViewById(R.id.view_pop_bottom);
        // The tap-outside view must span its parent's full width.
        assertEquals(((View) outside.getParent()).getWidth(), outside.getWidth());
        // With the 2400dp-high qualifier, its height must exceed half the display's pixel height.
        assertTrue(outside.getHeight() > outside.getResources().getDisplayMetrics().heightPixels / 2);
        content.findViewById(R.id.rb_pop_score_index).performClick();
        content.findViewById(R.id.rb_fb_pop_league_match).performClick();
        content.findViewById(R.id.tv_pop_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both choices are read back from SelectService, which keeps them after the popup is gone.
        assertEquals(SelectConst.INDEX_SCORE, SelectService.getCurrentScoreModel());
        assertTrue(SelectService.getCurrentLeagueMatch());
        assertFalse(content.isAttachedToWindow());
        // Waits for any live request carrying leagueModel=1; a request count alone would also
        // include the first load.
        waitFor(() -> server.requests("/live/football/v1_1/live").stream().anyMatch(r -> r.query.contains("leagueModel=1")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** In the index mode a live odds change of the handicap shows, while the over/under odds stay as they were. */
    @Test
    public void indexModeShowsAChangedHandicapWhenTheTotalIsUnchanged() {
        // The key "3" entry is the same string in every stub, so between the list and odds answers
        // only the key "1" entry changes.
        String total = "\"3\":{\"left\":0.9,\"middle\":2.5,\"right\":0.9}";
        server.put("/live/football/v1_1/live", "{\"matchs\":[{\"id\":101,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"li\":7,\"s\":1,"
                + "\"mt\":\"2024-05-01 20:00:00\"}],\"league\":{\"7\":{\"n\":\"Premier League\",\"ih\":1}},"
                + "\"odds\":{\"101\":{\"1\":{\"left\":0.85,\"middle\":0.5,\"right\":0.95}," + total + "}}}");
        server.put("/live/football/v1_1/live-odds", "{\"101\":{\"1\":{\"left\":0.85,\"middle\":0.5,\"right\":0.95}," + total + "}}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        waitFor(() -> !server.requests("/live/football/v1_1/live").isEmpty());
        centre.img_fb_num.performClick();
        View content = shownWindowWith(R.id.tv_pop_enter);
        content.findViewById(R.id.rb_pop_score_index).performClick();
        content.findViewById(R.id.tv_pop_enter).performClick();
        // The stubbed 0.85 appears as is; the later 0.8 is expected as "0.80", so the page shows
        // odds with two decimals.
        waitForText(() -> root, "0.85");

        // The odds stub is replaced while the page is showing; the page picks it up on a later
        // live-odds request of its own.
        server.put("/live/football/v1_1/live-odds", "{\"101\":{\"1\":{\"left\":0.8,\"middle\":0.5,\"right\":1.0}," + total + "}}");
        waitForText(() -> root, "0.80");
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** The window shown last (the popup's) that holds the view of this id. */
    private static View shownWindowWith(int id) {
        // mViews is a hidden field of WindowManagerGlobal, read through reflection; it holds the
        // root view of each added window in the order added.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // Scanning from the end makes the most recently added window that holds the id win.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).findViewById(id) != null) return windows.get(i);
        }
        // No window holds the id, so the test fails here instead of on a null view later.
        throw new AssertionError("no window shows the view");
    }
}
