/*
 * Tests the room tools that an anchor account sees in the user-centre tab: muted users, room
 * managers, fans, live history and horn history. anchorTab signs in and answers the user-centre
 * info with isAnchor 1 and a room id, and the tests then open one item each and check a list
 * filled from canned server replies. Lifting a ban and revoking a manager both pass through a
 * confirm dialog before their request is sent. Two tests swap in an error reply to check how a
 * screen behaves when a search fails and when a load-more fails.
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An anchor's room tools, reached from the user-centre tab's anchor-only items. */
@Config(qualifiers = "w360dp-h2000dp")
public class AnchorRoomTest extends AppTest {

    /**
     * Wifi and sign-in come before the info reply is registered; MineTab.show is given the
     * room-management title, the item these tests need to be shown.
     */
    private MineFragment anchorTab() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/user/center/info", "{\"id\":42,\"nickName\":\"Tester\",\"isAnchor\":1,\"roomId\":901}");
        return MineTab.show("房间管理");
    }

    private Activity roomManager() {
        // Taps the room-management item and returns the menu activity it starts; the muted-user,
        // manager and fan pages are reached from that menu.
        return MineTab.tapItem(anchorTab(), "房间管理");
    }

    /**
     * The decor view covers the whole window, so text searches also see titles and dialogs laid in
     * it, not only the content view.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Muted users: the list from the stand-in; lifting a ban asks first, then reaches the stand-in. */
    @Test
    public void mutedUsers() {
        // One muted user with id 31; the remove request must later carry that id.
        server.put("/api/forbid/list", "{\"next\":0,\"total\":1,\"list\":[{\"id\":31,\"nickName\":\"Loud Lou\",\"createTime\":\"2024-05-01\"}]}");
        server.put("/api/forbid/remove", "true");
        Activity menu = roomManager();
        ScoreScreens.tap(root(menu), "禁言用户");
        Activity a = MineTab.started(menu);
        waitForText(() -> root(a), "Loud Lou");
        // The ban date appears through a formatted string resource, so the expected text is built
        // the same way instead of being written out.
        assertTrue(Screen.texts(root(a)).contains(a.getString(R.string.args_date_banned, "2024-05-01")));
        a.findViewById(R.id.tv_lift_the_ban).performClick();
        // Lifting a ban opens a confirm dialog first; the remove request is sent only after its
        // confirm button is pressed.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm).performClick();
        waitFor(() -> !server.requests("/api/forbid/remove").isEmpty());
        assertTrue(server.requests("/api/forbid/remove").get(0).query.contains("id=31"));
    }

    /** A search among the muted users fails: the screen says no user was found instead of loading for ever. */
    @Test
    public void mutedUserSearchFails() {
        server.put("/api/forbid/list", "{\"next\":0,\"total\":1,\"list\":[{\"id\":31,\"nickName\":\"Loud Lou\",\"createTime\":\"2024-05-01\"}]}");
        // The user search gets an error envelope, code 500 with null data, so the search fails.
        server.putBody("/api/user/userByName", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        Activity menu = roomManager();
        ScoreScreens.tap(root(menu), "禁言用户");
        Activity a = MineTab.started(menu);
        waitForText(() -> root(a), "Loud Lou");
        EditText search = a.findViewById(R.id.edit_search);
        search.setText("Lou");
        // The IME search action starts the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The no-user text must appear, which shows that the failed search ends in a result state.
        waitForText(() -> root(a), "未搜索到用户~");
    }

    @Test
    public void managers() {
        // The manager record has its own id 12 and a userId 7; the list shows its name and the
        // accredit date.
        server.put("/api/manager/list", "{\"list\":[{\"id\":12,\"userId\":7,\"roomId\":901,\"nickName\":\"Helper Hal\",\"createTime\":\"2024-04-20\"}]}");
        Activity menu = roomManager();
        ScoreScreens.tap(root(menu), "设置管理员");
        Activity a = MineTab.started(menu);
        waitForText(() -> root(a), "Helper Hal");
        assertTrue(Screen.texts(root(a)).contains(a.getString(R.string.args_date_accredit_room_attendant, "2024-04-20")));
    }

    /** Revoking a manager from the list sends the manager's user id, as a revoke from the search results does. */
    @Test
    public void revokeManager() {
        // Record id 12 and user id 7 differ, so the check below tells which of the two the revoke
        // sends.
        server.put("/api/manager/list", "{\"list\":[{\"id\":12,\"userId\":7,\"roomId\":901,\"nickName\":\"Helper Hal\",\"createTime\":\"2024-04-20\"}]}");
        server.put("/api/manager/remove", "true");
        Activity menu = roomManager();
        ScoreScreens.tap(root(menu), "设置管理员");
        Activity a = MineTab.started(menu);
        waitForText(() -> root(a), "Helper Hal");
        a.findViewById(R.id.tv_revocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> !server.requests("/api/manager/remove").isEmpty());
        String query = server.requests("/api/manager/remove").get(0).query;
        // The pattern accepts id=7 as the whole query or bounded by & on either side, so neither
        // userId=7 nor id=71 would pass.
        assertTrue(query, query.matches("(.*&)?id=7(&.*)?"));
    }

    @Test
    public void anchorFans() {
        server.put("/api/attention/pageFans", "{\"total\":1,\"list\":[{\"id\":5,\"nickName\":\"Loyal Lin\",\"createTime\":\"2024-03-03\"}]}");
        Activity menu = roomManager();
        ScoreScreens.tap(root(menu), "我的粉丝");
        Activity a = MineTab.started(menu);
        waitForText(() -> root(a), "Loyal Lin");
        // The list holds the stand-in's one fan and the count row, nothing else.
        assertEquals(Screen.texts(root(a)).toString(), 2, ((MyFansActivity) a).mRecyclerView.getAdapter().getItemCount());
    }

    /** Live history (implicit action LIVE_HISTORY): each past show with its match and length. */
    @Test
    public void liveHistory() {
        // tvTime "120" is shown with a minutes suffix as "120分钟"; the check reads only that field
        // of the row.
        server.put("/api/history/list", "{\"list\":[{\"leagueName\":\"Premier\",\"title\":\"Derby live\",\"matchType\":1,\"homeName\":\"Reds\","
                + "\"awayName\":\"Blues\",\"startTime\":\"2024-05-01 19:00\",\"endTime\":\"2024-05-01 21:00\",\"tvTime\":\"120\"}]}");
        // Live history is reached straight from the tab, not through the room-management menu.
        Activity a = MineTab.tapItem(anchorTab(), "直播历史");
        waitForText(() -> root(a), "Derby live");
        assertTrue(Screen.texts(root(a)).contains("120分钟"));
    }

    /** Horn history (implicit action VOICE_HISTORY). */
    @Test
    public void hornHistory() {
        server.put("/api/horn/list", "{\"next\":0,\"list\":[{\"createTime\":\"2024-05-02 20:00\",\"content\":\"Kick-off in five!\"}]}");
        Activity a = MineTab.tapItem(anchorTab(), "喇叭历史");
        waitForText(() -> root(a), "Kick-off in five!");
        // Time and content sit side by side in the row's shaded box.
        int[] time = new int[2], text = new int[2];
        // Positions are read in window coordinates: time to the left of content, with tops within
        // 20 pixels, counts as one row.
        Screen.find(root(a), "2024-05-02 20:00").getLocationInWindow(time);
        Screen.find(root(a), "Kick-off in five!").getLocationInWindow(text);
        assertTrue(time[0] < text[0] && Math.abs(time[1] - text[1]) < 20);
    }

    /** A failed load-more of the horn history asks for the same page again on the next try. */
    @Test
    public void hornHistoryLoadMoreFails() {
        // next 2 says a page 2 exists; the first load is request 1.
        server.put("/api/horn/list", "{\"next\":2,\"list\":[{\"createTime\":\"2024-05-02 20:00\",\"content\":\"Kick-off in five!\"}]}");
        VoiceHistoryActivity a = (VoiceHistoryActivity) MineTab.tapItem(anchorTab(), "喇叭历史");
        waitForText(() -> root(a), "Kick-off in five!");
        // From here every horn-list request gets the error envelope.
        server.putBody("/api/horn/list", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        // Counting toasts before the call lets the wait detect the new failure toast even when
        // earlier toasts were shown.
        int toasts = ShadowToast.shownToastCount();
        a.loadMore();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        a.loadMore();
        // Request 1 is the first load, request 2 the failed load-more and request 3 the retry. The
        // retry must still ask for page 2, so a failure must not advance the page.
        waitFor(() -> server.requests("/api/horn/list").size() == 3);
        String query = server.requests("/api/horn/list").get(2).query;
        assertTrue(query, query.matches("(.*&)?page=2(&.*)?"));
    }
}
