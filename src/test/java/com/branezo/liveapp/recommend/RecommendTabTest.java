/*
 * Tests of the 有料 bottom tab, opened through MainTabs with a menu list that includes recMenu. The
 * server is given answers for the expert rank, the plan list, the followed matches, and the
 * followed-experts count. One test reads the shown experts, matches and plan, taps the plan's
 * match block to check that it starts the football detail for event 9001, and checks that the plan
 * request asked for tab 1. The other test checks that the badge shows the count and that the first
 * plan request carries sort 1, matching the checked 回报率 button.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The "有料" bottom tab: hot experts, followed matches and the plan list come from the stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class RecommendTabTest extends AppTest {

    /**
     * One plan with one event, matchId 9001; sevenDayTotal 7 and sevenDayHit 5 render as 近7中5.
     * TipsFilterTest reuses this string.
     */
    static final String PLAN = "{\"id\":301,\"title\":\"主胜稳了\",\"userId\":12,\"expertId\":5,\"expertName\":\"老张看球\",\"expertLevel\":1,"
            + "\"type\":1,\"lotType\":1,\"free\":1,\"status\":1,\"matchTime\":1700000000000,\"pushTimeStr\":\"10分钟前\",\"reads\":88,"
            + "\"sevenDayTotal\":7,\"sevenDayHit\":5,\"hasMore\":0,"
            + "\"events\":[{\"matchId\":9001,\"matchType\":1,\"leagueName\":\"英超\",\"home\":\"阿森纳\",\"away\":\"切尔西\"}]}";

    /**
     * Runs with Robolectric's native graphics so the tab can be drawn for Screen.shot.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tipsTabShowsHotExpertsAndPlans() throws Exception {
        server.put("/tj/expert/v2/index/rank", "[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"sevenDayTotal\":7,\"sevenDayHit\":5},"
                + "{\"id\":6,\"userId\":13,\"name\":\"球探小李\",\"sevenDayTotal\":10,\"sevenDayHit\":8}]");
        server.put("/tj/expert/v2/rec/list", "{\"next\":0,\"recList\":[" + PLAN + "]}");
        server.put("/tj/match/index", "[{\"matchId\":9002,\"matchType\":1,\"leagueName\":\"西甲\",\"home\":\"皇马\",\"away\":\"巴萨\",\"matchTime\":1700000000000}]");
        RecommendRootFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "有料", RecommendRootFragment.class);
        // 球探小李 is the second expert in the rank answer, so its showing means the whole expert row
        // has been bound.
        waitFor(() -> Screen.texts(tab.getView()).contains("球探小李"));
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("皇马") && texts.contains("连红") && texts.contains("回报率"));
        // The plan list sits at the end of the adapter; scrolling there makes the RecyclerView
        // bind the plan row.
        tab.mRecyclerView.scrollToPosition(tab.mAdapter.getItemCount() - 1);
        waitFor(() -> Screen.texts(tab.getView()).contains("主胜稳了"));
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("近7中5"));
        assertTrue(texts.toString(), texts.contains("免费"));
        assertTrue(texts.toString(), texts.contains("阿森纳"));
        assertTrue(texts.toString(), texts.contains("切尔西"));
        // The plan's match block holds the league and teams, and a tap on it opens that match.
        android.view.View match = Screen.find(tab.getView(), "阿森纳");
        while (match.getId() != com.branezo.liveapp.R.id.layout_plan) match = (android.view.View) match.getParent();
        // The climb from 阿森纳 stops at layout_plan; a height above 0 shows the block was laid out,
        // and it must also hold the league name.
        assertTrue(match.getHeight() > 0 && Screen.texts(match).contains("英超"));
        Screen.shot(tab.getView(), "recommend_plan_match");
        match.performClick();
        // Reads the intent that the tap handed to startActivity, from the activity's shadow.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        // The id extra must be the event's matchId, 9001, read as a long.
        assertTrue(opened.getComponent().getClassName().endsWith("FootballMatchDetailActivity") && opened.getLongExtra("id", 0) == 9001);
        // The first plan request's body must carry tab 1.
        assertTrue(server.requests("/tj/expert/v2/rec/list").get(0).body, server.requests("/tj/expert/v2/rec/list").get(0).body.contains("\"tab\":1"));
    }

    /** The followed-experts count shows on the badge, and the plans are asked in the order the checked 回报率 shows. */
    @Test
    public void badgeShowsFollowedCountAndPlansFollowCheckedSort() {
        server.put("/tj/match/index", "[]");
        // recNum 5 is the value expected on the badge.
        server.put("/tj/expert/v2/rec/league", "{\"recNum\":5}");
        server.put("/tj/expert/v2/rec/list", "{\"next\":0,\"recList\":[" + PLAN + "]}");
        RecommendRootFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "有料", RecommendRootFragment.class);
        waitFor(() -> tab.attentionCount.isShown());
        assertEquals("5", tab.attentionCount.getText().toString());
        waitFor(() -> !server.requests("/tj/expert/v2/rec/list").isEmpty());
        // 回报率 (rb_pay_back) is the checked sort with no user action, and the first request's body
        // carries sort 1.
        assertEquals(R.id.rb_pay_back, tab.rgCondition.getCheckedRadioButtonId());
        String body = server.requests("/tj/expert/v2/rec/list").get(0).body;
        assertTrue(body, body.contains("\"sort\":1"));
    }
}
