/*
 * Checks the expert rankings screen. The first test opens ExpertListActivity without extras and
 * expects both stubbed experts and a hit rate on the first board, whose request asks for mainOrder
 * 2 and tabNum 1. The second opens the screen through enterAndSetCurrentItem from a plain host
 * activity and builds it from the started intent. It checks the chosen page, the capped follow
 * badge, the page's board request and its streak column.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.recommend.activity.ExpertListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The expert rankings opened from the tips tab: the win-rate board lists the experts the stand-in ranks. */
@Config(qualifiers = "w411dp-h891dp")
public class ExpertRankingsTest extends AppTest {

    @Test
    public void winRateBoardListsRankedExperts() {
        server.put("/tj/expert/pc/experts", "{\"recList\":[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"expertType\":1,\"sevenDayHitRate\":\"80%\"},"
                + "{\"id\":6,\"userId\":13,\"name\":\"球探小李\",\"expertType\":1,\"sevenDayHitRate\":\"70%\"}]}");
        Activity list = Robolectric.buildActivity(ExpertListActivity.class,
                new Intent(MyApp.getContext(), ExpertListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        waitForText(() -> root, "球探小李");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("老张看球") && Screen.texts(root).contains("80%"));
        String body = server.requests("/tj/expert/pc/experts").get(0).body;
        // The first board's request values.
        assertTrue(body, body.contains("\"mainOrder\":2") && body.contains("\"tabNum\":1"));
    }

    /** The rank card's entry: the chosen board opens, and the followed-count badge caps at 99+. */
    @Test
    public void rankCardOpensItsBoardWithCappedBadge() {
        server.put("/tj/expert/pc/experts", "{\"recList\":[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"expertType\":1,\"maxHit\":6}]}");
        // A bare activity is enough to start the rankings screen from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Page 2 and a followed count of 150, above the badge cap.
        ExpertListActivity.enterAndSetCurrentItem(host, 2, 150);
        Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        ExpertListActivity list = Robolectric.buildActivity(ExpertListActivity.class, started).setup().get();
        // 150 is over 99, so the badge reads 99+.
        assertEquals("99+", list.attentionCount.getText().toString());
        assertEquals(2, list.mViewPager.getCurrentItem());
        // The board on page 2 asks for mainOrder 3.
        waitFor(() -> server.requests("/tj/expert/pc/experts").stream().anyMatch(r -> r.body.contains("\"mainOrder\":3")));
        waitForText(() -> list.getWindow().getDecorView(), "连红");
    }
}
