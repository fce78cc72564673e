/*
 * Follows the path from the main tabs into a football detail. The 赛事 tab is opened with "score" as
 * the menu list, and the 足球 list is stubbed with one match. Tapping that match's row starts the
 * detail activity, which ScoreScreens.follow returns. The detail's header comes from the
 * navigation stub for the same id, 101, and a screenshot of the finished screen is stored as
 * football_match_detail.
 */
package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A football match tapped in the match centre opens its detail: header with teams and score, the tabs. */
// A tall phone: the generated layouts share height among weighted siblings, nested tab pages get little of it.
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootballMatchDetailTest extends AppTest {

    /**
     * One live match with id 101, the id that the navigation stub's path uses, and its li value 7
     * is the key of the single league entry.
     */
    static final String FB_LIVE = "{\"matchs\":[{\"id\":101,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"li\":7,\"hs\":2,\"as\":1,\"s\":4,"
            + "\"mt\":\"2024-05-01 20:00:00\"}],\"league\":{\"7\":{\"n\":\"Premier League\",\"ih\":1}},\"odds\":{}}";

    @Test
    public void tappedMatchShowsHeaderAndTabs() throws Exception {
        server.put("/live/football/v1_1/live", FB_LIVE);
        server.put("/live/fb/match/live/navigation/101", "{\"id\":101,\"matchId\":101,\"leagueId\":7,\"homeName\":\"Arsenal\","
                + "\"awayName\":\"Chelsea\",\"homeScore\":2,\"awayScore\":1,\"homeHalfScore\":1,\"awayHalfScore\":0,\"state\":4,"
                + "\"leagueName\":\"Premier League\",\"matchTime\":\"2024-05-01 20:00\",\"hasLineup\":1,\"hasInfo\":1}");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View list = centre.getView();
        ScoreScreens.tap(list, "足球");
        // The row exists only once the live response is bound, so this wait must come before the
        // click.
        waitFor(() -> Screen.texts(list).contains("Arsenal"));
        ScoreScreens.row(list, "Arsenal").performClick();
        Activity detail = ScoreScreens.follow(centre.getActivity());
        // "半场1-0" is built from homeHalfScore 1 and awayHalfScore 0, values that only the
        // navigation stub holds, so this wait gates every later read on the header being bound.
        waitFor(() -> Screen.texts(detail.getWindow().getDecorView()).contains("半场1-0"));
        List<String> shown = Screen.texts(detail.getWindow().getDecorView());
        // "2-1" comes from homeScore 2 and awayScore 1.
        assertTrue(shown.toString(), shown.contains("Arsenal") && shown.contains("Chelsea") && shown.contains("2-1"));
        assertTrue(shown.toString(), shown.contains("Premier League") && shown.contains("赛况") && shown.contains("阵容") && shown.contains("分析"));
        // The list row already carries the teams and the score, so this request check, together
        // with 半场1-0, ties the header to the detail's navigation request.
        assertTrue(!server.requests("/live/fb/match/live/navigation/101").isEmpty());
        // The title the code binds the league list to holds the league name.
        assertTrue(Screen.texts(detail.findViewById(R.id.ll_normal_title)).contains("Premier League"));
        Screen.shot(detail.getWindow().getDecorView(), "football_match_detail");
    }
}
