/*
 * Shows HotChildBasketBallFragment with getInstance(true, null) over a hot schedule of one day
 * holding two matches. The first test checks where the search box sits and when its clear picture
 * shows. The second feeds a push straight into onReceive and checks that only the named match
 * leaves the list.
 */
package com.branezo.liveapp.score.hot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.hot.fragment.HotChildBasketBallFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 赛事 → 热门, 全部 page: the search box above both matches; its clear picture shows only once something is typed. */
@Config(qualifiers = "w411dp-h891dp")
public class HotMatchesTest extends AppTest {

    @Test
    public void clearShowsOnlyWithText() {
        server.put("/live/data/schedule/hot", "{\"schedule\":[{\"date\":\"2024-05-01\",\"week\":\"周三\",\"schedule\":["
                + "{\"id\":1,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"l\":\"Premier League\",\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":2,\"h\":\"Lakers\",\"a\":\"Celtics\",\"l\":\"NBA\",\"mt\":\"2024-05-01 21:00:00\"}]}]}");
        View root = Host.show(HotChildBasketBallFragment.getInstance(true, null)).getView();
        // Lakers belongs to the day's second match, so waiting for it means both rows are bound.
        waitForText(() -> root, "Lakers");
        View clear = root.findViewById(R.id.iv_clear);
        EditText search = root.findViewById(R.id.edit_search);
        // While the box is empty, the clear picture must be hidden, and the search box must be
        // shown with a non-empty hint.
        assertFalse(clear.isShown());
        assertTrue(search.isShown() && search.getHint().length() > 0);
        int[] box = new int[2], row = new int[2];
        search.getLocationInWindow(box);
        Screen.find(root, "Arsenal").getLocationInWindow(row);
        // A smaller window y for the box means it sits above the first match row.
        assertTrue(box[1] < row[1]);
        // The list's end scrolls clear of the 刷新 button.
        View list = root.findViewById(R.id.recycler_view);
        assertTrue(Screen.endsAbove(list, root.findViewById(R.id.floating_button_my_attentions)));
        search.setText("Ars");
        // The main looper is idled for 100 ms so the text change reaches the clear picture before
        // the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The picture must be both shown and taller than zero, so a visible but collapsed picture
        // fails.
        assertTrue(clear.isShown() && clear.getHeight() > 0);
    }

    /** A push that takes one match off the list (type 60) removes that match only; the other match of its day stays. */
    @Test
    public void removedMatchLeavesItsDayMates() {
        server.put("/live/data/schedule/hot", "{\"schedule\":[{\"date\":\"2024-05-01\",\"week\":\"周三\",\"schedule\":["
                + "{\"id\":1,\"h\":\"Arsenal\",\"a\":\"Chelsea\",\"l\":\"Premier League\",\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":2,\"h\":\"Lakers\",\"a\":\"Celtics\",\"l\":\"NBA\",\"mt\":\"2024-05-01 21:00:00\"}]}]}");
        HotChildBasketBallFragment f = (HotChildBasketBallFragment) Host.show(HotChildBasketBallFragment.getInstance(true, null));
        waitForText(f::getView, "Lakers");
        // The push's data field is itself a JSON string, escaped inside the outer object, and it
        // carries id 1 and type 60.
        f.onReceive("{\"data\":\"{\\\"id\\\":1,\\\"type\\\":60}\"}");
        // The wait ends once Arsenal, match 1, is gone, and Lakers, match 2 on the same date, must
        // still be listed.
        waitFor(() -> !Screen.texts(f.getView()).contains("Arsenal"));
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).contains("Lakers"));
    }
}
