/*
 * Tests expert search. The first test waits for the hot names, climbs from one name's text to its
 * row in the list and taps it. The search request must carry that keyword, and the result row must
 * show the name and the hit record. The second test types a query, fires the search action, waits
 * for one result with the hot list hidden, then taps clear and checks the hot title and list are
 * shown again.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.recommend.activity.ExpertSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Searching experts: a hot-search name tapped searches for it and lists the matching experts. */
@Config(qualifiers = "w411dp-h891dp")
public class ExpertSearchTest extends AppTest {

    @Test
    public void hotNameSearchesAndListsExperts() {
        server.put("/tj/expert/v2/hot-search", "[\"老张\",\"小李\"]");
        server.put("/tj/expert/v2/search", "{\"experts\":[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"level\":1,\"sevenDayTotal\":7,\"sevenDayHit\":5}]}");
        Activity search = Robolectric.buildActivity(ExpertSearchActivity.class,
                new Intent(MyApp.getContext(), ExpertSearchActivity.class)).setup().get();
        View root = search.getWindow().getDecorView();
        waitFor(() -> Screen.find(root, "老张") != null);
        View hot = Screen.find(root, "老张");
        while (!(hot.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) hot = (View) hot.getParent();
        // The loop above lifts the found text to the RecyclerView's direct child, the item view
        // that takes the tap.
        hot.performClick();
        waitFor(() -> !server.requests("/tj/expert/v2/search").isEmpty());
        String body = server.requests("/tj/expert/v2/search").get(0).body;
        // The keyword is exactly the tapped hot name.
        assertTrue(body, body.contains("\"keyword\":\"老张\""));
        waitFor(() -> Screen.texts(root).stream().anyMatch(t -> t.contains("看球")));
        // The record text is built from sevenDayTotal 7 and sevenDayHit 5.
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("近7中5"));
    }

    /** After a search with results, clearing the query brings the hot experts back. */
    @Test
    public void clearingTheQueryShowsHotExpertsAgain() {
        server.put("/tj/expert/v2/hot-search", "[\"老张\",\"小李\"]");
        server.put("/tj/expert/v2/search", "{\"experts\":[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"level\":1,\"sevenDayTotal\":7,\"sevenDayHit\":5}]}");
        ExpertSearchActivity search = Robolectric.buildActivity(ExpertSearchActivity.class,
                new Intent(MyApp.getContext(), ExpertSearchActivity.class)).setup().get();
        waitFor(() -> search.rvHotSearch.isShown() && search.hotExpertList.size() == 2);
        search.etSearch.setText("老张");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key.
        search.etSearch.onEditorAction(3);
        // The hot list hides while results show; one result matches the stubbed reply.
        waitFor(() -> !search.rvHotSearch.isShown() && search.mItems.size() == 1);
        search.ivClear.performClick();
        // Runs posted main-thread work so the views that clearing shows have been updated before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.hotSearchTitle.isShown() && search.rvHotSearch.isShown());
    }
}
