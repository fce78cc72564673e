/*
 * Checks that the basketball tab's last sub-tab, 收藏, lists the signed-in user's followed matches.
 * The test signs in, sets the server's answer with one Lakers–Celtics match, and shows
 * CompetitionFragment through Host. It then switches to 篮球 and taps 收藏. After a request whose
 * query holds type=2, the last page of mBasketballFragment.mFragments must show both teams, and
 * the centre is removed at the end.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The basketball tab's last sub-tab "收藏": the signed-in user's followed basketball matches from the server. */
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballCollectTabTest extends AppTest {

    @Test
    public void signedInTheTabListsTheFollowedMatches() {
        SignIn.signIn(server);
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueId\":1,\"leagueName\":\"NBA\","
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,\"homeOneScore\":25,\"awayOneScore\":20,"
                + "\"state\":2,\"progressTime\":300,\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "篮球");
        View root = centre.mBasketballFragment.getView();
        waitFor(() -> ScoreScreens.find(root, "收藏") != null);
        ScoreScreens.tap(root, "收藏");
        // Waits for a request to the path whose query holds type=2, not just any request to it.
        waitFor(() -> server.requests("/live/basketball/match").stream().anyMatch(r -> r.query.contains("type=2")));
        // The last entry of mFragments is the page the 收藏 sub-tab shows.
        View page = centre.mBasketballFragment.mFragments.get(centre.mBasketballFragment.mFragments.size() - 1).getView();
        waitForText(() -> page, "Lakers");
        assertTrue(Screen.texts(page).contains("Celtics"));
        // commitNow removes the centre at once, so its pages are gone before the test returns.
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
