/*
 * Covers plan lists. The first test opens expert 13's page from an intent and moves to the tips
 * tab, then waits for the stubbed current plan; its request must ask for author 13 with history 0.
 * Tapping the past-plans tab must then send a request with history 1, and the same stub reply
 * shows again. The second test hosts RecommendPlanFragment alone through Host.show and compares
 * where an expert's name, rate and plan title are drawn.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.recommend.fragment.ExpertRecommendFragment;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The expert page's tips tab lists the expert's current plans, and its past plans once that tab is tapped. */
@Config(qualifiers = "w411dp-h891dp")
public class ExpertPlansTest extends AppTest {

    @Test
    public void currentThenPastPlans() {
        server.put("/user/info/personal-space", "{\"id\":13,\"nickName\":\"球探小李\",\"isExpert\":1,\"tjNum\":1}");
        server.put("/tj/expert/survey", "{\"sevenDays\":{\"dayHitRate\":\"80\"}}");
        server.put("/tj/expert/pc/center/recommends", "{\"recList\":[{\"id\":301,\"code\":301,\"title\":\"主胜稳了\",\"type\":1,\"lotType\":1,"
                + "\"matchTime\":1700000000000,\"events\":[{\"matchId\":9001,\"matchType\":1,\"leagueName\":\"英超\",\"home\":\"阿森纳\",\"away\":\"切尔西\"}]}]}");
        android.content.Intent intent = new android.content.Intent(MyApp.getContext(), ExpertPageActivity.class)
                .putExtra(ExpertPageActivity.EXTRA_USER_ID, 13).putExtra(ExpertPageActivity.EXTRA_TYPE, 1);
        ExpertPageActivity page = Robolectric.buildActivity(ExpertPageActivity.class, intent).setup().get();
        // The page's fragments are built after setup, so the tips fragment is read only once at
        // least two exist.
        waitFor(() -> page.mFragments != null && page.mFragments.size() > 1);
        page.mViewPager.setCurrentItem(1);
        ExpertRecommendFragment tips = (ExpertRecommendFragment) page.mFragments.get(1);
        waitFor(() -> tips.getView() != null);
        waitForText(tips::getView, "主胜稳了");
        assertTrue(Screen.texts(tips.getView()).toString(), Screen.texts(tips.getView()).contains("阿森纳"));
        String body = server.requests("/tj/expert/pc/center/recommends").get(0).body;
        // The current list is asked for with the page's user id as authorId and history 0.
        assertTrue(body, body.contains("\"authorId\":13") && body.contains("\"history\":0"));

        Screen.find(tips.getView(), "历史方案").performClick();
        // Any recorded request may carry history 1; the first one is the current list's.
        waitFor(() -> server.requests("/tj/expert/pc/center/recommends").stream().anyMatch(r -> r.body.contains("\"history\":1")));
        // The stub returns the same plan for both lists, so its title showing again means the past
        // list loaded.
        waitForText(tips::getView, "主胜稳了");
    }

    /** A match's plan rows: the expert's name and the recent rate share the top line, the title sits under them. */
    @Test
    public void matchPlanRows() {
        server.put("/tj/expert/pc/match", "{\"recList\":[{\"id\":1,\"title\":\"主胜稳了\",\"expertName\":\"球探小李\",\"sevenRepayRate\":\"135\"},"
                + "{\"id\":2,\"title\":\"客队看平\",\"expertName\":\"老王说球\",\"sevenRepayRate\":\"88\"}]}");
        RecommendPlanFragment f = Host.show(RecommendPlanFragment.newInstance(1, "9001", 0));
        waitForText(f::getView, "老王说球");
        // 135% is sevenRepayRate "135" with a percent sign added.
        View name = Screen.find(f.getView(), "球探小李"), rate = Screen.find(f.getView(), "135%"), title = Screen.find(f.getView(), "主胜稳了");
        int[] n = Screen.at(name), r = Screen.at(rate), t = Screen.at(title);
        // The rate must start right of the name's end with its top within two name heights of the
        // name's top, and the title's top must be below the name's top.
        assertTrue(r[0] > n[0] + name.getWidth() && Math.abs(r[1] - n[1]) < name.getHeight() * 2 && t[1] > n[1]);
    }
}
