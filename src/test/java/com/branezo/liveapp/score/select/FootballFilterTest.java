/*
 * Checks the football filter reached from the 赛事 tab: unticking La Liga and confirming leaves only
 * league 7 in CompetitionSelectDao and removes the La Liga match from the live list. The list is
 * the centre fragment's own view, and the filter screen is searched through its whole decor view.
 * The test returns to the centre before checking the reloaded list.
 */
package com.branezo.liveapp.score.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.select.dao.CompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.CompSelect;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The football filter (赛事 > 全部): a league unticked and confirmed is left out of what is saved, and its matches leave the live list. */
@Config(qualifiers = "w411dp-h2400dp")
public class FootballFilterTest extends AppTest {

    @Test
    public void untickedLeagueLeavesTheList() {
        // Matches use short keys; li points each match at an entry of league keyed by the same id
        // as a string, 7 for Premier League and 9 for La Liga, with one match each.
        server.put("/live/football/v1_1/live", "{\"matchs\":["
                + "{\"id\":101,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"li\":7,\"hs\":2,\"as\":1,\"s\":4,\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":102,\"h\":\"Barcelona\",\"a\":\"Girona\",\"li\":9,\"hs\":0,\"as\":0,\"s\":4,\"mt\":\"2024-05-01 21:00:00\"}],"
                + "\"league\":{\"7\":{\"n\":\"Premier League\",\"ih\":1},\"9\":{\"n\":\"La Liga\",\"ih\":1}},\"odds\":{}}");
        // Counts for the filter screen, one entry for each league id in the live answer.
        server.put("/live/football/v1_1/filter", "[{\"countList\":[{\"leagueId\":7,\"leagueName\":\"Premier League\",\"count\":1},"
                + "{\"leagueId\":9,\"leagueName\":\"La Liga\",\"count\":1}]}]");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View list = centre.getView();
        ScoreScreens.tap(list, "足球");
        // Both matches must be listed before filtering, so Barcelona's later absence is due to the
        // filter.
        waitFor(() -> Screen.texts(list).contains("Barcelona") && Screen.texts(list).contains("Arsenal"));

        list.findViewById(R.id.img_fb_screen).performClick();
        Activity filter = ScoreScreens.follow(centre.getActivity());
        assertTrue(filter instanceof FbFilterRaceActivity);
        View page = filter.getWindow().getDecorView();
        waitForText(() -> page, "La Liga");
        ScoreScreens.tap(page, "La Liga");
        filter.findViewById(R.id.btn_confirm).performClick();
        assertTrue(filter.isFinishing());
        List<CompSelect> kept = CompetitionSelectDao.findAll();
        assertEquals(1, kept.size());
        // La Liga (9) was unticked, so the one saved row is league 7.
        assertEquals(7, kept.get(0).getLeagueId());

        // Back on the list, which loads again when shown.
        ScoreScreens.backTo(centre.getActivity());
        // Arsenal is in league 7 and stays; Barcelona is in league 9 and leaves.
        waitFor(() -> Screen.texts(list).contains("Arsenal") && !Screen.texts(list).contains("Barcelona"));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
