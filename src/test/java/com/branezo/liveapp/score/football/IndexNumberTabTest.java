/*
 * Covers the 指数 odds pages of the football detail. The first test reads a company's initial and
 * live odds, then its history after a row tap. The second builds LiveDetailMainActivity straight
 * from an intent and expects the same match after a recreate. The third shrinks the company list
 * between polls and checks that a row tap still asks for the company that remains. The requests
 * recorded by the stub server are inspected for the query values each call carries.
 */
package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveDetailMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The football detail's 指数 tab: each company's initial and live odds; a tapped company shows its odds history. */
@Config(qualifiers = "w411dp-h2400dp")
public class IndexNumberTabTest extends AppTest {

    @Test
    public void oddsTableAndCompanyHistory() {
        ScoreScreens.answerFootballMatch(server);
        // The zhi row joins companyList by companyId 3, which gives the row the name Bet365.
        server.put("/live/zhi/101", "{\"companyList\":[{\"companyId\":3,\"nameZh\":\"Bet365\"}],"
                + "\"zhi\":[{\"companyId\":3,\"left\":0.75,\"middle\":0.5,\"right\":1.125,\"endLeft\":0.875,\"endMiddle\":0.75,\"endRight\":1.0}]}");
        server.put("/live/zhi/history/101", "[{\"left\":1.25,\"middle\":0.5,\"right\":0.625,\"status\":2,\"time\":\"35\"}]");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "指数");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "Bet365");
        List<String> shown = Screen.texts(root);
        // Odds are expected with two decimals: 0.75 stays as it is, endLeft 0.875 must read "0.87"
        // and right 1.125 must read "1.12".
        assertTrue(shown.toString(), shown.contains("0.75") && shown.contains("0.87") && shown.contains("1.12"));
        // The odds list request carries type=2 in its query.
        assertTrue(server.requests("/live/zhi/101").get(0).query.contains("type=2"));

        // The row is found by its "0.87" value, which lands the click on Bet365's row.
        ScoreScreens.row(root, "0.87").performClick();
        // The history time "35" is expected as "35'", with left 1.25 read as "1.25" and right
        // 0.625 read as "0.62".
        waitForText(() -> root, "35'");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("1.25") && Screen.texts(root).contains("0.62"));
        // The history request names the tapped company in its query.
        assertTrue(server.requests("/live/zhi/history/101").get(0).query.contains("companyId=3"));
        c.pause().stop().destroy();
    }

    @Test
    public void oddsHistoryKeepsItsMatchWhenRecreated() {
        server.put("/live/odds/history/101", "[{\"left\":0.95,\"middle\":0.5,\"right\":0.85,\"score\":\"1-0\",\"time\":\"35\",\"status\":2}]");
        // The intent carries compId as the string "101" and companyId as the int 3.
        ActivityController<LiveDetailMainActivity> c = Robolectric.buildActivity(LiveDetailMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailMainActivity.class).putExtra("compId", "101").putExtra("companyId", 3)).setup();
        waitForText(() -> c.get().getWindow().getDecorView(), "0.95");
        // recreate replaces the activity instance, so each later wait calls c.get() again rather
        // than holding on to the old decor view.
        c.recreate();
        // The rebuilt pages still ask for match 101 and show its odds.
        waitForText(() -> c.get().getWindow().getDecorView(), "0.95");
        c.pause().stop().destroy();
    }

    @Test
    public void oddsTabTakesARowTapAfterARefreshWithFewerCompanies() {
        ScoreScreens.answerFootballMatch(server);
        server.put("/live/zhi/101", "{\"companyList\":[{\"companyId\":3,\"nameZh\":\"Bet365\"},{\"companyId\":4,\"nameZh\":\"William Hill\"}],"
                + "\"zhi\":[{\"companyId\":3,\"left\":1.9,\"middle\":3.4,\"right\":4.1,\"endLeft\":1.8,\"endMiddle\":3.5,\"endRight\":4.2},"
                + "{\"companyId\":4,\"left\":2.0,\"middle\":3.3,\"right\":4.0,\"endLeft\":1.95,\"endMiddle\":3.4,\"endRight\":4.3}]}");
        server.put("/live/zhi/history/101", "[]");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "指数");
        View root = c.get().getWindow().getDecorView();
        // This supplier looks the FbZhiTab02Fragment page up anew on every call, so a page rebuilt
        // by the tab switches is still found.
        java.util.function.Supplier<View> page = () -> ScoreScreens.page(c.get().getSupportFragmentManager(),
                com.branezo.liveapp.score.football.detail.indexnumber.fragment.FbZhiTab02Fragment.class);
        waitForText(() -> root, "Bet365");
        // 胜平负 brings up the page that lists both companies.
        ScoreScreens.tap(root, "胜平负");
        waitForText(page, "William Hill");
        // The second company is tapped before the list shrinks to a single company.
        ScoreScreens.row(page.get(), "William Hill").performClick();
        // The next poll lists one company; the user comes back to the tab and taps it.
        server.put("/live/zhi/101", "{\"companyList\":[{\"companyId\":3,\"nameZh\":\"Bet365\"}],"
                + "\"zhi\":[{\"companyId\":3,\"left\":1.9,\"middle\":3.4,\"right\":4.1,\"endLeft\":1.8,\"endMiddle\":3.5,\"endRight\":4.2}]}");
        // Switching to 让球 and back to 胜平负 makes the page show the new one-company answer.
        ScoreScreens.tap(root, "让球");
        ScoreScreens.tap(root, "胜平负");
        waitFor(() -> Screen.texts(page.get()).contains("Bet365") && !Screen.texts(page.get()).contains("William Hill"));
        ScoreScreens.row(page.get(), "Bet365").performClick();
        // The tap after the shrink must ask for the history of company 3, the only company left.
        waitFor(() -> server.requests("/live/zhi/history/101").stream().anyMatch(r -> r.query.contains("companyId=3")));
        c.pause().stop().destroy();
    }
}
