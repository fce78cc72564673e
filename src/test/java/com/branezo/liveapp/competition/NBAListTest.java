/*
 * Robolectric tests of the match centre's NBA tab. Each test stubs the basketball match list,
 * shows the centre fragment through Host, taps the "NBA" tab and waits for the rows before
 * checking texts, requests or the follow star. The first test then sends a basketball socket
 * broadcast and expects the row's score to follow it. The second follows a match from its detail
 * screen while signed out, signs in, unstars it on the list, and shows a fresh centre to check
 * that the star stays off. Each test ends by removing its centre with commitNow, so the fragment
 * is torn down before the test returns.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.competition.fragment.NBAListFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The match centre's "NBA" tab (shown by the default server menu): the NBA matches the server lists. */
@Config(qualifiers = "w411dp-h2400dp")
public class NBAListTest extends AppTest {

    @Test
    public void nbaTabListsTheNbaMatches() {
        // One match with id 202, "Lakers" at home and "Celtics" away, whose homeOneScore and
        // awayOneScore equal the running 25 and 20; the socket push below addresses this same id.
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueName\":\"NBA\",\"leagueHot\":1,"
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,\"homeOneScore\":25,"
                + "\"awayOneScore\":20,\"state\":2,\"progressTime\":300,\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,"
                + "\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "NBA");
        // The NBA page is a child fragment of the centre, so it is found by type among the child
        // fragments; if several matched, the loop keeps the last.
        NBAListFragment nba = null;
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (f instanceof NBAListFragment) nba = (NBAListFragment) f;
        }
        View page = nba.getView();
        // The list arrives from the stub server after the tab is shown, so the test waits for the
        // home name; the supplier lets the wait read the page again on each try.
        waitForText(() -> page, "Lakers");
        assertTrue(Screen.texts(page).contains("Celtics"));
        // The tab's list request must carry matchType=5 in its query, which ties this page to that
        // filter and not only to the row's text.
        assertTrue(server.requests("/live/basketball/match").stream().anyMatch(r -> r.query.contains("matchType=5")));
        // The first overtime push (no overtime score stored yet) still brings the new total.
        nba.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG_BB").putExtra("message",
                "{\"data\":\"{\\\"id\\\":202,\\\"type\\\":1,\\\"event\\\":0,\\\"otScore\\\":6,\\\"score\\\":88}\"}"));
        // "88" can only come from the push, since the stubbed totals were 25 and 20, so seeing it
        // proves the pushed total was applied.
        waitForText(() -> page, "88");
        // commitNow removes the centre synchronously, so nothing of it is left once the test
        // returns.
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** A match followed while signed out, then unstarred on the list once signed in, stays unstarred when the list is shown again. */
    @Test
    public void matchFollowedSignedOutStaysUnstarred() {
        // ScoreScreens stubs the basketball detail answers for match 202, which the detail
        // activity opened next loads on its "赛况" page.
        ScoreScreens.answerBasketballMatch(server);
        ActivityController<BasketballMatchDetailActivity> detail = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        waitForText(detail.get().getWindow()::getDecorView, "Celtics");
        // The follow button sits in the "more" popup, so the popup is opened and its button is
        // reached through the latest popup window the shadow application recorded.
        detail.get().showMorePopup();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_add_attention).performClick();
        // The detail is paused, stopped and destroyed before signing in, so only the follow made
        // while signed out carries over.
        detail.pause().stop().destroy();
        SignIn.signIn(server);
        // The same match 202 as in the first test, this time without homeOneScore and
        // awayOneScore.
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueName\":\"NBA\",\"leagueHot\":1,"
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,\"state\":2,\"progressTime\":300,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "NBA");
        waitForText(centre::getView, "Lakers");
        ImageView star = ScoreScreens.row(centre.getView(), "Lakers").findViewById(R.id.collect);
        star.performClick();
        // The tap's result shows asynchronously, so the test waits until the star's drawable was
        // created from icon_fb_collect_nor, as the Robolectric shadow records it.
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_fb_collect_nor);
        // Exactly one cancel request must reach the server, on the football cancel-collect path
        // even though the match is a basketball one.
        assertEquals(1, server.requests("/live/football/cancel-collect").size());
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
        // A second centre is shown only after the first is removed, so the star state seen here
        // comes from what was kept, not from the first centre's views.
        CompetitionFragment again = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(again.getView(), "NBA");
        waitForText(again::getView, "Lakers");
        ImageView shown = ScoreScreens.row(again.getView(), "Lakers").findViewById(R.id.collect);
        assertEquals(R.mipmap.icon_fb_collect_nor, shadowOf(shown.getDrawable()).getCreatedFromResId());
        again.getParentFragmentManager().beginTransaction().remove(again).commitNow();
    }
}
