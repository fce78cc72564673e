/*
 * Opens FootballMatchDetailActivity for match 101 on its 分析 tab once
 * ScoreScreens.answerFootballMatch has stubbed the match, then waits for text derived from the
 * stubbed analysis endpoints. There are three cases. The first covers the league table strings
 * built from the statistic fields. The second covers the corner totals in the history lists. The
 * third covers the 技术面 sub-page, whose views are checked for lying on one line or inside the pie
 * chart. Each test ends by pausing, stopping and destroying the activity it built.
 */
package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The football detail's 分析 tab: the league table of the match's teams (played, W/D/L, goals, points); on 技术面 each
 * section's rows read across (a team's goals per time band, a pie with its numbers, home value, label, away value).
 */
@Config(qualifiers = "w411dp-h2400dp")
public class AnalysisTabTest extends AppTest {

    @Test
    public void leagueTableOfTheMatch() {
        ScoreScreens.answerFootballMatch(server);
        // Each row is expected as won/draw/loss and goals/goalsAgainst joined by slashes, so
        // Arsenal gives "20/6/4" and "61/22" and Chelsea gives "14/8/8".
        server.put("/live/fb/match/analysis/table", "{\"isCup\":1,\"leagueType\":1,\"statistic\":["
                + "{\"teamName\":\"Arsenal\",\"total\":\"30\",\"won\":\"20\",\"draw\":\"6\",\"loss\":\"4\",\"goals\":\"61\",\"goalsAgainst\":\"22\",\"point\":\"66\",\"position\":\"1\"},"
                + "{\"teamName\":\"Chelsea\",\"total\":\"30\",\"won\":\"14\",\"draw\":\"8\",\"loss\":\"8\",\"goals\":\"50\",\"goalsAgainst\":\"40\",\"point\":\"50\",\"position\":\"6\"}]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "分析");
        View root = c.get().getWindow().getDecorView();
        // Waiting for the first row's text makes sure the response is bound before the whole text
        // list is read.
        waitForText(() -> root, "20/6/4");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("61/22") && Screen.texts(root).contains("66")
                && Screen.texts(root).contains("14/8/8"));
        // The table request carries the match id in its query string, not in its path.
        assertTrue(server.requests("/live/fb/match/analysis/table").get(0).query.contains("matchId=101"));
        c.pause().stop().destroy();
    }

    @Test
    public void cornerTotalsAddUp() {
        ScoreScreens.answerFootballMatch(server);
        // One template is filled with String.format, so the vs match and the home match differ
        // only in team names and the two corner counts.
        String match = "{\"homeTeamName\":\"%s\",\"awayTeamName\":\"%s\",\"homeScore\":\"2\",\"awayScore\":\"1\",\"homeHalfScore\":\"1\","
                + "\"awayHalfScore\":\"0\",\"matchTime\":\"2024-03-02\",\"homeFlag\":3,\"awayFlag\":0,\"homeCorner\":%d,\"awayCorner\":%d}";
        server.put("/live/fb/match/analysis/history", "{\"statHomeInfo\":{\"teamId\":1,\"win\":1,\"count\":1},\"statAwayInfo\":{\"teamId\":2},"
                + "\"vs\":[" + String.format(match, "Arsenal", "Chelsea", 6, 4) + "],\"home\":[" + String.format(match, "Arsenal", "Everton", 3, 7) + "]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "分析");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "6-4");
        waitForText(() -> root, "3-7");
        // 角球: the total over the home-away split, added (6 + 4, 3 + 7), not the two joined ("46", "73").
        java.util.List<String> shown = Screen.texts(root);
        // Each total sits just before its split in the text list, so the entries before "6-4" and
        // "3-7" must both be "10".
        assertTrue(shown.toString(), shown.get(shown.indexOf("6-4") - 1).equals("10") && shown.get(shown.indexOf("3-7") - 1).equals("10")
                && !shown.contains("46") && !shown.contains("73"));
        c.pause().stop().destroy();
    }

    @Test
    public void technicalSideRowsReadAcross() {
        ScoreScreens.answerFootballMatch(server);
        // Both teams share this template, with six band counts each for scored and lost and totals
        // of 21 and 5, so "进21" is expected on screen.
        String time = "{\"teamName\":\"%s\",\"scored\":[1,2,3,4,5,6],\"loss\":[0,1,0,2,1,1],\"scoredNum\":\"21\",\"lossNum\":\"5\"}";
        server.put("/live/fb/match/tech/timing/101", "{\"home\":" + String.format(time, "Arsenal") + ",\"away\":" + String.format(time, "Chelsea") + "}");
        // Only the home side is given, and scoredNum 12 plus lossNum 8 gives the 20 that the pie
        // is expected to hold.
        server.put("/live/fb/match/tech/goal-total/101", "{\"home\":{\"teamName\":\"Arsenal\",\"scored\":[90,70,40,20],\"scoredNum\":12,\"lossNum\":8}}");
        // control 55 and 45 are expected as "55%" and "45%" on either side of 控球率.
        server.put("/live/fb/match/tech/hot-score/101", "{\"home\":{\"teamName\":\"Arsenal\",\"control\":55,\"shot\":12.0,\"onGoal\":5.0,\"corner\":6.0,\"card\":2.0},\"away\":{\"teamName\":\"Chelsea\",\"control\":45,\"shot\":9.0,\"onGoal\":3.0,\"corner\":4.0,\"card\":1.0}}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "分析");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "技术面");
        // The 技术面 sub-page is reached by clicking its label, and the three waits that follow cover
        // the three stubbed responses.
        ScoreScreens.find(root, "技术面").performClick();
        waitForText(() -> root, "进21");
        waitForText(() -> root, "45%");
        waitForText(() -> root, "20");
        // 进21 and the six band counts on one line; 55% | 控球率 | 45% on one line; the pie's total inside the pie.
        assertTrue(ScoreScreens.inLine(ScoreScreens.find(root, "进21"), root.findViewById(com.branezo.liveapp.R.id.tv_jin_time_1),
                root.findViewById(com.branezo.liveapp.R.id.tv_jin_time_6)));
        assertTrue(ScoreScreens.inLine(ScoreScreens.find(root, "55%"), ScoreScreens.find(root, "控球率"), ScoreScreens.find(root, "45%")));
        android.graphics.Rect pie = new android.graphics.Rect(), total = new android.graphics.Rect();
        root.findViewById(com.branezo.liveapp.R.id.chart_home_goal_total).getGlobalVisibleRect(pie);
        ScoreScreens.find(root, "20").getGlobalVisibleRect(total);
        // A pie of zero width is rejected first, then the centre point of the "20" text must fall
        // inside the chart's visible rect.
        assertTrue(pie.width() > 0 && pie.contains(total.centerX(), total.centerY()));
        c.pause().stop().destroy();
    }
}
