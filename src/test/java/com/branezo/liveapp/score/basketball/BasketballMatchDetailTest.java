package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** A basketball match tapped in the match centre opens its detail: header with teams and score, the tabs. */
// A tall phone: the generated layouts share height among weighted siblings, nested tab pages get little of it.
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballMatchDetailTest extends AppTest {

    @Test
    public void tappedMatchShowsHeaderAndTabs() {
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueName\":\"NBA\",\"leagueHot\":1,"
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,\"state\":2,\"progressTime\":300,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\","
                + "\"status\":2,\"timeLeft\":300},\"home\":{\"shortNameZh\":\"Lakers\",\"score\":25,\"half\":25},"
                + "\"away\":{\"shortNameZh\":\"Celtics\",\"score\":20,\"half\":20}}");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View list = centre.getView();
        ScoreScreens.tap(list, "篮球");
        waitFor(() -> Screen.texts(list).contains("Lakers"));
        ScoreScreens.row(list, "Lakers").performClick();
        Activity detail = ScoreScreens.follow(centre.getActivity());
        waitFor(() -> Screen.texts(detail.getWindow().getDecorView()).contains("Celtics"));
        List<String> shown = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lakers") && shown.contains("25-20") && shown.contains("(25-20)"));
        assertTrue(shown.toString(), shown.contains("赛况") && shown.contains("分析"));
        // The 赛况 score table's header reads as words, the teams' rows under it.
        waitForText(detail.getWindow()::getDecorView, "Lakers[主]");
        shown = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.indexOf("球队") < shown.indexOf("总分") && shown.indexOf("总分") < shown.indexOf("Lakers[主]"));
    }

    /** A web-type live source picked from the sources list plays in the page's web view. */
    @Test
    public void webSourcePlaysInPage() {
        ScoreScreens.answerBasketballMatch(server);
        server.put("/live/tv/match-list", "[{\"tvName\":\"Web TV\",\"tvUrl\":\"http://127.0.0.1/tv\",\"type\":2,\"roomId\":0}]");
        BasketballMatchDetailActivity detail = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null).get();
        detail.btnVideo.performClick();
        waitFor(() -> detail.bottomPopup != null && detail.bottomPopup.isShowing());
        detail.bottomPopup.onVideoSelectClickListener.onItemSelect(1);
        assertTrue(detail.videoRoot.getVisibility() == View.VISIBLE);
    }
}
