/*
 * Checks that the tips tab's filter re-queries the plans. After the first load, the server's plan
 * answer is swapped for a basketball version of the shared plan. The test then picks basketball,
 * the first play and the win-rate sort, and taps confirm. The second request must carry tab 2,
 * lotType 2 and sort 2, and the list must show the new plan in place of the old one.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;


/** The tips tab's filter: basketball, handicap plays, sorted by win rate, applied with confirm. */
@Config(qualifiers = "w411dp-h891dp")
public class TipsFilterTest extends AppTest {

    @Test
    public void filterByTypeRequeriesThePlans() {
        server.put("/tj/match/index", "[]");
        server.put("/tj/expert/v2/rec/list", "{\"next\":0,\"recList\":[" + RecommendTabTest.PLAN + "]}");
        RecommendRootFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "有料", RecommendRootFragment.class);
        // The basketball button lives in a row of the RecyclerView, so the test waits until that
        // row is bound.
        waitFor(() -> tab.mRecyclerView.findViewById(R.id.rb_basketball) != null);

        // The answer is swapped before any tap, so the request sent on confirm gets the basketball
        // plan.
        server.put("/tj/expert/v2/rec/list", "{\"next\":0,\"recList\":[" + RecommendTabTest.PLAN.replace("主胜稳了", "湖人让分")
                .replace("阿森纳", "湖人").replace("切尔西", "勇士") + "]}");
        // The basketball button of the list's filter row opens the play panel, relabelled for basketball.
        tab.mRecyclerView.findViewById(R.id.rb_basketball).performClick();
        // The play panel becomes visible on the basketball tap, and its labels include 让分.
        assertTrue(tab.layoutPlayMethod.getVisibility() == View.VISIBLE);
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains("让分"));
        tab.rbFirst.performClick();
        tab.rgCondition.findViewById(R.id.rb_win_rate).performClick();
        tab.tvConfirm.performClick();

        // Exactly two requests: the first load and one sent by confirm.
        waitFor(() -> server.requests("/tj/expert/v2/rec/list").size() == 2);
        String body = server.requests("/tj/expert/v2/rec/list").get(1).body;
        assertTrue(body, body.contains("\"tab\":2") && body.contains("\"lotType\":2") && body.contains("\"sort\":2"));
        tab.mRecyclerView.scrollToPosition(tab.mAdapter.getItemCount() - 1);
        waitFor(() -> Screen.texts(tab.getView()).contains("湖人让分"));
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("勇士"));
        // The old plan is gone, so the new answer replaced the list rather than being added to it.
        assertFalse(texts.toString(), texts.contains("主胜稳了"));
    }
}
