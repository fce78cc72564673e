/*
 * Opens the expert pages through their own enter methods from a bare host activity, then picks up
 * the started page. The space test checks the header, the tab counts and the posts list, then
 * follows the expert. The plan detail tests check the loaded plan and that a signed-out user is
 * sent to login first.
 */
package com.branezo.liveapp.mine.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The expert pages of mine.expert, opened through their own enter() as the app's lists do. */
@Config(qualifiers = "w360dp-h2000dp")
public class ExpertPagesTest extends AppTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * A bare AppCompatActivity serves as the launch host, so enter() starts the page from it just
     * as a list would.
     */
    private static Activity from() {
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    /** User/expert space: header from the stand-in, tabs with counts, the posts tab listed; follow reaches the stand-in. */
    @Test
    public void expertSpace() {
        SignIn.signIn(server);
        // tjNum 150 is expected in its tab as 99+, while postNum 3 shows as (3) and fansCount as
        // 1200.
        server.put("/user/info/personal-space", "{\"id\":77,\"nickName\":\"Tipster Tom\",\"fansCount\":1200,\"attentCount\":15,"
                + "\"isExpert\":1,\"isAttent\":0,\"postNum\":3,\"tjNum\":150,\"informCount\":0,\"commentNum\":2}");
        server.put("/inform/post/list/general", "{\"next\":0,\"total\":\"1\",\"postList\":[{\"id\":8,\"title\":\"Why the away side wins\",\"userName\":\"Tipster Tom\",\"pushTimeStr\":\"3h ago\"}]}");
        server.put("/api/attention/operAttention", "true");
        Activity host = from();
        ExpertPageActivity.enter(host, 77, 1);
        Activity a = MineTab.started(host);
        waitForText(() -> root(a), "Tipster Tom");
        waitForText(() -> root(a), "Why the away side wins");
        assertTrue(Screen.texts(root(a)).toString(), Screen.texts(root(a)).containsAll(java.util.Arrays.asList("1200", "帖子(3)", "有料(99+)")));
        // The space is loaded for the id passed to enter().
        assertTrue(server.requests("/user/info/personal-space").get(0).query.contains("id=77"));

        a.findViewById(R.id.iv_add_attention).performClick();
        // The icon turning selected marks the follow as done, after which the request can be read.
        waitFor(() -> a.findViewById(R.id.iv_add_attention).isSelected());
        String q = server.requests("/api/attention/operAttention").get(0).query;
        // The follow request names the expert as target with operateType 1.
        assertTrue(q, q.contains("targetId=77") && q.contains("operateType=1"));
    }

    /** Plan detail (login-gated): title, expert with hit rate, the match and the reason. */
    @Test
    public void planDetail() {
        SignIn.signIn(server);
        // This answer is given as the whole body, code and msg included; the match with status 1
        // is expected to show the finished label.
        server.putBody("/tj/recommend/555", "{\"code\":200,\"msg\":\"success\",\"data\":{\"title\":\"Home win banker\",\"pushTimeStr\":\"10:00\","
                + "\"checkNum\":321,\"type\":1,\"result\":\"3\",\"content\":\"<p>Strong home form</p>\",\"expert\":{\"name\":\"Tipster Tom\",\"level\":2,"
                + "\"sevenDayHit\":5,\"sevenDayTotal\":7,\"historyMaxHit\":4,\"userId\":77},\"details\":[{\"status\":1,\"leagueName\":\"Premier\","
                + "\"matchType\":1,\"home\":\"Reds\",\"away\":\"Blues\",\"homeScore\":2,\"awayScore\":1,\"matchTime\":\"1714820400000\"}]}}");
        Activity host = from();
        PlanDetailActivity.enter(host, "555");
        Activity a = MineTab.started(host);
        waitForText(() -> root(a), "Home win banker");
        assertTrue(Screen.texts(root(a)).toString(), Screen.texts(root(a)).containsAll(java.util.Arrays.asList(
                "Tipster Tom", "321", "Reds", "Blues", "Premier", "已完场")));
        // The reason comes as HTML, so only its text is required to appear somewhere among the
        // page's texts.
        assertTrue(Screen.texts(root(a)).toString().contains("Strong home form"));
    }

    /** Plan detail asks a signed-out user to log in first. */
    @Test
    public void planDetailNeedsLogin() {
        // Nobody signs in here, so enter() starts the login page instead of the plan.
        Activity host = from();
        PlanDetailActivity.enter(host, "555");
        assertEquals("com.branezo.liveapp.mine.login.activity.LoginActivity",
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
