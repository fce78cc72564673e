/*
 * Checks the basketball detail's statistics against canned answers, reaching the detail in two
 * ways. One is from the competition centre's 篮球 list; the other is openTechnicalSide, which opens
 * match 202 and walks to 分析 and then 技术面. Each test puts its answers on the test server before the
 * screen asks for them. It then waits for text before asserting, because the answers arrive
 * asynchronously. The first test also drives the score socket, and sends a frame only once a
 * socket with token=basketball is open.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The basketball detail's statistics: on 赛况 the quarter scores, the teams' shooting card, 技术统计 and the pushed score
 * events; on 分析 / 技术面 the teams' technical statistics and the section scores / point differences.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballStatsTest extends AppTest {

    @Test
    public void situationShowsQuarterScoresStatsAndPushedPoints() {
        // The list answer has the Lakers leading 31-20, from quarters of 27+4 and 18+2. The detail
        // answer repeats these numbers, so the quarter table can be checked cell by cell.
        server.put("/live/basketball/match", "{\"result\":[{\"id\":202,\"matchId\":202,\"leagueName\":\"NBA\",\"leagueHot\":1,"
                + "\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":31,\"awayScore\":20,\"homeOneScore\":27,\"homeTwoScore\":4,"
                + "\"awayOneScore\":18,\"awayTwoScore\":2,\"state\":4,\"progressTime\":300,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"2024-05-01 09:30:00\"}]}");
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\","
                + "\"status\":4,\"timeLeft\":300},\"home\":{\"shortNameZh\":\"Lakers\",\"first\":27,\"second\":4,\"score\":31,\"half\":31},"
                + "\"away\":{\"shortNameZh\":\"Celtics\",\"first\":18,\"second\":2,\"score\":20,\"half\":20}}");
        // The stats answer feeds three places. The trend block turns max 20 into the "+20" scale
        // label. The shooting card shows threeRate "43" as "43%". The totals compared under 技术统计
        // include rebounds 44/38 and assists 26/19.
        server.put("/live/basket/match/stats/202", "{\"trendRes\":{\"count\":4,\"per\":12,\"max\":20,\"first\":[2,5,-3]},\"home\":{\"threePoint\":3,\"twoPoint\":10,\"freeThrow\":2,\"totalFoul\":\"4\",\"remainPause\":\"2\"},"
                + "\"away\":{\"threePoint\":2,\"twoPoint\":6,\"freeThrow\":2,\"totalFoul\":\"6\",\"remainPause\":\"3\"},"
                + "\"homeTotal\":{\"threeRate\":\"43\",\"totalRate\":\"52\",\"throwRate\":80,\"rebounds\":44,\"assists\":26},"
                + "\"awayTotal\":{\"threeRate\":\"29\",\"totalRate\":\"41\",\"throwRate\":67,\"rebounds\":38,\"assists\":19}}");
        CompetitionFragment centre = MainTabs.open(server, "[\"score\"]", "赛事", CompetitionFragment.class);
        View list = centre.getView();
        ScoreScreens.tap(list, "篮球");
        waitFor(() -> Screen.texts(list).contains("Lakers"));
        ScoreScreens.row(list, "Lakers").performClick();
        Activity detail = ScoreScreens.follow(centre.getActivity());
        View root = detail.getWindow().getDecorView();
        waitForText(() -> root, "Lakers[主]");
        ScoreScreens.tap(root, "赛况");
        waitForText(() -> root, "43%");
        List<String> shown = Screen.texts(root);
        // The home row of the quarter table also carries the away cells, so one row lookup sees
        // 27, 4 and 31 for home and 18, 2 and 20 for away.
        assertTrue(shown.toString(), Screen.texts(ScoreScreens.row(root, "Lakers[主]")).containsAll(List.of("27", "4", "31", "18", "2", "20"))
                && shown.contains("29%") && shown.contains("52%")
                && shown.contains("9") && shown.contains("12"));
        // The trend block: the ±max scale left of the chart, the quarter marks under it.
        android.graphics.Rect chart = new android.graphics.Rect(), max = new android.graphics.Rect(), third = new android.graphics.Rect();
        // Global rects let positions be compared across different parents. The scale label must
        // end at or left of the chart's left edge and start no higher than its top. The 第三节 mark
        // must start at or below the chart's bottom.
        root.findViewById(R.id.trend_line_chart_home).getGlobalVisibleRect(chart);
        ScoreScreens.find(root, "+20").getGlobalVisibleRect(max);
        ScoreScreens.find(root, "第三节").getGlobalVisibleRect(third);
        assertTrue(chart.height() > 0 && max.right <= chart.left && max.top >= chart.top && third.top >= chart.bottom);
        // The text live and 技术统计 switches sit side by side.
        View live = ScoreScreens.find(root, "文字直播"), stats = ScoreScreens.find(root, "技术统计");
        assertTrue(live.getTop() == stats.getTop() && live.getRight() <= stats.getLeft());

        // 技术统计 beside the text live compares the teams' totals.
        ScoreScreens.find(root, "技术统计").performClick();
        // The switch moves vp_ball_type to page 1, and the totals are read only after the pager
        // reports that index.
        waitFor(() -> ((ViewPager) root.findViewById(R.id.vp_ball_type)).getCurrentItem() == 1);
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).containsAll(List.of("44", "38", "26", "19")));

        // The score push of the match reaches the quarter table: the home side scores in the second quarter.
        waitFor(() -> server.openSockets("token=basketball") > 0);
        // The frame's data field is itself a JSON string, hence the double escaping. It gives
        // match 202's home side a second quarter of 7 and a total of 34, and leaves the away score
        // at 20.
        server.sendTo("token=basketball", "{\"data\":\"{\\\"id\\\":202,\\\"type\\\":1,\\\"event\\\":0,\\\"state\\\":4,"
                + "\\\"oneScore\\\":27,\\\"twoScore\\\":7,\\\"score\\\":34}\"}");
        // Once "34-20" shows, the frame has been applied. The home cells should then read 27, 7
        // and 34, and the away cells stay at 18, 2 and 20.
        waitForText(() -> root, "34-20");
        List<String> table = Screen.texts(ScoreScreens.row(root, "Lakers[主]"));
        assertTrue(table.toString(), table.containsAll(List.of("27", "7", "34", "18", "2", "20")));
        detail.finish();
    }

    @Test
    public void technicalSideComparesTheTeams() {
        ScoreScreens.answerBasketballMatch(server);
        // Averaged team figures, shown as given with one decimal, for example points of 115.2 for
        // home and 120.1 for away.
        server.put("/live/basket/match/app-stats/202", "{\"home\":{\"teamName\":\"Lakers\",\"points\":115.2,\"rebounds\":44.5,\"assists\":27.1,"
                + "\"steals\":7.4,\"blocks\":5.6,\"turnovers\":13.8,\"totalRate\":49.3,\"threeRate\":37.2,\"throwRate\":78.5},"
                + "\"away\":{\"teamName\":\"Celtics\",\"points\":120.1,\"rebounds\":46.2,\"assists\":26.3,"
                + "\"steals\":6.9,\"blocks\":6.1,\"turnovers\":11.9,\"totalRate\":48.1,\"threeRate\":38.8,\"throwRate\":81.4}}");
        ActivityController<BasketballMatchDetailActivity> c = openTechnicalSide();
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "115.2");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("44.5") && shown.contains("78.5") && shown.contains("120.1") && shown.contains("38.8"));
        // Each statistic reads home value | its name | away value on one line.
        assertTrue(ScoreScreens.inLine(ScoreScreens.find(root, "115.2"), ScoreScreens.find(root, "得分"), ScoreScreens.find(root, "120.1")));
        // The first request asks for the last 10 games.
        assertTrue(server.requests("/live/basket/match/app-stats/202").get(0).query.contains("count=10"));
        // Picking the last 20 games asks again with count=20.
        root.findViewById(R.id.tv_goal_total_count_20).performClick();
        // The earlier count=10 request stays in the log, so the wait looks for any request with
        // count=20 instead of reading the first one.
        waitFor(() -> server.requests("/live/basket/match/app-stats/202").stream().anyMatch(r -> r.query.contains("count=20")));
        c.pause().stop().destroy();
    }

    @Test
    public void technicalSideShowsSectionScoresAndPointDifferences() {
        ScoreScreens.answerBasketballMatch(server);
        // Each side has five section values for points scored and for points lost, plus its
        // averages. The diff lists hold one row per margin band. The plate blocks hold win counts
        // and rates: home csWin 6 shows as "6赢", and away csRate 70 shows as "70%".
        server.put("/live/basket/match/section-diff/202", "{\"homeTeamName\":\"Lakers\",\"awayTeamName\":\"Celtics\","
                + "\"homeSection\":{\"avgScore\":\"112.4\",\"avgLose\":\"105.0\",\"score\":[28.1,27.9,26.5,29.9,1.2],\"lose\":[26.0,26.4,25.9,26.7,0.5]},"
                + "\"awaySection\":{\"avgScore\":\"118.0\",\"avgLose\":\"101.3\",\"score\":[30.2,29.1,28.8,29.9,0.0],\"lose\":[25.5,25.0,24.9,25.9,0.0]},"
                + "\"homeDiff\":[{\"sum\":\"4\",\"win\":\"3\",\"lose\":\"1\"},{\"sum\":\"3\",\"win\":\"2\",\"lose\":\"1\"}],"
                + "\"awayDiff\":[{\"sum\":\"5\",\"win\":\"4\",\"lose\":\"1\"}],"
                + "\"homePlate\":{\"csWin\":6,\"csLose\":4,\"csRate\":60,\"big\":5,\"small\":5,\"bsRate\":50},"
                + "\"awayPlate\":{\"csWin\":7,\"csLose\":3,\"csRate\":70,\"big\":4,\"small\":6,\"bsRate\":40}}");
        ActivityController<BasketballMatchDetailActivity> c = openTechnicalSide();
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "均得112.4");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("28.1") && shown.contains("均失101.3") && shown.contains("30.2")
                && shown.contains("26+") && shown.contains("6赢") && shown.contains("70%"));
        // The first point-difference row (won or lost by 1-5): home 4 games (3 won, 1 lost), away 5 (4 won, 1 lost).
        assertTrue(Screen.texts(ScoreScreens.row(root, "1-5")).containsAll(List.of("4", "3", "1", "5")));
        View diff = ScoreScreens.row(root, "1-5");
        // find is scoped to the 1-5 row, so other 4s and 5s on the screen cannot match the home
        // count and away count checked on its line.
        assertTrue(ScoreScreens.inLine(ScoreScreens.find(diff, "4"), ScoreScreens.find(diff, "1-5"), ScoreScreens.find(diff, "5")));
        // A team's average and its five section scores read across one line.
        assertTrue(ScoreScreens.inLine(ScoreScreens.find(root, "均得112.4"), ScoreScreens.find(root, "28.1"), ScoreScreens.find(root, "1.2")));
        // Section differences are also first asked for over 10 games.
        assertTrue(server.requests("/live/basket/match/section-diff/202").get(0).query.contains("count=10"));
        c.pause().stop().destroy();
    }

    /** A team with fewer than five section scores: the section scores part shows its no-data view. */
    @Test
    public void technicalSideWithShortSectionScoresShowsNoData() {
        ScoreScreens.answerBasketballMatch(server);
        // The away lists hold four values where home holds five, and this answer has no diff or
        // plate blocks.
        server.put("/live/basket/match/section-diff/202", "{\"homeTeamName\":\"Lakers\",\"awayTeamName\":\"Celtics\","
                + "\"homeSection\":{\"avgScore\":\"112.4\",\"avgLose\":\"105.0\",\"score\":[28.1,27.9,26.5,29.9,1.2],\"lose\":[26.0,26.4,25.9,26.7,0.5]},"
                + "\"awaySection\":{\"avgScore\":\"118.0\",\"avgLose\":\"101.3\",\"score\":[30.2,29.1,28.8,29.9],\"lose\":[25.5,25.0,24.9,25.9]}}");
        ActivityController<BasketballMatchDetailActivity> c = openTechnicalSide();
        View root = c.get().getWindow().getDecorView();
        // The test waits for home's average text and for the request first. That way the answer
        // has been bound before visibility is checked, and the check does not see the layout's
        // initial state.
        waitFor(() -> "均得112.4".contentEquals(((android.widget.TextView) root.findViewById(R.id.tv_jin_total)).getText()));
        waitFor(() -> !server.requests("/live/basket/match/section-diff/202").isEmpty());
        assertTrue(root.findViewById(R.id.noData_goal_time_layout).isShown() && !root.findViewById(R.id.ll_goal_time_content_layout).isShown());
        c.pause().stop().destroy();
    }

    /** Opens the detail of match 202, taps its 分析 tab and there 技术面. */
    private ActivityController<BasketballMatchDetailActivity> openTechnicalSide() {
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "分析");
        ScoreScreens.tap(root, "分析");
        waitForText(() -> root, "技术面");
        // 技术面 is clicked without waiting for its content; each caller waits for the text it
        // expects.
        ScoreScreens.find(root, "技术面").performClick();
        return c;
    }
}
