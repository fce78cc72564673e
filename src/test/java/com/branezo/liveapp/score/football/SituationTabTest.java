package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The football detail's 赛况 tab: the match's text live, and its 技术统计 page listing each statistic for both teams. */
@Config(qualifiers = "w411dp-h2400dp")
public class SituationTabTest extends AppTest {

    @Test
    public void technicalStatisticsListBothTeams() {
        ScoreScreens.answerFootballMatch(server);
        server.put("/live/fb/match/live/textLive/101", "{\"textLive\":[{\"data\":\"Kick-off at the Emirates\",\"position\":0,\"time\":\"1\",\"type\":0}],"
                + "\"statistic\":[{\"type\":2,\"home\":6,\"away\":3,\"typeDescription\":\"角球\"},"
                + "{\"type\":25,\"home\":58,\"away\":42,\"typeDescription\":\"控球率\"}],\"incidents\":[]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitFor(() -> !server.requests("/live/fb/match/live/textLive/101").isEmpty());
        ScoreScreens.tap(root, "技术统计");
        waitForText(() -> root, "控球率");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("58") && shown.contains("42") && shown.contains("角球"));
        c.pause().stop().destroy();
    }
}
