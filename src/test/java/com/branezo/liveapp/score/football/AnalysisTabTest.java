package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The football detail's 分析 tab: the league table of the match's teams (played, W/D/L, goals, points). */
@Config(qualifiers = "w411dp-h2400dp")
public class AnalysisTabTest extends AppTest {

    @Test
    public void leagueTableOfTheMatch() {
        ScoreScreens.answerFootballMatch(server);
        server.put("/live/fb/match/analysis/table", "{\"isCup\":1,\"leagueType\":1,\"statistic\":["
                + "{\"teamName\":\"Arsenal\",\"total\":\"30\",\"won\":\"20\",\"draw\":\"6\",\"loss\":\"4\",\"goals\":\"61\",\"goalsAgainst\":\"22\",\"point\":\"66\",\"position\":\"1\"},"
                + "{\"teamName\":\"Chelsea\",\"total\":\"30\",\"won\":\"14\",\"draw\":\"8\",\"loss\":\"8\",\"goals\":\"50\",\"goalsAgainst\":\"40\",\"point\":\"50\",\"position\":\"6\"}]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "分析");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "20/6/4");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("61/22") && Screen.texts(root).contains("66")
                && Screen.texts(root).contains("14/8/8"));
        assertTrue(server.requests("/live/fb/match/analysis/table").get(0).query.contains("matchId=101"));
        c.pause().stop().destroy();
    }
}
