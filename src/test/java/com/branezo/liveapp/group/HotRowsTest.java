/*
 * Shows the basketball hot-schedule fragment with one NBA game and checks the row by on-screen
 * positions from Screen.at. League and time share one line, home and away stack below in one
 * column, and the date header joins date and week.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.hot.fragment.HotChildBasketBallFragment;

import org.junit.Test;

/** 热门 rows (GroupedListAdapter): league and time side by side in one line, then home over away. */
public class HotRowsTest extends AppTest {

    @Test
    public void cellsSideBySide() {
        server.put("/live/data/schedule/hot", "{\"schedule\":[{\"date\":\"2024-05-01\",\"week\":\"周三\",\"schedule\":["
                + "{\"id\":2,\"h\":\"Lakers\",\"a\":\"Celtics\",\"l\":\"NBA\",\"mt\":\"2024-05-01 21:00:00\"}]}]}");
        View root = Host.show(HotChildBasketBallFragment.getInstance(true, null)).getView();
        waitForText(() -> root, "Lakers");
        int[] league = at(root, "NBA"), time = at(root, "21:00"), home = at(root, "Lakers"), away = at(root, "Celtics");
        // Time right of the league and within 10 px of its y, so both sit on one line.
        assertTrue(time[0] > league[0] && Math.abs(time[1] - league[1]) < 10);
        // Home below the league line and away below home, with x within 2 px, so the names line up
        // in one column.
        assertTrue(home[1] > league[1] && away[1] > home[1] && Math.abs(away[0] - home[0]) < 2);
        // The header text is the date, a space, then the week.
        assertTrue(Screen.find(root, "2024-05-01 周三") != null);
    }

    private static int[] at(View root, String word) {
        return Screen.at(Screen.find(root, word));
    }
}
