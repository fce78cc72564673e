/*
 * Opens the 赛况 tab of the football detail for match 101 with the textLive response stubbed. One
 * test checks the weather line built from the environment fields, then the 技术统计 page's values for
 * both teams. The other test checks how two VAR incidents are worded. A screenshot named
 * football_situation_weather is taken once the weather line shows.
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
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The football detail's 赛况 tab: the match's weather line, its text live, and its 技术统计 page listing each statistic for both teams. */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SituationTabTest extends AppTest {

    @Test
    public void weatherLineAndTechnicalStatisticsListBothTeams() throws Exception {
        ScoreScreens.answerFootballMatch(server);
        // The environment fields are expected joined as weather plus temperature, then 风速, 气压 and
        // 湿度, with full-width commas: 小雨18℃，风速3级，气压1012hPa，湿度80%.
        server.put("/live/fb/match/live/textLive/101", "{\"textLive\":[{\"data\":\"Kick-off at the Emirates\",\"position\":0,\"time\":\"1\",\"type\":0}],"
                + "\"statistic\":[{\"type\":2,\"home\":6,\"away\":3,\"typeDescription\":\"角球\"},"
                + "{\"type\":25,\"home\":58,\"away\":42,\"typeDescription\":\"控球率\"}],\"incidents\":[],"
                + "\"environment\":{\"weather\":\"小雨\",\"temperature\":\"18℃\",\"wind\":\"3级\",\"pressure\":\"1012hPa\",\"humidity\":\"80%\"}}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "赛况");
        View root = c.get().getWindow().getDecorView();
        // Waiting for the request first separates a request that was never sent from an answer
        // that was never bound.
        waitFor(() -> !server.requests("/live/fb/match/live/textLive/101").isEmpty());
        waitForText(() -> root, "小雨18℃，风速3级，气压1012hPa，湿度80%");
        Screen.shot(root, "football_situation_weather");
        // 技术统计 is a separate page reached by tapping its label, and 控球率 appears once that page is
        // bound.
        ScoreScreens.tap(root, "技术统计");
        waitForText(() -> root, "控球率");
        List<String> shown = Screen.texts(root);
        // "58" and "42" come from the type 25 row, and the 角球 label comes from the type 2 row.
        assertTrue(shown.toString(), shown.contains("58") && shown.contains("42") && shown.contains("角球"));
        c.pause().stop().destroy();
    }

    @Test
    public void keyEventsNameAChangedVarDecision() throws Exception {
        ScoreScreens.answerFootballMatch(server);
        // Two type 72 incidents with varResult 10 and 9, one for each eventParty; both wordings
        // must appear, and neither is tied to a particular player.
        server.put("/live/fb/match/live/textLive/101", "{\"textLive\":[{\"data\":\"Kick-off at the Emirates\",\"position\":0,\"time\":\"1\",\"type\":0}],"
                + "\"statistic\":[],\"incidents\":[{\"type\":72,\"varResult\":10,\"playerName\":\"Saka\",\"time\":30,\"eventParty\":1},"
                + "{\"type\":72,\"varResult\":9,\"playerName\":\"Palmer\",\"time\":60,\"eventParty\":2}]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "赛况");
        View root = c.get().getWindow().getDecorView();
        // Waiting for both player names makes sure both incidents are drawn before the text is
        // read.
        waitForText(() -> root, "Saka");
        waitForText(() -> root, "Palmer");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("判罚更改") && shown.contains("维持原判"));
        c.pause().stop().destroy();
    }
}
