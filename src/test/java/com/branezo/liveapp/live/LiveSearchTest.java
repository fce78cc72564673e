/*
 * Robolectric tests of the live search screens against a stubbed server: each test registers
 * canned JSON per API path, starts an activity, waits for expected text in its decor view, then
 * checks on-screen text, text order, view positions, recorded request queries and stored search
 * history. The click helper at the end finds a shown TextView by exact text and clicks its nearest
 * ancestor that has a click listener, so taps reach listeners set on row containers.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.live.subactivity.AnchorListActivity;
import com.branezo.liveapp.live.subactivity.AnchorSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Live search as the live tab's search bar opens it (source type 4): hot words, a search, its results (and its teams on the 球队 tab) and history. */
public class LiveSearchTest extends AppTest {

    @Test
    public void hotWordSearchShowsResultsAndKeepsHistory() {
        Online.wifi();
        // Both responses are registered before the activity is built, so they are in place for
        // whatever requests setup issues.
        server.put("/api/search/list", "{\"list\":[{\"word\":\"梅西\",\"searchStr\":\"梅西\"},{\"word\":\"英超\",\"searchStr\":\"英超\"}]}");
        server.put("/api/search/info", "{\"anchorList\":[{\"userId\":9,\"roomId\":501,\"nickName\":\"梅西球迷老王\",\"fansCount\":12}],"
                + "\"roomList\":[]}");
        // Under Robolectric this call only records the intent; it is taken from the shadow
        // application and used to build the activity, so the source type 4 passed here reaches the
        // screen.
        SearchActivity.startActivity(RuntimeEnvironment.getApplication(), 4);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        // Waiting for the hot word shows the list request has returned and been drawn before
        // anything is clicked.
        waitFor(() -> Screen.texts(root).contains("梅西"));

        // The first shown "梅西" found depth-first is the hot word chip, since no results are on
        // screen yet.
        click(root, "梅西");
        waitFor(() -> Screen.texts(root).contains("梅西球迷老王"));
        List<String> texts = Screen.texts(root);
        System.out.println("[search] " + texts);
        assertTrue(texts.toString(), texts.contains("相关主播"));
        // The first recorded search request must carry the clicked word in its query string.
        assertTrue(server.requests("/api/search/info").get(0).query.contains("梅西"));
        // The searched word must also be stored in the live history preference, which is read back
        // as one string.
        assertTrue(com.branezo.liveapp.utils.SharedPreferencesUtil.getInstance(search)
                .getString("key_search_history_live").contains("梅西"));

        // The 球队 tab lists the teams found for the word.
        server.put("/api/search/team", "{\"next\":0,\"list\":[{\"cnName\":\"迈阿密国际\",\"enName\":\"Inter Miami\"}]}");
        // The team stub is only registered now, after the first search, so it must be in place by
        // the time this tab's content is requested and drawn.
        click(root, "球队");
        waitForText(() -> root, "迈阿密国际");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Inter Miami"));
    }

    /** Before any search, the live search page lists recommended live rooms under 推荐直播 and the hot anchors. */
    @Test
    public void searchPageRecommendsRoomsAndHotAnchors() {
        Online.wifi();
        server.put("/api/room/page", "{\"next\":0,\"list\":[{\"roomId\":501,\"title\":\"曼城对利物浦\",\"nickName\":\"球评老王\"}]}");
        server.put("/api/user/hot", "{\"list\":[{\"userId\":9,\"roomId\":502,\"nickName\":\"梅西球迷老王\"}]}");
        SearchActivity.startActivity(RuntimeEnvironment.getApplication(), 4);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View root = Robolectric.buildActivity(SearchActivity.class, intent).setup().get().getWindow().getDecorView();
        // Room and hot anchor lists load separately, so each name is awaited on its own.
        waitForText(() -> root, "球评老王");
        waitForText(() -> root, "梅西球迷老王");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("推荐直播"));
    }

    /**
     * The anchor list as the search pages' "see more" of hot anchors starts it (AnchorListActivity.start): the first three on the podium, the second-ranked moved first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anchorListShowsThePodium() throws Exception {
        Online.wifi();
        server.put("/api/user/pageList", "{\"list\":[{\"userId\":9,\"roomId\":501,\"nickName\":\"梅西球迷老王\",\"fansCount\":120,\"state\":1},"
                + "{\"userId\":10,\"roomId\":502,\"nickName\":\"英超小李\",\"fansCount\":80,\"attentionType\":1}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorListActivity.start(from);
        Activity list = MineTab.started(from);
        View shown = list.getWindow().getDecorView();
        waitFor(() -> Screen.texts(shown).contains("梅西球迷老王") && Screen.texts(shown).contains("英超小李"));
        Screen.shot(shown, "anchor-list");
        List<String> texts = Screen.texts(shown);
        System.out.println("[anchor list] " + texts);
        // The stub lists 梅西球迷老王 first (120 fans) and 英超小李 second (80); both are awaited above, so
        // indexOf cannot be -1, and 英超小李 coming earlier proves the second-ranked is laid out
        // first.
        assertTrue(texts.toString(), texts.indexOf("英超小李") < texts.indexOf("梅西球迷老王"));
    }

    /** The anchor search screen (AnchorSearchActivity.start with a word): the anchors found for it, both listed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anchorSearchListsTheAnchorsFound() throws Exception {
        Online.wifi();
        server.put("/api/user/pageList", "{\"list\":[{\"userId\":9,\"roomId\":501,\"nickName\":\"梅西球迷老王\",\"fansCount\":120},"
                + "{\"userId\":10,\"roomId\":502,\"nickName\":\"梅西小李\",\"fansCount\":80}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorSearchActivity.start(from, "梅西");
        Activity search = MineTab.started(from);
        View shown = search.getWindow().getDecorView();
        waitFor(() -> Screen.texts(shown).contains("梅西球迷老王") && Screen.texts(shown).contains("梅西小李"));
        Screen.shot(shown, "anchor-search");
        AnchorSearchActivity anchors = (AnchorSearchActivity) search;
        // The search bar is the page's top row, with no empty band above it: the field beside 取消.
        int[] field = new int[2], cancel = new int[2];
        anchors.editSearch.getLocationInWindow(field);
        anchors.tvCancelSearch.getLocationInWindow(cancel);
        // Field top under 60 px, field and 取消 tops within 24 px of each other, and 取消 further
        // right: e.g. tops of 30 and 40 pass, while a field at 120 would fail.
        assertTrue(field[1] + "," + cancel[1], field[1] < 60 && Math.abs(field[1] - cancel[1]) < 24 && cancel[0] > field[0]);
        assertEquals("取消", anchors.tvCancelSearch.getText().toString());
        // The starting word reaches the server as the word query parameter.
        assertTrue(server.requests("/api/user/pageList").get(0).query.contains("word=梅西"));

        // A first search from the field, with no history stored yet, searches and starts the history.
        anchors.editSearch.setText("英超");
        // Sending IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        anchors.editSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // anyMatch is needed because the earlier 梅西 request is still first in the recorded list.
        waitFor(() -> server.requests("/api/user/pageList").stream().anyMatch(r -> r.query.contains("word=英超")));
        // The history holds only the typed word; the starting word is not recorded.
        assertEquals(java.util.Collections.singletonList("英超"), anchors.searchHistory.getHistory());
    }

    /**
     * Depth-first search that stops at the first match; isShown skips views that are hidden
     * themselves or inside a hidden parent, such as an inactive tab, so only visible text is
     * clicked.
     */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            View target = v;
            // The walk stops at the decor view, whose parent is not a View; if no ancestor has a
            // listener, the top view is clicked anyway and true is still returned.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
