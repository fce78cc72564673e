/*
 * Opens live room 501 and exercises the anchor tab and the rank tab inside it. The tab helper
 * clicks a title and waits until a fragment of the requested class has a view. The find helper
 * scans only the activity's top-level fragments. The anchor tests check the preview list,
 * reserving and cancelling a preview, the playback list, and the error view's retry after the
 * network drops across a pause. The rank tests check the day list, the loading state during a
 * pull, and that a row rebound after a pull does not keep an old nickname.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.live.liveroom.fragment.AnchorInfoFragment;
import com.branezo.liveapp.live.liveroom.fragment.AnchorReserveFragment;
import com.branezo.liveapp.live.liveroom.fragment.LiveAnchorRankFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The live room's anchor pages (on a phone-sized screen, so the room's lower pane has room for the lists): the 主播 tab (card, previews to reserve, playbacks) and the 排行榜 tab. */
@Config(qualifiers = "w360dp-h780dp")
public class AnchorPagesTest extends AppTest {

    /**
     * The title text is polled before the click because the room's tabs appear only after the room
     * detail loads.
     */
    static <F extends Fragment> F tab(Activity room, String title, Class<F> type) {
        waitFor(() -> Screen.find(room.getWindow().getDecorView(), title) != null);
        LiveSearchTest.click(room.getWindow().getDecorView(), title);
        waitFor(() -> find(room, type) != null && find(room, type).getView() != null);
        return find(room, type);
    }

    /**
     * Returns the first fragment of the given class, or null when none is attached; child
     * fragments are not searched.
     */
    static <F extends Fragment> F find(Activity room, Class<F> type) {
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void anchorTabShowsCardReservesAPreviewAndListsPlaybacks() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        // One preview, match 88 with isReserve 0, so tapping its button reserves without asking
        // first.
        server.put("/api/match/reserveMatchByUser", "{\"list\":[{\"date\":\"12月16日 周三\",\"list\":[{\"id\":1,\"matchId\":88,\"matchType\":1,"
                + "\"leagueName\":\"英超\",\"matchTime\":\"2026-12-16 20:00\",\"homeName\":\"阿森纳\",\"awayName\":\"切尔西\",\"isReserve\":0}]}]}");
        server.put("/api/back/pageByRoom", "{\"next\":0,\"list\":[{\"date\":\"12月14日\",\"list\":[{\"title\":\"英超第15轮 赛后复盘\","
                + "\"watchNum\":320,\"createTime\":\"2026-12-14 22:00:00\",\"duration\":3600}]}]}");
        Activity room = LiveRoomTest.openRoom(501);
        AnchorInfoFragment anchor = tab(room, "主播", AnchorInfoFragment.class);
        View page = anchor.getView();
        waitForText(() -> page, "阿森纳");
        List<String> texts = Screen.texts(page);
        System.out.println("[anchor] " + texts);
        assertTrue(texts.toString(), texts.contains("球评老王") && texts.contains("切尔西") && texts.contains("12月16日 周三"));
        // The check asks only that a 9 appear somewhere in the query.
        assertTrue(server.requests("/api/match/reserveMatchByUser").get(0).query.contains("9"));

        // With isReserve 0, the reserve button sends the request directly.
        page.findViewById(R.id.iv_reserved_btn).performClick();
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        String reserve = server.requests("/api/attention/operAttention").get(0).query;
        assertTrue(reserve, reserve.contains("targetId=88") && reserve.contains("operateType=1") && reserve.contains("type=2"));

        LiveSearchTest.click(page, "直播回放");
        waitForText(() -> page, "英超第15轮 赛后复盘");
        // The playback list request must name the room, 501, in its body.
        assertTrue(server.requests("/api/back/pageByRoom").get(0).body.contains("501"));
    }

    /** Back in the room offline, 直播预告 shows the error view; online again, its retry brings the previews back. */
    @Test
    public void previewsComeBackAfterTheErrorViewsRetry() throws Exception {
        Online.wifi();
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/api/match/reserveMatchByUser", "{\"list\":[{\"date\":\"12月16日 周三\",\"list\":[{\"id\":1,\"matchId\":88,\"matchType\":1,"
                + "\"leagueName\":\"英超\",\"matchTime\":\"2026-12-16 20:00\",\"homeName\":\"阿森纳\",\"awayName\":\"切尔西\",\"isReserve\":0}]}]}");
        Activity room = LiveRoomTest.openRoom(501);
        AnchorInfoFragment anchor = tab(room, "主播", AnchorInfoFragment.class);
        waitForText(anchor::getView, "阿森纳");
        // The preview list is a child fragment of the anchor page, so it is taken from that page's
        // child manager rather than through find.
        View page = anchor.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AnchorReserveFragment).findFirst().get().getView();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) room.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is given empty capabilities, so the app sees it as offline.
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        // Pause and resume are driven by reflection so the room goes through a real
        // background-and-return while offline.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, room, "performPause");
        Thread.sleep(200); // the pages take a resume within 100 ms of the pause for none
        // The arguments stand for the resume method's flag and reason parameters.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, room, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // The offline reload must end on the error view with its retry button.
        waitFor(() -> page.findViewById(R.id.fl_refresh) != null && page.findViewById(R.id.fl_refresh).isShown());
        // Back online before the retry, so its request can succeed.
        Online.wifi();
        page.findViewById(R.id.fl_refresh).performClick();
        waitForText(() -> page, "阿森纳");
    }

    /** Cancelling a reserved preview asks first; confirming sends the cancel (operateType 2). */
    @Test
    public void cancellingAReservationAsksFirst() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/api/match/reserveMatchByUser", "{\"list\":[{\"date\":\"12月16日 周三\",\"list\":[{\"id\":1,\"matchId\":88,\"matchType\":1,"
                + "\"leagueName\":\"英超\",\"matchTime\":\"2026-12-16 20:00\",\"homeName\":\"阿森纳\",\"awayName\":\"切尔西\",\"isReserve\":1}]}]}");
        Activity room = LiveRoomTest.openRoom(501);
        AnchorInfoFragment anchor = tab(room, "主播", AnchorInfoFragment.class);
        waitForText(anchor::getView, "阿森纳");
        anchor.getView().findViewById(R.id.iv_reserved_btn).performClick();
        // Screen.top reads the topmost window, where the confirmation shows.
        waitForText(() -> Screen.top(room), "确定取消预约本场比赛?");
        // Nothing is sent while the question is still open.
        assertTrue(server.requests("/api/attention/operAttention").isEmpty());
        LiveSearchTest.click(Screen.top(room), room.getString(R.string.confirm));
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        String cancel = server.requests("/api/attention/operAttention").get(0).query;
        assertTrue(cancel, cancel.contains("targetId=88") && cancel.contains("operateType=2"));
    }

    /** The rank tab: the day list under its day/week switch, no copies of the user card's views; a pull shows just the loading mark. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rankTabListsTheRoomsContributors() throws Exception {
        Online.wifi();
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        // Two day rows and an empty week list; the day list must be the one shown.
        server.put("/pay/room/user/rank", "{\"day\":[{\"userId\":5,\"nickName\":\"铁杆球迷\",\"rank\":1,\"hotNum\":999},"
                + "{\"userId\":6,\"nickName\":\"看球小王\",\"rank\":2,\"hotNum\":520}],\"week\":[]}");
        Activity room = LiveRoomTest.openRoom(501);
        LiveAnchorRankFragment rank = tab(room, "排行榜", LiveAnchorRankFragment.class);
        waitForText(() -> rank.getView(), "看球小王");
        List<String> texts = Screen.texts(rank.getView());
        System.out.println("[room rank] " + texts);
        assertTrue(texts.toString(), texts.contains("999") && texts.contains("铁杆球迷") && texts.contains("520"));
        assertTrue(texts.toString(), texts.contains("日排行") && rank.rbDayRank.isChecked());
        // None of these texts may be shown in the tab.
        assertFalse(texts.toString(), texts.contains("Left") || texts.contains("Right") || texts.contains("User name") || texts.contains("User desc"));
        assertTrue(server.requests("/pay/room/user/rank").get(0).query.contains("9"));
        // The day/week switch is the tab's first row: no empty status bar or toolbar band above it.
        assertTrue(((View) rank.rbDayRank.getParent()).getTop() == 0 && rank.rbDayRank.getHeight() > 0);
        Screen.shot(rank.getView(), "live_room_rank");

        // A pull: while the list loads again, the state layout shows its loading mark and no words.
        rank.refresh();
        View state = (View) rank.mStateLayout;
        assertTrue(state.findViewById(R.id.loading).isShown());
        assertTrue(Screen.texts(state).toString(), Screen.texts(state).isEmpty());
        View page = rank.getView(); // laid out now, before the answer comes back
        // The page is measured and laid out again at its current size. Without a layout pass the
        // newly shown loading view would still have zero width.
        page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(page.getHeight(), View.MeasureSpec.EXACTLY));
        page.layout(page.getLeft(), page.getTop(), page.getRight(), page.getBottom());
        assertTrue(state.findViewById(R.id.loading).getWidth() > 0);
        Screen.shot(page, "live_room_rank_loading");
        // The rows come back once the answer arrives.
        waitForText(() -> rank.getView(), "看球小王");
    }

    /** After a pull, the first row, whose user now has no nickname, shows none, not a name a row showed before. */
    @Test
    public void pulledRankRowDropsTheOldNickname() {
        Online.wifi();
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/pay/room/user/rank", "{\"day\":[{\"userId\":5,\"nickName\":\"铁杆球迷\",\"rank\":1,\"hotNum\":999}],\"week\":[]}");
        Activity room = LiveRoomTest.openRoom(501);
        LiveAnchorRankFragment rank = tab(room, "排行榜", LiveAnchorRankFragment.class);
        waitForText(() -> rank.getView(), "铁杆球迷");
        // The new answer for the same user drops nickName and changes hotNum to 998.
        server.put("/pay/room/user/rank", "{\"day\":[{\"userId\":5,\"rank\":1,\"hotNum\":998}],\"week\":[]}");
        rank.refresh();
        // Seeing 998 shows the first row has been bound again with the new data.
        waitForText(() -> rank.getView(), "998");
        android.widget.TextView name = ((com.branezo.liveapp.live.viewbinder.LiveRankViewBinder.LiveRankHolder) rank.mRecyclerView.findViewHolderForAdapterPosition(0)).tvUserName;
        // The rebound row's name view must be empty, not the earlier name.
        assertTrue(name.getText().toString(), name.getText().length() == 0);
    }
}
