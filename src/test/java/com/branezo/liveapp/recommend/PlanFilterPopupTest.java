/*
 * Tests for the followed-matches screen's league filter. Each test builds FocusRaceActivity with
 * Robolectric after setting the server's answer for /tj/match/all, then works on the first entry
 * of mFragments, the football list. The tests check four things: a league picked in the filter
 * popup and confirmed narrows the list; a refresh keeps a league set given to the fragment; an
 * error answer still brings the refresh back to idle; and the popup, switched to basketball, lists
 * only basketball leagues and reports index 0 on confirm.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.recommend.activity.FocusRaceActivity;
import com.branezo.liveapp.recommend.fragment.FocusRaceFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Followed matches ("more" of the tips tab): the plan filter popup keeps the matches of the picked league. */
@Config(qualifiers = "w411dp-h891dp")
public class PlanFilterPopupTest extends AppTest {

    @Test
    public void leagueFilterPopupKeepsThePickedLeague() {
        // Two matches in two leagues, 8 and 36, and a filter list offering both leagues, so
        // picking one league must drop exactly one row.
        server.put("/tj/match/all", "{\"matches\":["
                + "{\"matchId\":1,\"matchType\":1,\"leagueId\":8,\"leagueName\":\"西甲\",\"home\":\"皇马\",\"away\":\"巴萨\",\"matchTime\":1700000000000},"
                + "{\"matchId\":2,\"matchType\":1,\"leagueId\":36,\"leagueName\":\"英超\",\"home\":\"曼联\",\"away\":\"利物浦\",\"matchTime\":1700000000000}],"
                + "\"filter\":[{\"leagueId\":8,\"leagueName\":\"西甲\"},{\"leagueId\":36,\"leagueName\":\"英超\"}],\"fives\":[]}");
        FocusRaceActivity races = Robolectric.buildActivity(FocusRaceActivity.class,
                new Intent(MyApp.getContext(), FocusRaceActivity.class)).setup().get();
        View root = races.getWindow().getDecorView();
        // The cast relies on index 0 of mFragments being the football page.
        FocusRaceFragment football = (FocusRaceFragment) races.mFragments.get(0);
        waitForText(() -> root, "皇马");
        // Both matches are listed before filtering, so the later count of 1 shows that the filter
        // removed one.
        assertEquals(2, football.mItems.size());

        races.findViewById(R.id.iv_filter).performClick();
        // The popup field may still be null or empty right after the click, so the wait covers it
        // being set, showing, and already holding the 英超 entry.
        waitFor(() -> races.filterPopupWindow != null && races.filterPopupWindow.isShowing()
                && Screen.find(races.filterPopupWindow.getContentView(), "英超") != null);
        View popup = races.filterPopupWindow.getContentView();
        // Climbs from the league's text view up to the RecyclerView child, because the row takes
        // the click, not the text inside it.
        View league = Screen.find(popup, "英超");
        while (!(league.getParent() instanceof RecyclerView)) league = (View) league.getParent();
        league.performClick();
        popup.findViewById(R.id.tv_confirm).performClick();

        // 曼联 is the home team of league 36, the picked league, so its showing marks the filtered
        // list being in place.
        waitFor(() -> Screen.texts(root).contains("曼联"));
        // 皇马 belongs to league 8 and must be gone; the message prints the shown texts if it is
        // still there.
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("皇马"));
        assertEquals(1, football.mItems.size());
        // Confirm also closes the popup.
        assertFalse(races.filterPopupWindow.isShowing());
    }

    /**
     * Builds the activity and returns its football fragment; the activity itself is not kept by
     * the caller.
     */
    private FocusRaceFragment openFootball() {
        FocusRaceActivity races = Robolectric.buildActivity(FocusRaceActivity.class,
                new Intent(MyApp.getContext(), FocusRaceActivity.class)).setup().get();
        return (FocusRaceFragment) races.mFragments.get(0);
    }

    /** A pull to refresh keeps only the picked league's matches. */
    @Test
    public void refreshKeepsThePickedLeague() {
        // These matches carry no league names and the filter list is empty, so this test relies
        // only on the league ids set on the fragment.
        server.put("/tj/match/all", "{\"matches\":[{\"matchId\":1,\"matchType\":1,\"leagueId\":8,\"home\":\"皇马\"},"
                + "{\"matchId\":2,\"matchType\":1,\"leagueId\":36,\"home\":\"曼联\"}],\"filter\":[],\"fives\":[]}");
        FocusRaceFragment football = openFootball();
        // Waits for the first load to finish, with both rows in and the refresh idle, so that
        // autoRefresh starts a new cycle.
        waitFor(() -> football.mItems.size() == 2 && football.mRefreshLayout.getState() == RefreshState.None);
        football.setSelectedLeagueIds(new java.util.HashSet<>(java.util.Collections.singletonList(36)));
        football.mRefreshLayout.autoRefresh();
        // A second request proves the refresh fetched again; the answer still holds both matches,
        // so the count of 1 comes from the kept league set {36}.
        waitFor(() -> server.requests("/tj/match/all").size() == 2 && football.mRefreshLayout.getState() == RefreshState.None);
        assertEquals(1, football.mItems.size());
    }

    /** A failed request ends the refresh. */
    @Test
    public void failedLoadEndsTheRefresh() {
        // An error envelope: code 500, ok false, data null.
        server.putBody("/tj/match/all", "{\"code\":500,\"msg\":\"服务繁忙\",\"message\":\"服务繁忙\",\"ok\":false,\"data\":null}");
        FocusRaceFragment football = openFootball();
        // This wait is the only check: the request must have been made and the refresh layout must
        // be back to None.
        waitFor(() -> !server.requests("/tj/match/all").isEmpty() && football.mRefreshLayout.getState() == RefreshState.None);
    }

    /** Switching to basketball while the five leagues are picked on football shows all basketball leagues. */
    @Test
    public void switchingToBasketballLeavesTheFiveLeagues() {
        // One football league, one five-league entry and one basketball league, built with Gson
        // into a LeagueFilter.
        com.branezo.liveapp.recommend.entity.LeagueFilter filter = new com.google.gson.Gson().fromJson(
                "{\"fbList\":[{\"leagueId\":36,\"leagueName\":\"英超\"}],\"fives\":[{\"leagueId\":8,\"leagueName\":\"西甲\"}],"
                        + "\"bbList\":[{\"leagueId\":1,\"leagueName\":\"NBA\"}]}", com.branezo.liveapp.recommend.entity.LeagueFilter.class);
        FocusRaceActivity activity = Robolectric.buildActivity(FocusRaceActivity.class,
                new Intent(MyApp.getContext(), FocusRaceActivity.class)).setup().get();
        com.branezo.liveapp.widget.PlanFilterPopupWindow popup = new com.branezo.liveapp.widget.PlanFilterPopupWindow(activity, 0, filter, 1);
        // A one-element array lets the lambda write the reported index; -1 means the listener
        // never ran.
        int[] picked = {-1};
        popup.setSelectedListener((index, ids) -> picked[0] = index);
        popup.rbThird.setChecked(true);
        popup.setTab(2);
        // After the switch the list holds the single NBA entry, not the football or five-league
        // entries.
        assertEquals(1, popup.items.size());
        assertEquals("NBA", ((com.branezo.liveapp.recommend.entity.LeagueBean) popup.items.get(0)).getLeagueName());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // With basketball shown, confirm reports index 0 even though the third option was checked.
        assertEquals(0, picked[0]);
    }
}
