/*
 * Tests of the basketball match detail for match 202. Each test starts the detail on 赛况 through
 * ScoreScreens.detail and taps a tab by its label. The first test reads the 分析 tab's rank,
 * head-to-head, recent results and fixtures, and checks the query of the analysis requests. The
 * other two read the 情报 tab: home news first, away news after Celtics is picked, and no doubled
 * entries after fast flips between the teams. Each test ends by pausing, stopping and destroying
 * the activity.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBScoreInfoMainFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The basketball detail's 分析 tab (league rank of both teams, head-to-head, each team's recent results, fixtures) and
 * its 情报 tab (good, bad and neutral news of the home team, and of the away team when picked).
 */
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballAnalysisTest extends AppTest {

    @Test
    public void analysisShowsRankHeadToHeadRecentAndFixtures() {
        ScoreScreens.answerBasketballMatch(server);
        // Expected renderings: home seasonRank 3 shows as 排名3, won 30 and lost 12 as 30-12,
        // streaks 4 as 4连胜; the away streaks -2 shows as 2连败.
        server.put("/live/basket/match/app-rank/202", "{\"homeRank\":{\"teamName\":\"Lakers\",\"seasonRank\":\"3\",\"won\":\"30\","
                + "\"lost\":\"12\",\"wonRate\":\"71.4\",\"pointsAvg\":\"115.2\",\"againstAvg\":\"108.1\",\"streaks\":4},"
                + "\"awayRank\":{\"teamName\":\"Celtics\",\"seasonRank\":\"1\",\"won\":\"35\",\"lost\":\"7\",\"streaks\":-2}}");
        // One totals object serves both teams; count 6 appears as 近6场 and win 4 as 4胜.
        String total = "{\"win\":4,\"lose\":2,\"count\":6,\"avgScore\":\"112\",\"avgLoss\":\"105\",\"winRate\":\"66\",\"asiaWinRate\":\"50\",\"bigRate\":\"40\"}";
        // Head-to-head 110-105, home recent 120-99, away recent 98-101, and one home fixture
        // against Bulls that has no scores; the away fixtures list is empty.
        server.put("/live/basket/match/analysis", "{\"homeTeamId\":1,\"awayTeamId\":2,\"homeTeamName\":\"Lakers\",\"awayTeamName\":\"Celtics\","
                + "\"homeTotal\":" + total + ",\"awayTotal\":" + total + ","
                + "\"vs\":[{\"matchTime\":\"2024-01-10\",\"eventName\":\"NBA\",\"homeTeamId\":1,\"awayTeamId\":2,\"homeTeamName\":\"Lakers\","
                + "\"awayTeamName\":\"Celtics\",\"homeScore\":\"110\",\"awayScore\":\"105\",\"homeHalfScore\":\"50\",\"awayHalfScore\":\"55\",\"homeFlag\":3,\"awayFlag\":0}],"
                + "\"homeList\":[{\"matchTime\":\"2024-04-20\",\"eventName\":\"NBA\",\"homeTeamId\":1,\"awayTeamId\":3,\"homeTeamName\":\"Lakers\","
                + "\"awayTeamName\":\"Warriors\",\"homeScore\":\"120\",\"awayScore\":\"99\",\"homeHalfScore\":\"60\",\"awayHalfScore\":\"45\",\"homeFlag\":3,\"awayFlag\":0}],"
                + "\"awayList\":[{\"matchTime\":\"2024-04-21\",\"eventName\":\"NBA\",\"homeTeamId\":4,\"awayTeamId\":2,\"homeTeamName\":\"Heat\","
                + "\"awayTeamName\":\"Celtics\",\"homeScore\":\"98\",\"awayScore\":\"101\",\"homeHalfScore\":\"48\",\"awayHalfScore\":\"50\",\"homeFlag\":0,\"awayFlag\":3}],"
                + "\"homeFuture\":[{\"matchTime\":\"2024-05-03 10:00\",\"eventName\":\"NBA\",\"homeTeamId\":5,\"awayTeamId\":1,"
                + "\"homeTeamName\":\"Bulls\",\"awayTeamName\":\"Lakers\",\"day\":\"2\"}],\"awayFuture\":[]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "赛况");
        ScoreScreens.tap(root, "分析");
        // 110-105 and 98-101 come from different lists, so waiting for both covers the
        // head-to-head and the away recent block.
        waitForText(() -> root, "110-105");
        waitForText(() -> root, "98-101");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("同主客") && shown.contains("近6场") && shown.contains("胜率"));
        // The Bulls fixture has no scores, and no shown text may read nullnull.
        assertTrue(shown.toString(), shown.contains("排名3") && shown.contains("30-12") && shown.contains("4连胜")
                && shown.contains("2连败") && shown.contains("120-99") && shown.contains("4胜") && shown.contains("Bulls")
                && !shown.contains("nullnull"));
        String sent = server.requests("/live/basket/match/analysis").toString();
        // The analysis path is asked with type 1, 2 and 3 in the query, each for matchId 202.
        assertTrue(sent, sent.contains("type=1") && sent.contains("type=2") && sent.contains("type=3") && sent.contains("matchId=202"));
        c.pause().stop().destroy();
    }

    @Test
    public void infoShowsEachTeamsNews() {
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\","
                + "\"status\":1,\"hasInfo\":1},\"home\":{\"shortNameZh\":\"Lakers\",\"nameZh\":\"Lakers\"},"
                + "\"away\":{\"shortNameZh\":\"Celtics\",\"nameZh\":\"Celtics\"}}");
        // awayBad is an empty list, and neutral holds one item.
        server.put("/live/basket/match/intel/202", "{\"homeGood\":[{\"description\":\"Lakers won five at home\"}],"
                + "\"homeBad\":[{\"description\":\"Davis is doubtful\"}],\"awayGood\":[{\"description\":\"Celtics rested two days\"}],"
                + "\"awayBad\":[],\"neutral\":[{\"description\":\"Teams split the season series\"}]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "情报");
        ScoreScreens.tap(root, "情报");
        waitForText(() -> root, "Lakers won five at home");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("Davis is doubtful") && shown.contains("Teams split the season series"));
        // The home team's news shows first; the away news stays hidden until Celtics is picked.
        assertFalse(shown.contains("Celtics rested two days"));
        // The detail header also shows Celtics, so the tap is scoped to the 情报 page's view, found
        // through nested fragment managers.
        View info = ScoreScreens.page(c.get().getSupportFragmentManager(), BBScoreInfoMainFragment.class);
        ScoreScreens.tap(info, "Celtics");
        waitForText(() -> root, "Celtics rested two days");
        c.pause().stop().destroy();
    }

    @Test
    public void infoFlippedBetweenTeamsShowsEachNewsOnce() throws Exception {
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\","
                + "\"status\":1,\"hasInfo\":1},\"home\":{\"shortNameZh\":\"Lakers\",\"nameZh\":\"Lakers\"},"
                + "\"away\":{\"shortNameZh\":\"Celtics\",\"nameZh\":\"Celtics\"}}");
        // Only one good item per team, so a doubled entry would be easy to count.
        server.put("/live/basket/match/intel/202", "{\"homeGood\":[{\"description\":\"Lakers won five at home\"}],"
                + "\"awayGood\":[{\"description\":\"Celtics rested two days\"}]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "情报");
        ScoreScreens.tap(root, "情报");
        waitForText(() -> root, "Lakers won five at home");
        View info = ScoreScreens.page(c.get().getSupportFragmentManager(), BBScoreInfoMainFragment.class);
        // The user flips between the teams before the answers come back.
        ScoreScreens.tap(info, "Celtics");
        ScoreScreens.tap(info, "Lakers");
        ScoreScreens.tap(info, "Celtics");
        ScoreScreens.tap(info, "Lakers");
        // Waits until the intel path has been asked at least five times: the first load plus one
        // per flip.
        waitFor(() -> server.requests("/live/basket/match/intel/202").size() >= 5);
        // Gives answers still in flight time to land before the count is taken.
        Thread.sleep(300);
        waitForText(() -> root, "Lakers won five at home");
        // Late answers must not stack: the home item appears exactly once.
        assertEquals(Screen.texts(root).toString(), 1, java.util.Collections.frequency(Screen.texts(root), "Lakers won five at home"));
        c.pause().stop().destroy();
    }
}
