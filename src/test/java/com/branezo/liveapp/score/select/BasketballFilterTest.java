/*
 * Checks that unticking a basketball league in the filter and confirming drops it both from what
 * BBCompetitionSelectDao saves and from the match list. The test registers answers for the match
 * and filter paths, opens the 赛事 tab, switches to 篮球 and waits until both matches are listed. It
 * then taps the filter icon, follows the started activity, unticks CBA in the A-Z list and
 * confirms. Back on the centre, the list reloads with only the NBA match, and the fragment is
 * removed.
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
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.basketball.select.main.BBSelectMainActivity;
import com.branezo.liveapp.score.select.dao.BBCompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.BBCompSelect;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The basketball filter (from the match centre): a league unticked and confirmed is left out of what is saved, and its matches leave the list shown. */
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballFilterTest extends AppTest {

    @Test
    public void untickedLeagueLeavesTheList() {
        // Two matches in different leagues, league 1 (NBA) with Lakers and league 5 (CBA) with
        // Beijing Ducks, so each team name shows whether its league passed the filter.
        server.put("/live/basketball/match", "{\"result\":["
                + "{\"id\":202,\"matchId\":202,\"leagueId\":1,\"leagueHot\":1,\"leagueName\":\"NBA\",\"homeName\":\"Lakers\",\"awayName\":\"Celtics\","
                + "\"homeScore\":25,\"awayScore\":20,\"homeOneScore\":25,\"awayOneScore\":20,\"state\":2,\"progressTime\":300,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 09:30:00\"},"
                + "{\"id\":303,\"matchId\":303,\"leagueId\":5,\"leagueHot\":1,\"leagueName\":\"CBA\",\"homeName\":\"Beijing Ducks\",\"awayName\":\"Shanghai Sharks\","
                + "\"homeScore\":30,\"awayScore\":28,\"homeOneScore\":30,\"awayOneScore\":28,\"state\":2,\"progressTime\":200,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 19:30:00\"}]}");
        // The league list the filter screen shows, with one match counted for each league.
        server.put("/live/basketball/filter", "[{\"countList\":[{\"leagueId\":1,\"leagueHot\":1,\"leagueName\":\"NBA\",\"count\":1},"
                + "{\"leagueId\":5,\"leagueHot\":1,\"leagueName\":\"CBA\",\"count\":1}]}]");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        ScoreScreens.tap(centre.getView(), "篮球");
        // The basketball tab's own pages (the match centre's NBA page lists basketball too).
        View list = centre.mBasketballFragment.getView();
        // Seeing both teams first shows the list loaded before filtering, so Beijing Ducks' later
        // absence comes from the filter.
        waitFor(() -> Screen.texts(list).contains("Lakers") && Screen.texts(list).contains("Beijing Ducks"));

        centre.getView().findViewById(R.id.img_fb_screen).performClick();
        Activity filter = ScoreScreens.follow(centre.getActivity());
        // follow returns the activity the centre started from the filter icon, and it must be the
        // basketball filter screen.
        assertTrue(filter instanceof BBSelectMainActivity);
        // The 全部 page's A-Z list of leagues (the tabs above are named after leagues too).
        View page = filter.findViewById(R.id.indexableLayout);
        waitForText(() -> page, "CBA");
        ScoreScreens.tap(page, "CBA");
        filter.findViewById(R.id.btn_confirm).performClick();
        assertTrue(filter.isFinishing());
        List<BBCompSelect> kept = BBCompetitionSelectDao.findAll();
        assertEquals(1, kept.size());
        // Only league 1 is saved: the confirm keeps the still ticked NBA and leaves out CBA.
        assertEquals(1, kept.get(0).getLeagueId());

        // Back on the list, which loads again when shown.
        ScoreScreens.backTo(centre.getActivity());
        waitFor(() -> Screen.texts(list).contains("Lakers") && !Screen.texts(list).contains("Beijing Ducks"));
        // commitNow removes the centre synchronously, so its pages are torn down before the test
        // ends.
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
