/*
 * Exercises the expert page. The main test stubs the tips tab's match index and hot-expert rank
 * and the expert's personal space and survey, opens the tab through MainTabs and signs in. It then
 * taps the expert's row and builds ExpertPageActivity from the started intent, checking the header
 * counts, the tips fragment's rates, chart and layout, a second period tab and the follow request.
 * openTips builds the same page straight from an intent for user 13 and serves the chart-axis and
 * failed-survey tests. The last test taps follow when the profile reply is null.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.recommend.fragment.ExpertRecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A hot expert tapped in the tips tab: the expert page with the record and hit trend of the tips tab, and following the expert. */
@Config(qualifiers = "w411dp-h891dp")
public class ExpertPageTest extends AppTest {

    @Test
    public void expertPageShowsRecordAndTrendAndFollows() {
        server.put("/tj/match/index", "[]");
        server.put("/tj/expert/v2/index/rank", "[{\"id\":6,\"userId\":13,\"type\":1,\"name\":\"球探小李\",\"sevenDayTotal\":10,\"sevenDayHit\":8}]");
        server.put("/user/info/personal-space", "{\"id\":13,\"nickName\":\"球探小李\",\"isExpert\":1,\"isAttent\":0,\"fansCount\":300,\"attentCount\":2,\"tjNum\":5}");
        server.put("/tj/expert/survey", "{\"sevenDays\":{\"dayHitRate\":\"80\",\"dayRepayRate\":\"120\",\"total\":10,\"win\":8,\"draw\":0,\"lose\":2,"
                + "\"maxHit\":4,\"records\":[1,1,0]},\"hitTrend\":{\"time\":[\"12-01\",\"12-02\",\"12-03\"],\"data\":[50,60,80]}}");
        server.put("/api/attention/operAttention", "true");
        // The menu JSON decides the main tabs; the tab labelled 有料 is opened as a
        // RecommendRootFragment.
        RecommendRootFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "有料", RecommendRootFragment.class);
        SignIn.signIn(server);
        waitFor(() -> Screen.find(tab.getView(), "球探小李") != null);
        // The loop below climbs from the name's text view to the RecyclerView's direct child, the
        // item view that handles the tap.
        View row = Screen.find(tab.getView(), "球探小李");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The tap only records the intent; building the page from it keeps its extras.
        Intent started = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ExpertPageActivity.class.getName(), started.getComponent().getClassName());

        ExpertPageActivity page = Robolectric.buildActivity(ExpertPageActivity.class, started).setup().get();
        View root = page.getWindow().getDecorView();
        // tjNum 5 from the personal space shows as the tab title with 5 in brackets, the sign the
        // profile loaded.
        waitFor(() -> Screen.texts(root).contains("有料(5)"));
        // 300 is the stubbed fansCount.
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("球探小李") && Screen.texts(root).contains("300"));
        page.mViewPager.setCurrentItem(1);
        ExpertRecommendFragment tips = (ExpertRecommendFragment) page.mFragments.get(1);
        // dayHitRate "80" is shown with a percent sign added.
        waitFor(() -> tips.getView() != null && "80%".contentEquals(tips.tvWinRate.getText()));
        assertTrue(server.requests("/tj/expert/survey").get(0).query.contains("userId=13"));
        // One chart point per value of hitTrend data [50,60,80], so three.
        assertEquals(3, tips.lineChart.getData().getDataSetByIndex(0).getEntryCount());
        // Each rate sits under its label, in the label's column.
        View[][] pairs = {{tips.tvTitleWinRate, tips.tvWinRate}, {tips.tvTitleRepayRate, tips.tvRepayRate}, {tips.tvMaxRedRank, tips.tvMaxRed}};
        for (View[] p : pairs) {
            int[] label = new int[2], value = new int[2];
            p[0].getLocationInWindow(label);
            p[1].getLocationInWindow(value);
            // The value's top must be at or below the label's bottom, and their centres, each left
            // plus half the width with integer division, differ by under 4 px. A label at x 100
            // width 60 has centre 130; a value at x 110 width 38 has centre 129, which passes.
            assertTrue(value[1] >= label[1] + p[0].getHeight() && Math.abs(label[0] + p[0].getWidth() / 2 - value[0] - p[1].getWidth() / 2) < 4);
        }
        // The second period tab shows its own record.
        Screen.find(tips.indicatorRecently, tips.rTabs[1]).performClick();
        // Only the seven-day period is stubbed, so the second tab reads zero plans and zero hits.
        assertEquals("近0中0", tips.tvRecentHint.getText().toString());

        View follow = page.findViewById(R.id.iv_add_attention);
        follow.performClick();
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        String query = server.requests("/api/attention/operAttention").get(0).query;
        // operateType 1 follows, and targetId is the expert's user id 13.
        assertTrue(query, query.contains("targetId=13") && query.contains("operateType=1"));
        // The icon turns selected once the follow reply arrives.
        waitFor(follow::isSelected);
    }

    /** Opens expert 13's page as a tap on the expert does, and shows its tips tab. */
    private ExpertRecommendFragment openTips() {
        // The header must load for the wait below to end, so every caller gets this profile with
        // tjNum 5.
        server.put("/user/info/personal-space", "{\"id\":13,\"nickName\":\"球探小李\",\"isExpert\":1,\"isAttent\":0,\"fansCount\":300,\"attentCount\":2,\"tjNum\":5}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExpertPageActivity.class)
                .putExtra(ExpertPageActivity.EXTRA_USER_ID, 13).putExtra(ExpertPageActivity.EXTRA_TYPE, 1);
        ExpertPageActivity page = Robolectric.buildActivity(ExpertPageActivity.class, intent).setup().get();
        waitFor(() -> Screen.texts(page.getWindow().getDecorView()).contains("有料(5)"));
        page.mViewPager.setCurrentItem(1);
        ExpertRecommendFragment tips = (ExpertRecommendFragment) page.mFragments.get(1);
        // Waits only for the survey request, not its result, so each caller waits for the outcome
        // it checks.
        waitFor(() -> tips.getView() != null && !server.requests("/tj/expert/survey").isEmpty());
        return tips;
    }

    /** The hit trend's x axis is labelled with the trend's dates. */
    @Test
    public void trendAxisShowsDates() {
        server.put("/tj/expert/survey", "{\"hitTrend\":{\"time\":[\"12-01\",\"12-02\",\"12-03\"],\"data\":[50,60,80]}}");
        ExpertRecommendFragment tips = openTips();
        waitFor(() -> tips.lineChart.getData() != null);
        // The label at x 1 is the second entry of hitTrend time.
        assertEquals("12-02", tips.lineChart.getXAxis().getFormattedLabel(1f));
    }

    /** The survey fails: picking the repay-rate trend leaves the page as it is. */
    @Test
    public void trendToggleAfterFailedSurvey() {
        // The whole reply envelope is given, with code 500, ok false and null data, so the survey
        // call fails.
        server.putBody("/tj/expert/survey", "{\"code\":500,\"msg\":\"服务繁忙\",\"message\":\"服务繁忙\",\"ok\":false,\"data\":null}");
        ExpertRecommendFragment tips = openTips();
        tips.rgLine.check(R.id.rb_by_repay_rate);
        // After the toggle the fragment is still attached and the chart has no data.
        assertTrue(tips.isAdded() && tips.lineChart.getData() == null);
    }

    /** Follow tapped before a profile has loaded leaves the page as it is. */
    @Test
    public void followWithoutAProfileKeepsThePage() {
        // A null profile leaves the page without a user to follow.
        server.put("/user/info/personal-space", "null");
        SignIn.signIn(server);
        Intent intent = new Intent(com.branezo.liveapp.activity.main.MyApp.getContext(), ExpertPageActivity.class)
                .putExtra(ExpertPageActivity.EXTRA_USER_ID, 13).putExtra(ExpertPageActivity.EXTRA_TYPE, 1);
        ExpertPageActivity page = Robolectric.buildActivity(ExpertPageActivity.class, intent).setup().get();
        waitFor(() -> !server.requests("/user/info/personal-space").isEmpty());
        page.findViewById(R.id.iv_add_attention).performClick();
        // Checked right after the tap: no follow request was sent.
        assertTrue(server.requests("/api/attention/operAttention").isEmpty());
    }
}
