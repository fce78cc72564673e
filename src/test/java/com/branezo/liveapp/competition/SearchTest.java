/*
 * Tests of the search reached from the centre's football tab. Each test stubs the football live
 * list and the hot-search words, shows the centre, taps the search icon and follows the started
 * SearchActivity. The first taps the hot word "切尔西", expects only the match holding that team with
 * its league name, then clears the box and finds the word in the start page's history. The second
 * answers the live list with a server error and expects the no-match text instead of a page left
 * loading.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The match centre's search on the football tab: hot searches, a search's matching matches, the history kept. */
@Config(qualifiers = "w411dp-h2400dp")
public class SearchTest extends AppTest {

    /**
     * Two matches in two leagues, so a search for one team must keep one match and drop the other;
     * the league map keyed by li holds the short and full league names and colours.
     */
    static final String FB_LIVE = "{\"matchs\":["
            + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"hs\":2,\"as\":1,\"s\":4,\"mt\":\"2024-05-01 20:00:00\"},"
            + "{\"id\":102,\"h\":\"皇马\",\"a\":\"巴萨\",\"l\":\"西甲\",\"li\":8,\"hs\":0,\"as\":0,\"s\":1,\"mt\":\"2024-05-01 22:00:00\"}],"
            + "\"league\":{\"7\":{\"n\":\"英超\",\"leagueFullName\":\"英格兰超级联赛\",\"ih\":1,\"color\":\"#3366CC\"},"
            + "\"8\":{\"n\":\"西甲\",\"leagueFullName\":\"西班牙甲级联赛\",\"ih\":1,\"color\":\"#CC3333\"}},\"odds\":{}}";

    @Test
    public void hotSearchFindsTheMatchesAndIsKeptInTheHistory() {
        server.put("/live/football/v1_1/live", FB_LIVE);
        // One hot word whose searchStr equals its word; it is what the start page shows and the
        // test taps.
        server.put("/live/search/str", "[{\"word\":\"切尔西\",\"searchStr\":\"切尔西\",\"fontColor\":\"#FF0000\"}]");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        centre.getView().findViewById(R.id.img_fb_search).performClick();
        SearchActivity search = (SearchActivity) ScoreScreens.follow(centre.requireActivity());
        // The search screen opened from the football tab carries source_type 1.
        assertEquals(1, search.source_type);
        View root = search.getWindow().getDecorView();

        waitForText(() -> root, "切尔西");
        ScoreScreens.tap(root, "切尔西");
        waitForText(() -> root, "阿森纳");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("英超"));
        // "皇马" belongs to match 102, which lacks the searched team, so its absence shows the
        // results were filtered.
        assertFalse(shown.toString(), shown.contains("皇马"));

        // Clearing the box goes back to the start page, which now shows the search in its history.
        search.ivClear.performClick();
        // The history is checked only once searchFragment is resumed and has a view again, since
        // clearing the box brings that page back.
        waitFor(() -> search.searchFragment.isResumed() && search.searchFragment.getView() != null);
        waitForText(() -> search.searchFragment.flowLayout, "切尔西");
        assertTrue(Screen.texts(root).contains("切尔西"));
    }

    @Test
    public void aFailedSearchLeavesTheLoadingState() {
        // The live list answers with an error envelope, code 500 and null data, so the search has
        // no matches to filter.
        server.putBody("/live/football/v1_1/live", "{\"code\":500,\"msg\":\"服务繁忙\",\"message\":\"服务繁忙\",\"ok\":false,\"data\":null}");
        server.put("/live/search/str", "[{\"word\":\"切尔西\",\"searchStr\":\"切尔西\",\"fontColor\":\"#FF0000\"}]");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        centre.getView().findViewById(R.id.img_fb_search).performClick();
        SearchActivity search = (SearchActivity) ScoreScreens.follow(centre.requireActivity());
        View root = search.getWindow().getDecorView();
        waitForText(() -> root, "切尔西");
        ScoreScreens.tap(root, "切尔西");
        // The no-match text can only appear once the failed search has finished.
        waitForText(() -> root, "没有相关比赛哦~");
    }
}
