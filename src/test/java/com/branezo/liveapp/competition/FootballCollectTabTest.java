package com.branezo.liveapp.competition;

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

/** The football tab's last sub-tab "收藏": the signed-in user's followed matches from the server. */
@Config(qualifiers = "w411dp-h2400dp")
public class FootballCollectTabTest extends AppTest {

    @Test
    public void signedInTheTabListsTheFollowedMatches() {
        SignIn.signIn(server);
        server.put("/live/football/v1_1/match", "{\"result\":[{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\","
                + "\"li\":7,\"hs\":2,\"as\":1,\"s\":4,\"mt\":\"2024-05-01 20:00:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        waitFor(() -> ScoreScreens.find(root, "收藏") != null);
        ScoreScreens.tap(root, "收藏");
        waitForText(() -> root, "阿森纳");
        assertTrue(Screen.texts(root).contains("切尔西"));
        assertTrue(server.requests("/live/football/v1_1/match").toString(), server.requests("/live/football/v1_1/match").stream()
                .anyMatch(r -> r.query.contains("type=2")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    @Test
    public void signedOutTheTabAsksToLogIn() {
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        waitFor(() -> ScoreScreens.find(root, "收藏") != null);
        ScoreScreens.tap(root, "收藏");
        waitForText(() -> root, "登录后才可以查看您关注的内容哦");
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
