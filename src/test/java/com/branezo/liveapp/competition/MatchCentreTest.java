package com.branezo.liveapp.competition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The "score" bottom tab: the match centre with its football and basketball lists. */
// A tall phone: the generated layouts share height among weighted siblings, nested tab pages get little of it.
@Config(qualifiers = "w411dp-h2400dp")
public class MatchCentreTest extends AppTest {

    static final String FB_LIVE = "{\"matchs\":[{\"id\":101,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"l\":\"Premier League\","
            + "\"li\":7,\"hs\":2,\"as\":1,\"s\":4,\"mt\":\"2024-05-01 20:00:00\"}],"
            + "\"league\":{\"7\":{\"n\":\"Premier League\",\"ih\":1,\"color\":\"#3366CC\"}},\"odds\":{}}";

    @Test
    public void footballTabListsTheMatchesOfTheServer() {
        server.put("/live/football/v1_1/live", FB_LIVE);
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        waitFor(() -> Screen.texts(root).contains("Arsenal"));
        assertTrue(Screen.texts(root).contains("Chelsea"));
        assertTrue(Screen.texts(root).contains("2-1"));
        // A match not followed shows its star; its time bar, event lanes and logos wait in the hidden follow block.
        View row = ScoreScreens.row(root, "Arsenal");
        assertTrue(row.findViewById(R.id.collect).isShown() && row.findViewById(R.id.collect).getHeight() > 0);
        assertFalse(row.findViewById(R.id.ll_collect_layout).isShown() || row.findViewById(R.id.iv_home_logo).isShown());
        int[] home = new int[2], score = new int[2], away = new int[2];
        row.findViewById(R.id.team_left).getLocationOnScreen(home);
        row.findViewById(R.id.score).getLocationOnScreen(score);
        row.findViewById(R.id.team_right).getLocationOnScreen(away);
        assertTrue(home[0] < score[0] && score[0] < away[0] && Math.abs(home[1] - away[1]) < 10);
        // The collect tab's back button and the list's floating filter panel wait to be asked for.
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("查看关注"));
        assertFalse(root.findViewById(R.id.fb_tab_time_layout).isShown());
        // No empty band between the page tabs (完整 …) and the list's first row.
        View tab = ScoreScreens.find(root, "完整");
        int[] tabAt = new int[2];
        tab.getLocationOnScreen(tabAt);
        row.getLocationOnScreen(home);
        assertTrue(home[1] - (tabAt[1] + tab.getHeight()) < 30);
    }

    @Test
    public void basketballTabListsTheBasketballMatches() {
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueName\":\"NBA\",\"leagueHot\":1,"
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,\"homeOneScore\":25,"
                + "\"awayOneScore\":20,\"state\":2,\"progressTime\":300,\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,"
                + "\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View root = centre.getView();
        ScoreScreens.tap(root, "篮球");
        waitFor(() -> Screen.texts(root).contains("Lakers"));
        assertTrue(Screen.texts(root).contains("Celtics"));
    }

    @Test
    public void followingAMatchReachesTheServer() {
        SignIn.signIn(server);
        server.put("/live/football/v1_1/live", FB_LIVE);
        // Signed in, the main screen binds the IM service, which Robolectric does not run: the tab is shown on its own.
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        waitFor(() -> Screen.texts(root).contains("Arsenal"));
        ScoreScreens.row(root, "Arsenal").findViewById(R.id.collect).performClick();
        waitFor(() -> !server.requests("/live/football/collect").isEmpty());
        String sent = server.requests("/live/football/collect").get(0).body;
        assertTrue(sent, sent.contains("matchId=101") && sent.contains("userId=" + SignIn.USER_ID));
        // Leaving the tab stops its refresh timers before the stand-in goes down.
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
