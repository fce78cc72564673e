/*
 * Drives the basketball detail's 指数 tab against canned server answers. The index answer fills the
 * handicap table, and tapping a row fetches that company's history. Tapping 胜负 then shows the euro
 * list from the same index answer. The steps run in order on one activity, and each waits for text
 * before it reads the screen.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The basketball detail's 指数 tab: each company's initial and live handicap odds, a tapped company's odds history, the win odds. */
@Config(qualifiers = "w411dp-h2400dp")
public class BasketballOddsTest extends AppTest {

    @Test
    public void oddsTablesAndCompanyHistory() {
        ScoreScreens.answerBasketballMatch(server);
        // One handicap company (cid 3) with initial and live odds, an empty bs list and one euro
        // company. The odds come as strings such as "0.9" and are shown padded to two decimals, as
        // "0.90".
        server.put("/live/basket/zhi/index", "{\"asia\":[{\"cid\":3,\"cname\":\"Bet365\",\"left\":\"0.85\",\"middle\":\"-5.5\","
                + "\"right\":\"0.95\",\"endLeft\":\"0.9\",\"endMiddle\":\"-6.5\",\"endRight\":\"0.9\"}],\"bs\":[],"
                + "\"euro\":[{\"cid\":8,\"cname\":\"William Hill\",\"left\":\"1.62\",\"right\":\"2.25\",\"endLeft\":\"1.58\",\"endRight\":\"2.35\"}]}");
        // The history answer holds one row for the tapped company, and its time text is what the
        // test waits for.
        server.put("/live/basket/zhi/history", "{\"asia\":[{\"left\":\"0.8\",\"middle\":\"-7.5\",\"right\":\"1.0\",\"changeTime\":\"1714527000000\"}]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "指数");
        ScoreScreens.tap(root, "指数");
        waitForText(() -> root, "Bet365");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("0.85") && shown.contains("0.95") && shown.contains("0.90") && !shown.contains("暂无数据"));
        // The tab's first index request carries the match id the detail was opened with, and
        // type=1.
        String query = server.requests("/live/basket/zhi/index").get(0).query;
        assertTrue(query, query.contains("matchId=202") && query.contains("type=1"));

        // The Bet365 row is found by one of its cells, and tapping it asks for history with that
        // company's cid (3).
        ScoreScreens.row(root, "0.85").performClick();
        waitForText(() -> root, "05-01 09:30");
        shown = Screen.texts(root);
        // The history takes the odds table's place.
        assertTrue(shown.toString(), shown.contains("0.80") && shown.contains("-7.5") && shown.contains("1.00") && !shown.contains("0.85"));
        assertTrue(server.requests("/live/basket/zhi/history").get(0).query.contains("companyId=3"));

        // 胜负 reads the index answer's euro list: 1.62 is the initial left value and 2.35 the live
        // right value.
        ScoreScreens.tap(root, "胜负");
        waitForText(() -> root, "William Hill");
        shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("1.62") && shown.contains("2.35"));
        c.pause().stop().destroy();
    }
}
