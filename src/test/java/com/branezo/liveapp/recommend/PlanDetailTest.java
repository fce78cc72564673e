/*
 * Tests plan detail. The first test stubs the tips tab's list with RecommendTabTest's plan given
 * code P301, plus the detail reply under that code. It opens the tab, signs in and taps the plan's
 * row, then builds PlanDetailActivity from the started intent. It checks the title, the expert's
 * record, both teams, the home odds and the layout before following the expert. The second test
 * opens a plan whose reply is null and waits for the state layout's empty state.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** A plan tapped in the tips tab opens its detail; the signed-in user follows its expert there. */
@Config(qualifiers = "w411dp-h891dp")
public class PlanDetailTest extends AppTest {

    @Test
    public void planDetailShowsThePlanAndFollowsTheExpert() {
        // Inserts code P301 right after the plan's id; the detail is fetched by that code from the
        // path stubbed next.
        server.put("/tj/expert/v2/rec/list", "{\"next\":0,\"recList\":[" + RecommendTabTest.PLAN.replace("\"id\":301,", "\"id\":301,\"code\":\"P301\",") + "]}");
        server.put("/tj/match/index", "[]");
        server.put("/tj/recommend/P301", "{\"title\":\"主胜稳了\",\"content\":\"<p>主队近况好</p>\",\"pushTimeStr\":\"10分钟前\",\"checkNum\":88,\"type\":1,\"saleEndTime\":\"1700000000000\","
                + "\"expert\":{\"name\":\"老张看球\",\"level\":1,\"follow\":0,\"sevenDayHit\":5,\"sevenDayTotal\":7,\"userId\":12},"
                + "\"details\":[{\"status\":0,\"leagueName\":\"英超\",\"matchType\":1,\"home\":\"阿森纳\",\"away\":\"切尔西\",\"left\":0.29,\"matchTime\":\"1700000000000\"}]}");
        server.put("/api/attention/operAttention", "true");
        RecommendRootFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "有料", RecommendRootFragment.class);
        SignIn.signIn(server);
        // Waits for both adapter items and drawn text, so the row exists to be found and tapped.
        waitFor(() -> tab.mAdapter.getItemCount() > 0 && Screen.texts(tab.getView()).contains("主胜稳了"));
        // The loop below climbs from the title's text view to the RecyclerView's direct child that
        // handles the tap.
        View row = Screen.find(tab.getView(), "主胜稳了");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent started = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), started.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PlanDetailActivity.class, started).setup().get();
        waitFor(() -> Screen.texts(detail.getWindow().getDecorView()).contains("老张看球"));
        List<String> texts = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("主胜稳了"));
        // The record comes from the expert's sevenDayTotal 7 and sevenDayHit 5.
        assertTrue(texts.toString(), texts.contains("近7中5"));
        assertTrue(texts.toString(), texts.contains("阿森纳"));
        assertTrue(texts.toString(), texts.contains("切尔西"));
        // The home odds read as sent, not one hundredth lower.
        assertTrue(texts.toString(), texts.contains("主队\n0.29"));
        // The match reads home, vs, away in one row, under the plan's title.
        int[] home = new int[2], away = new int[2], title = new int[2];
        Screen.find(detail.getWindow().getDecorView(), "阿森纳").getLocationInWindow(home);
        Screen.find(detail.getWindow().getDecorView(), "切尔西").getLocationInWindow(away);
        Screen.find(detail.getWindow().getDecorView(), "主胜稳了").getLocationInWindow(title);
        // Home must be left of away at the same top, and the title's top above both.
        assertTrue(home[0] < away[0] && home[1] == away[1] && title[1] < home[1]);

        View follow = detail.findViewById(R.id.iv_add_attention);
        follow.performClick();
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        String query = server.requests("/api/attention/operAttention").get(0).query;
        // targetId is the expert's userId 12; operateType 1 follows.
        assertTrue(query, query.contains("targetId=12") && query.contains("operateType=1"));
        waitFor(follow::isSelected);
    }

    /** A plan whose reply carries no data leaves the spinner for the empty page. */
    @Test
    public void planWithoutDataShowsTheEmptyPage() {
        server.put("/tj/recommend/P302", "null");
        // The plan code goes in as the extra, as the list tap would pass it.
        Intent intent = new Intent(MyApp.getContext(), PlanDetailActivity.class).putExtra(PlanDetailActivity.EXTRA_PLAN_ID, "P302");
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        waitFor(() -> !server.requests("/tj/recommend/P302").isEmpty());
        // A null reply must end in the EMPTY state rather than keep the loading spinner.
        waitFor(() -> detail.mStateLayout.getCurrentState() == com.veldetor.statelayout.StateLayout.EMPTY);
    }
}
