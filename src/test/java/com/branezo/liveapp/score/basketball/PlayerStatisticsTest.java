package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertTrue;

import android.view.View;


import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.basketball.detail.fragment.BBStatisticsFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The basketball detail's 阵容 tab: the best players card, each player's line (points, shots) for the home team, and for the away team when picked. */
@Config(qualifiers = "w411dp-h2400dp")
public class PlayerStatisticsTest extends AppTest {

    /** How many pixels of the bar's middle line share the colour drawn where the bar starts (its right end or its left end). */
    static int drawn(View bar, boolean fromRight) {
        android.graphics.Bitmap b = Screen.drawn(bar);
        int y = bar.getHeight() / 2, start = b.getPixel(fromRight ? bar.getWidth() - 1 : 0, y), count = 0;
        for (int x = 0; x < bar.getWidth(); x++) if (b.getPixel(x, y) == start) count++;
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playerLinesOfEachTeam() {
        ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", "{\"home\":{\"shortNameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\"},"
                + "\"homeList\":[{\"playerName\":\"LeBron James\",\"playerNumber\":\"23\",\"isPlay\":1,\"points\":17,\"fieldGoalsScored\":7,\"fieldGoalsTotal\":11}],"
                + "\"awayList\":[{\"playerName\":\"Jayson Tatum\",\"playerNumber\":\"0\",\"isPlay\":1,\"points\":13,\"fieldGoalsScored\":5,\"fieldGoalsTotal\":9}],"
                + "\"homeTotal\":{\"points\":25,\"rebounds\":31},\"awayTotal\":{\"points\":20,\"rebounds\":27},"
                + "\"bestPlayers\":[{\"type\":1,\"homePlayerName\":\"LeBron James\",\"homePlayerNumber\":\"23\",\"homeValue\":17,"
                + "\"awayPlayerName\":\"Jayson Tatum\",\"awayPlayerNumber\":\"0\",\"awayValue\":13}]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "7-11");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("17") && !Screen.texts(root).contains("5-9"));
        // The best players card sets the two teams' top scorers side by side.
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).containsAll(java.util.List.of("23号", "0号", "得分")));
        // The totals line shows only its totals: a player line's name and cells are hidden with their row.
        assertTrue(Screen.texts(root).toString(), !Screen.texts(root).contains("Name") && !Screen.texts(root).contains("First"));
        // The team technical statistics: each stat's word between the two teams' values.
        java.util.List<String> shown = Screen.texts(root);
        int rebounds = shown.indexOf("篮板");
        assertTrue(shown.toString(), shown.get(rebounds - 1).equals("27") && shown.get(rebounds + 1).equals("31"));
        // Each team's name stands over its own values: the away team's (27) at the left, the home team's (31) at the right.
        java.util.List<String> own = Screen.texts(ScoreScreens.page(c.get().getSupportFragmentManager(), BBStatisticsFragment.class));
        int header = own.indexOf("技术统计");
        assertTrue(own.toString(), own.get(header + 1).equals("Celtics") && own.get(header + 2).equals("Lakers"));
        // Each 篮板 bar grows from the middle at its value's share of 58: the away 27 shorter than the home 31.
        View page = ScoreScreens.page(c.get().getSupportFragmentManager(), BBStatisticsFragment.class);
        View away = page.findViewById(R.id.horizontalProgressBar_left_lanBan), home = page.findViewById(R.id.horizontalProgressBar_right_lanBan);
        int awayDrawn = drawn(away, true), homeDrawn = drawn(home, false);
        assertTrue(awayDrawn + " | " + homeDrawn + " of " + away.getWidth(), awayDrawn < homeDrawn && homeDrawn < home.getWidth() * 0.6
                && Math.abs(awayDrawn - away.getWidth() * 27 / 58) <= 2);

        page.findViewById(R.id.away_btn).performClick();
        waitForText(() -> root, "5-9");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("13") && !Screen.texts(root).contains("7-11"));
        c.pause().stop().destroy();
    }

    /** A match without best players: 暂无数据 stands under the 最佳球员 heading. */
    @Test
    public void noBestPlayersSaysNoData() {
        ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", "{\"home\":{\"shortNameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\"},"
                + "\"homeList\":[{\"playerName\":\"LeBron James\",\"playerNumber\":\"23\",\"isPlay\":1,\"points\":17,\"fieldGoalsScored\":7,\"fieldGoalsTotal\":11},"
                + "{\"playerName\":\"Anthony Davis\",\"playerNumber\":\"3\",\"isPlay\":1,\"points\":8,\"fieldGoalsScored\":4,\"fieldGoalsTotal\":6}],"
                + "\"awayList\":[],\"homeTotal\":{\"points\":25},\"awayTotal\":{\"points\":20},\"bestPlayers\":[]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "4-6");
        java.util.List<String> own = Screen.texts(ScoreScreens.page(c.get().getSupportFragmentManager(), BBStatisticsFragment.class));
        assertTrue(own.toString(), own.get(own.indexOf("最佳球员") + 1).equals("暂无数据"));
        c.pause().stop().destroy();
    }

    /** Picking a team without player lines shows its no-data note, not the other team's players. */
    @Test
    public void teamWithoutPlayersShowsNoneOfTheOthers() {
        ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", "{\"home\":{\"shortNameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\"},"
                + "\"homeList\":[{\"playerName\":\"Anthony Davis\",\"playerNumber\":\"3\",\"isPlay\":1,\"points\":8,\"fieldGoalsScored\":4,\"fieldGoalsTotal\":6}],"
                + "\"awayList\":[],\"homeTotal\":{\"points\":25},\"awayTotal\":{\"points\":20},\"bestPlayers\":[]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "4-6");
        ScoreScreens.page(c.get().getSupportFragmentManager(), BBStatisticsFragment.class).findViewById(R.id.away_btn).performClick();
        waitFor(() -> !Screen.texts(root).contains("4-6"));
        c.pause().stop().destroy();
    }
}
