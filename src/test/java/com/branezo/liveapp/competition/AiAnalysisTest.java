/*
 * Drives the AI analysis flow from its landing screen: each test clicks one landing button,
 * follows the started activity into the detail screen, and checks the tab it lands on, the list it
 * loads and how the loading dialog ends. AI_LIST is served on both the trends path and the Poisson
 * list path, so the same match appears whichever tab asks. The signed-out case checks that no list
 * request is made, and the refused cases check that the loading dialog is dismissed. One test
 * changes the default time zone and restores it in a finally block, since the setting is
 * process-wide.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** AI analysis: the landing screen's buttons open the detail screen on their tab, which lists the day's analysed matches. */
@Config(qualifiers = "w411dp-h2400dp")
public class AiAnalysisTest extends AppTest {

    /**
     * One match, with endNum 3 and shotNum 2, which the trends tab shows as 追3中2.
     */
    static final String AI_LIST = "{\"endNum\":3,\"shotNum\":2,\"list\":["
            + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"hs\":2,\"as\":1,\"s\":-1,\"mt\":\"2024-05-01 20:00:00\"}]}";

    private AIAnalysisDetailActivity open(int button) {
        Activity landing = Robolectric.buildActivity(AiAnalysisAssistantActivity.class).setup().get();
        landing.findViewById(button).performClick();
        // ScoreScreens.follow builds the activity the landing screen just started; the cast holds
        // only for buttons that open the detail screen.
        return (AIAnalysisDetailActivity) ScoreScreens.follow(landing);
    }

    @Test
    public void trendsButtonOpensTheTrendsTabWithTheDaysMatches() {
        SignIn.signIn(server);
        server.put("/live/football/ai", AI_LIST);
        AIAnalysisDetailActivity detail = open(R.id.iv_trends);
        View root = detail.getWindow().getDecorView();
        waitForText(() -> root, "阿森纳");
        assertTrue(Screen.texts(root).containsAll(java.util.List.of("AI大数据分析比赛辅助器", "机构动向", "切尔西", "追3中2")));
        // The query's date is today's yyyy-MM-dd date with its dashes removed, so it reads as
        // yyyyMMdd.
        String today = "date=" + DateUtils.getDate().replace("-", "");
        // anyMatch accepts the matching request among any others made to the same path.
        assertTrue(server.requests("/live/football/ai").toString(), server.requests("/live/football/ai").stream()
                .anyMatch(r -> r.query.contains("type=1") && r.query.contains(today)));
    }

    @Test
    public void poissonButtonOpensThePoissonTabWithItsOwnList() {
        SignIn.signIn(server);
        server.put("/live/football/passion/list", AI_LIST);
        AIAnalysisDetailActivity detail = open(R.id.iv_conclusion);
        // The pager opens straight on index 4, the Poisson tab, rather than on the first tab.
        assertEquals(4, detail.mViewPager.getCurrentItem());
        View root = detail.getWindow().getDecorView();
        waitForText(() -> root, "阿森纳");
        assertTrue(Screen.texts(root).contains("泊松分布"));
    }

    @Test
    public void lastPoissonButtonAlsoOpensThePoissonTab() {
        SignIn.signIn(server);
        server.put("/live/football/passion/list", AI_LIST);
        // iv_poission is another landing button that reaches the same tab, so both the pager and
        // the stored position are checked.
        AIAnalysisDetailActivity detail = open(R.id.iv_poission);
        assertEquals(4, detail.mViewPager.getCurrentItem());
        assertEquals(4, detail.position); // the tab a picked calendar date is posted to
    }

    @Test
    public void signedOutTheTabAsksToLogInFirst() {
        AIAnalysisDetailActivity detail = open(R.id.iv_trends);
        View root = detail.getWindow().getDecorView();
        waitForText(() -> root, "查看详情，请先登录！");
        ScoreScreens.tap(root, "立即登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the prompt takes the place of the list, and no list request is made at all.
        assertTrue(server.requests("/live/football/ai").isEmpty());
    }

    /** A list the server refuses still takes the loading dialog away. */
    @Test
    public void refusedTrendsListTakesTheLoadingDialogAway() {
        refusedListTakesTheLoadingDialogAway(R.id.iv_trends, "/live/football/ai");
    }

    @Test
    public void refusedPoissonListTakesTheLoadingDialogAway() {
        refusedListTakesTheLoadingDialogAway(R.id.iv_conclusion, "/live/football/passion/list");
    }

    private void refusedListTakesTheLoadingDialogAway(int button, String path) {
        SignIn.signIn(server);
        // putBody supplies the whole response, so the refusal's code, ok flag and message all come
        // from this text.
        server.putBody(path, "{\"code\":500,\"msg\":\"服务繁忙\",\"message\":\"服务繁忙\",\"ok\":false,\"data\":null}");
        open(button);
        // The toast carries the server's message, so once it shows, the failure has been handled
        // and the dialog can be checked.
        waitFor(() -> ShadowToast.getLatestToast() != null && Screen.texts(ShadowToast.getLatestToast().getView()).contains("服务繁忙"));
        // The latest dialog must still be the loading dialog, so nothing else was opened over it,
        // and it must no longer be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalLoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The Poisson list, once shown, takes the loading dialog away. */
    @Test
    public void shownPoissonListTakesTheLoadingDialogAway() {
        SignIn.signIn(server);
        server.put("/live/football/passion/list", AI_LIST);
        View root = open(R.id.iv_conclusion).getWindow().getDecorView();
        waitForText(() -> root, "阿森纳");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalLoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** On a device west of Beijing time the day heading still names the weekday of the shown date. */
    @Test
    public void dayHeadingNamesTheWeekdayOnADeviceWestOfBeijing() {
        java.util.TimeZone device = java.util.TimeZone.getDefault();
        // New York lies behind Beijing time, so the device's local date and weekday can differ
        // from the date the screen shows.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            SignIn.signIn(server);
            server.put("/live/football/ai", AI_LIST);
            AIAnalysisDetailActivity detail = open(R.id.iv_trends);
            View root = detail.getWindow().getDecorView();
            waitForText(() -> root, "阿森纳");
            // today comes from DateUtils after the zone change, the same source the heading is
            // expected to follow.
            String today = DateUtils.getDate();
            // getDayOfWeek runs from 1 for Monday to 7 for Sunday, while DateFormatSymbols puts
            // Sunday at 1 and Saturday at 7; value % 7 + 1 maps Monday 1 to 2 and Sunday 7 to 1.
            String weekday = new java.text.DateFormatSymbols(java.util.Locale.CHINA).getWeekdays()[java.time.LocalDate.parse(today).getDayOfWeek().getValue() % 7 + 1];
            // The expected heading is the date, its weekday name and the bracketed one that goes
            // with AI_LIST's single match.
            assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains(today + " " + weekday + "(1)"));
        } finally {
            // Restoring the saved zone keeps later tests in the zone they started with.
            java.util.TimeZone.setDefault(device);
        }
    }
}
