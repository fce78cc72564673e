package com.branezo.liveapp.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** The live room as a room list opens it: anchor bar from /api/room/detail, chat over the stand-in's socket. */
public class LiveRoomTest extends AppTest {

    /** A stream that cannot be played here: it prepares, then the player reports an I/O error (its error state). */
    static final String STREAM = "http://127.0.0.1:1/live.flv";

    static final String ROOM = "{\"roomId\":501,\"roomNum\":\"8801\",\"userId\":9,\"nickName\":\"球评老王\",\"attentionNum\":88,"
            + "\"notice\":\"今晚八点英超\",\"title\":\"曼城对利物浦\",\"pullUrl\":\"" + STREAM + "\"}";

    static Activity openRoom(long roomId) {
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(60_000, 0);
        stream.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), stream);
        LiveRoomActivity.startActivity(RuntimeEnvironment.getApplication(), roomId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /** A finger's tap at the view's middle, sent through its window as a user's would be. */
    static void tap(android.view.View v) {
        int[] at = Screen.at(v);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void roomShowsAnchorAndSocketFramesInChat() {
        Online.wifi();
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        Activity room = openRoom(501);
        waitFor(() -> server.openSockets() > 0 && Screen.texts(room.getWindow().getDecorView()).contains("88"));
        server.send("{\"type\":\"M01\",\"data\":{\"content\":\"进球了！\",\"user\":{\"userId\":5,\"nickName\":\"小李\"}}}");
        waitFor(() -> Screen.texts(room.getWindow().getDecorView()).toString().contains("进球了！"));
        List<String> texts = Screen.texts(room.getWindow().getDecorView());
        System.out.println("[room] " + texts);
        assertTrue(texts.toString(), texts.contains("小李: 进球了！"));
        assertTrue(texts.toString(), texts.contains("+关注"));
        assertTrue(texts.toString(), texts.contains("聊天"));
        assertTrue(server.requests("/api/chat/info").get(0).query.contains("roomId=501"));
        // A room without a match has no data handle: its chat page starts right under the tabs.
        assertTrue(room.findViewById(R.id.viewPager).getTop() == room.findViewById(R.id.indicators).getBottom());

        // The player's controls (a tap shows them): the top bar at the video's top, the bottom bar at its bottom, both on a
        // dark translucent band holding their icons; the full-screen bar stays gone.
        com.branezo.liveapp.widget.playercontroller.LiveRoomPlayerController c = ((LiveRoomActivity) room).controller;
        if (!c.toolbar.isShown()) c.onSingleTapUp(null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(c.toolbar.getTop() == 0 && c.layoutBottomNormal.getBottom() == c.getHeight() && !c.layoutBottomFullScreen.isShown());
        android.view.View[][] bars = {{c.toolbar, c.ivBack, c.tvTitle, c.ivShare, c.ivLiveSetting}, {c.layoutBottomNormal, c.ivBtnRefresh, c.ivDanmaku, c.tvQualityType, c.ivFullScreen}};
        for (android.view.View[] bar : bars) {
            int color = ((android.graphics.drawable.ColorDrawable) bar[0].getBackground()).getColor();
            assertTrue(Integer.toHexString(color), android.graphics.Color.alpha(color) > 0x40 && android.graphics.Color.alpha(color) < 0xFF && android.graphics.Color.red(color) < 0x40);
            android.graphics.Rect box = new android.graphics.Rect(), icon = new android.graphics.Rect();
            bar[0].getGlobalVisibleRect(box);
            for (int i = 1; i < bar.length; i++) {
                assertTrue(box + " " + icon, bar[i].isShown() && bar[i].getGlobalVisibleRect(icon) && box.contains(icon) && icon.width() > 0);
            }
        }
    }

    @Test
    public void signedInViewerSendsChatAndFollowsAnchor() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/api/chat/msg", "true");
        Activity room = openRoom(501);
        waitFor(() -> server.openSockets() > 0 && Screen.texts(room.getWindow().getDecorView()).contains("88"));

        EditText input = room.findViewById(R.id.edit_chat_live_room);
        input.setText("主队加油");
        room.findViewById(R.id.tv_send_message).performClick();
        waitFor(() -> !server.requests("/api/chat/msg").isEmpty());
        String sent = server.requests("/api/chat/msg").get(0).body;
        assertTrue(sent, sent.contains("主队加油") && sent.contains("\"roomId\":501") && sent.contains("M01"));

        room.findViewById(R.id.ll_add_attention).performClick();
        waitFor(() -> Screen.texts(room.getWindow().getDecorView()).contains("已关注"));
        String follow = server.requests("/api/attention/operAttention").get(0).query;
        assertTrue(follow, follow.contains("targetId=9") && follow.contains("operateType=1") && follow.contains("type=1"));
        assertTrue(Screen.texts(room.getWindow().getDecorView()).contains("89"));

        // The gift panel starts gone and opens from the gift button.
        android.view.View gifts = room.findViewById(R.id.gift_input_layout);
        assertFalse(gifts.isShown());
        room.findViewById(R.id.btn_gift).performClick();
        assertTrue(gifts.isShown());
        // The panel holds its views on its background; a tap on a blank spot inside keeps it open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View panel = room.findViewById(R.id.root_gift_popup);
        assertTrue(panel.getBackground() != null && room.findViewById(R.id.vpGift).getHeight() > 0 && Screen.find(panel, "赠送") != null);
        // The room's 私信 sits beside the follow bar, not over the open panel.
        android.graphics.Rect open = new android.graphics.Rect(), msg = new android.graphics.Rect();
        panel.getGlobalVisibleRect(open);
        android.view.View privateMsg = room.findViewById(R.id.tv_private_msg);
        assertTrue(open + " " + msg, privateMsg.isShown() && privateMsg.getGlobalVisibleRect(msg) && !android.graphics.Rect.intersects(open, msg));
        panel.performClick();
        assertTrue(gifts.isShown());
        // A tapped gift's cell draws its selected look, apart from an unpicked one.
        android.view.View picked = (android.view.View) Screen.find(panel, "稳如狗").getParent(), other = (android.view.View) Screen.find(panel, "666").getParent();
        ((android.view.View) picked.getParent()).performClick();
        assertTrue(picked.isSelected() && picked.getBackground().getCurrent().getConstantState() != other.getBackground().getCurrent().getConstantState());
        // Where the room leaves the panel less height than it needs (the default window), it scrolls to 赠送.
        ((android.view.View) panel.getParent()).scrollTo(0, panel.getHeight());
        android.view.View send = room.findViewById(R.id.tv_send);
        assertTrue(send.getGlobalVisibleRect(msg) && msg.height() == send.getHeight());
    }

    /** A room that carries the anchor's push address beside its pull stream plays the pull stream. */
    @Test
    public void roomPlaysThePullStreamNotThePushAddress() {
        Online.wifi();
        server.put("/api/room/detail", ROOM.replace("{", "{\"pushUrl\":\"rtmp://127.0.0.1:1/push/8801\","));
        server.put("/tj/operate/config", "[]");
        LiveRoomActivity room = (LiveRoomActivity) openRoom(501);
        waitFor(() -> room.controller.url != null);
        assertTrue(room.controller.url, STREAM.equals(room.controller.url));
    }

    /** A mention with no words after it is refused as an empty message: nothing is sent. */
    @Test
    public void mentionWithoutWordsIsNotSent() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/api/chat/msg", "true");
        Activity room = openRoom(501);
        waitFor(() -> server.openSockets() > 0 && Screen.texts(room.getWindow().getDecorView()).contains("88"));
        server.send("{\"type\":\"M01\",\"data\":{\"content\":\"进球了！\",\"user\":{\"userId\":5,\"nickName\":\"小李\"}}}");
        waitFor(() -> Screen.find(room.getWindow().getDecorView(), "小李: 进球了！") != null);
        Screen.find(room.getWindow().getDecorView(), "小李: 进球了！").performLongClick();
        EditText input = room.findViewById(R.id.edit_chat_live_room);
        assertTrue(input.getText().toString(), input.getText().toString().equals("@小李 "));
        room.findViewById(R.id.tv_send_message).performClick();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertTrue(toast != null && Screen.texts(toast.getView()).contains("发言不能为空哦"));
        assertTrue(server.requests("/api/chat/msg").isEmpty());
    }

    /** The chat tab's ad banner: the room's two ads fill it and it shows, not covered by the gift panel; tapping one opens its link. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chatAdBannerShowsTheRoomsAds() throws Exception {
        Online.wifi();
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/inform/advert/v2/adv", "[{\"id\":1,\"title\":\"球衣特卖\",\"bannerImg\":\"\",\"jumpType\":2,\"outerLink\":\"https://shop.example/kit\"},"
                + "{\"id\":2,\"title\":\"会员月卡\",\"bannerImg\":\"\",\"jumpType\":2,\"outerLink\":\"https://shop.example/vip\"}]");
        Activity room = openRoom(501);
        com.youth.banner.Banner banner = room.findViewById(R.id.ad_banner_view);
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        waitFor(() -> banner.isShown() && banner.getHeight() > 0);
        Screen.shot(room.getWindow().getDecorView(), "live_chat_ad_banner");
        // The gift panel opens only from the gift button: at the start it does not cover the chat or the banner.
        assertFalse(room.findViewById(R.id.gift_input_layout).isShown());
        ((android.view.View) banner.findViewById(R.id.image).getParent()).performClick();
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertTrue(String.valueOf(opened), opened != null && opened.getDataString().startsWith("https://shop.example/"));
    }

    /** The room's report form (the player's report button): its required titles start with a red "*", the picture title is bold then grey. */
    @Test
    public void reportFormMarksTheRequiredFields() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.branezo.liveapp.live.subactivity.ReportActivity.startActivity(from);
        com.branezo.liveapp.live.subactivity.ReportActivity report = (com.branezo.liveapp.live.subactivity.ReportActivity) com.branezo.liveapp.MineTab.started(from);
        for (android.widget.TextView title : new android.widget.TextView[]{report.tvTitleRoomId, report.tvTitleContent}) {
            android.text.Spanned text = (android.text.Spanned) title.getText();
            android.text.style.ForegroundColorSpan red = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0];
            assertTrue(text.toString(), text.charAt(0) == '*' && text.getSpanEnd(red) == 1);
        }
        // The fields' hints say what to type.
        assertTrue(report.editRoomId.getHint() + "", "请输入房间号".contentEquals(report.editRoomId.getHint()) && report.editContactMethod.getHint().toString().startsWith("请输入"));
        android.text.Spanned pictures = (android.text.Spanned) report.tvTitleAddPicture.getText();
        android.text.style.StyleSpan bold = pictures.getSpans(0, pictures.length(), android.text.style.StyleSpan.class)[0];
        assertTrue(pictures.toString(), "上传图片".equals(pictures.subSequence(0, pictures.getSpanEnd(bold)).toString()));
    }
    /** A signed-in viewer of a room with private chat on (menu tableChat 0) sees the unread count on the 私聊 tab. */
    @Test
    public void privateChatTabShowsTheUnreadCount() {
        Online.wifi();
        SignIn.signIn(server);
        com.branezo.liveapp.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP(com.branezo.liveapp.utils.MenuUtil.KEY_MENU, "{\"data\":{\"menu\":{\"tableChat\":0}}}");
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        Activity room = openRoom(501);
        android.view.View root = room.getWindow().getDecorView();
        // The count comes once the tabs are there: the viewer comes back to the room.
        waitFor(() -> Screen.find(root, "私聊") != null);
        server.put("/imapi/chat/getNotReadCountByFriend", "3");
        com.branezo.liveapp.score.ScoreScreens.backTo(room);
        waitFor(() -> Screen.find(root, "3") != null && Screen.find(root, "3").getWidth() > 0);
        android.view.View tab = Screen.find(root, "私聊");
        assertTrue(tab.getParent() == Screen.find(root, "3").getParent() && tab.isShown());
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).toString().contains("badge"));
    }

    /** In the room's private chat (私聊) a long press on a message with an emoji selects its text and opens its menu; closing the menu clears the selection. */
    @Test
    public void privateChatMessageMenuCloses() {
        Online.wifi();
        SignIn.signIn(server);
        com.branezo.liveapp.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP(com.branezo.liveapp.utils.MenuUtil.KEY_MENU, "{\"data\":{\"menu\":{\"tableChat\":0}}}");
        new com.branezo.liveapp.message.ImServiceHost();
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        server.put("/imapi/center/user-space", "{\"userId\":9}");
        server.put("/imapi/center/infoById", "{\"id\":9,\"nickName\":\"球评老王\"}");
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":301,\"chatId\":9,\"chatType\":0,\"msgType\":10000,"
                + "\"fromId\":9,\"toId\":" + SignIn.USER_ID + ",\"fromName\":\"球评老王\",\"content\":\"Kick-off at eight[em_3]\",\"sendTime\":1700000000000}]}");
        Activity room = openRoom(501);
        android.view.View root = room.getWindow().getDecorView();
        waitFor(() -> Screen.find(root, "私聊") != null);
        tap(Screen.find(root, "私聊"));
        waitFor(() -> Screen.find(root, "Kick-off at eight[em_3]") != null);
        android.widget.TextView bubble = (android.widget.TextView) Screen.find(root, "Kick-off at eight[em_3]");
        bubble.performLongClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing() && bubble.hasSelection());
        menu.dismiss();
        assertFalse(menu.isShowing() || bubble.hasSelection());
    }

    /** A match room's data drawer (赛况): with statistics, each number sits beside its word (home left, away right); without, the note and no placeholders. */
    @Test
    public void dataDrawerShowsTheMatchStatistics() {
        for (boolean data : new boolean[]{false, true}) {
            Online.wifi();
            server.put("/api/room/detail", ROOM.replace("{", "{\"matchId\":101,\"matchType\":1,"));
            server.put("/tj/operate/config", "[]");
            com.branezo.liveapp.score.ScoreScreens.answerFootballMatch(server);
            server.put("/live/fb/match/live/textLive/101", !data ? "{\"textLive\":[]}" : "{\"textLive\":[{\"data\":\"开球\",\"time\":\"1\"}],"
                    + "\"statistic\":[{\"type\":2,\"home\":6,\"away\":3},{\"type\":23,\"home\":80,\"away\":60}]}");
            Activity room = openRoom(501);
            waitFor(() -> room.findViewById(R.id.tv_data_tip).isShown());
            // The drawer's handle (数据) sits at the window's right edge, on screen.
            android.view.View tip = room.findViewById(R.id.tv_data_tip);
            int[] t = new int[2];
            tip.getLocationInWindow(t);
            int right = room.getWindow().getDecorView().getWidth();
            assertTrue(t[0] + "+" + tip.getWidth(), t[0] > right / 2 && t[0] + tip.getWidth() <= right);
            // It lies off the chat page (so off its notice close and gift panel): a tap on the close shuts the notice.
            android.graphics.Rect tipBox = new android.graphics.Rect(), page = new android.graphics.Rect();
            tip.getGlobalVisibleRect(tipBox);
            room.findViewById(R.id.viewPager).getGlobalVisibleRect(page);
            assertFalse(tipBox + " " + page, android.graphics.Rect.intersects(tipBox, page));
            tap(room.findViewById(R.id.iv_close_notice));
            assertFalse(room.findViewById(R.id.rl_notice).isShown());
            tap(tip);
            android.view.View drawer = room.findViewById(R.id.drawer_fragment);
            waitForText(() -> drawer, data ? "角球" : "没有相关数据哦");
            List<String> texts = Screen.texts(drawer);
            assertFalse(texts.toString(), texts.toString().contains(" num"));
            if (data) {
                android.view.View home = Screen.find(drawer, "6"), word = Screen.find(drawer, "角球"), away = Screen.find(drawer, "3");
                assertTrue(texts.toString(), texts.contains("进攻") && texts.contains("80") && texts.contains("60"));
                int[] h = new int[2], w = new int[2], a = new int[2];
                home.getLocationInWindow(h);
                word.getLocationInWindow(w);
                away.getLocationInWindow(a);
                assertTrue(h[0] + "<" + w[0] + "<" + a[0], h[0] < w[0] && w[0] < a[0] && h[1] == a[1] && away.isShown());
            }
        }
        // A basketball room's 阵容 page: 技术统计 names both teams (away left) over each stat's two totals; without totals, its note.
        for (boolean totals : new boolean[]{true, false}) {
            server.put("/api/room/detail", ROOM.replace("{", "{\"matchId\":202,\"matchType\":2,"));
            com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
            server.put("/live/basket/match/stats/202", "{\"home\":{\"shortNameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\"},\"homeList\":[],\"awayList\":[]"
                    + (totals ? ",\"homeTotal\":{\"rebounds\":31,\"assists\":12},\"awayTotal\":{\"rebounds\":27,\"assists\":9}}" : "}"));
            Activity room = openRoom(501);
            android.view.View page = dataPage(room, "阵容", com.branezo.liveapp.live.liveroom.fragment.data.BBDataLineupFragment.class);
            waitForText(() -> page, "Celtics");
            List<String> shown = Screen.texts(page);
            int header = shown.indexOf("技术统计"), rebounds = shown.indexOf("篮板"), assists = shown.indexOf("助攻");
            assertTrue(shown.toString(), shown.get(header + 1).equals("Celtics") && shown.get(header + 2).equals("Lakers") && Screen.find(page, "Lakers").getWidth() > 0);
            assertTrue(shown.toString(), totals ? shown.get(rebounds - 1).equals("27") && shown.get(rebounds + 1).equals("31") && shown.get(assists - 1).equals("9") && shown.get(assists + 1).equals("12")
                    : rebounds < 0 && shown.get(header + 3).equals("暂无数据"));
        }
    }

    /** A playing football match's text live page: the viewer leaves before the match detail answers, so no polling runs until the page is back. */
    @Test
    public void footballTextLivePollsOnlyWhileThePageIsShown() throws Exception {
        Online.wifi();
        com.branezo.liveapp.score.ScoreScreens.answerFootballMatch(server);
        server.put("/live/fb/match/live/textLive/101", "{\"textLive\":[{\"data\":\"开球\",\"time\":\"1\",\"type\":1}]}");
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        com.branezo.liveapp.live.liveroom.fragment.EventLiveFragment page = (com.branezo.liveapp.live.liveroom.fragment.EventLiveFragment)
                com.branezo.liveapp.live.liveroom.fragment.EventLiveFragment.newInstance(101);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        c.pause();
        waitFor(() -> page.matchInfo != null);
        assertTrue(page.timer == null && server.requests("/live/fb/match/live/textLive/101").isEmpty());
        // Back on the page (the pages skip a return within 100 ms), the text live is polled.
        Thread.sleep(200);
        c.resume();
        waitForText(page::getView, "开球");
        c.pause().stop().destroy();
    }

    /** The basketball 阵容 page: the home team has no players, so its note shows; the away tab lists Tatum without the note. */
    @Test
    public void basketballLineupAwayTabHidesTheNoPlayerNote() {
        Online.wifi();
        server.put("/api/room/detail", ROOM.replace("{", "{\"matchId\":202,\"matchType\":2,"));
        server.put("/tj/operate/config", "[]");
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", "{\"homeList\":[],\"awayList\":[{\"playerId\":7,\"playerName\":\"Tatum\",\"points\":30}],"
                + "\"homeTotal\":{},\"awayTotal\":{\"points\":30}}");
        Activity room = openRoom(501);
        android.view.View page = dataPage(room, "阵容", com.branezo.liveapp.live.liveroom.fragment.data.BBDataLineupFragment.class);
        waitFor(() -> page.findViewById(R.id.noData_player).isShown());
        page.findViewById(R.id.away_btn).performClick();
        waitForText(() -> page, "Tatum");
        assertFalse(page.findViewById(R.id.noData_player).isShown());
    }

    /** The gift panel's page dots, where their bar takes its natural width: a page count raised later widens the bar to hold every dot. */
    @Test
    public void pageDotsWidenForAddedPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.branezo.liveapp.widget.CircleDotNavigator dots = new com.branezo.liveapp.widget.CircleDotNavigator(host);
        dots.setTotalCount(2);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(host);
        frame.addView(dots, new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        host.setContentView(frame);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(dots.getWidth() + "", dots.getWidth() == 2 * 2 * dots.mRadius + dots.mCircleSpacing);
        dots.setTotalCount(5);
        dots.notifyDataSetChanged();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(dots.getWidth() + "", dots.getWidth() == 5 * 2 * dots.mRadius + 4 * dots.mCircleSpacing);
    }

    /** The basketball lineup page: player data fetched again when the page comes back shows the new players under the same tab. */
    @Test
    public void basketballLineupShowsThePlayersFetchedOnReturn() {
        Online.wifi();
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", players("Tatum"));
        androidx.fragment.app.Fragment page = com.branezo.liveapp.Host.show(com.branezo.liveapp.live.liveroom.fragment.BasketBallLineUpFragment.newInstance(202));
        waitFor(() -> playerNames(page).contains("Tatum"));
        server.put("/live/basket/match/stats/202", players("Brown"));
        pauseAndResume(page.requireActivity());
        waitFor(() -> playerNames(page).contains("Brown"));
        assertFalse(playerNames(page).contains("Tatum"));
    }

    /** The basketball 即时统计 page: player data polled again under the same tab replaces the shown players. */
    @Test
    public void basketballStatisticsShowsThePlayersPolledAgain() {
        Online.wifi();
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", players("Tatum"));
        androidx.fragment.app.Fragment page = com.branezo.liveapp.Host.show(com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment.newInstance(202));
        waitFor(() -> playerNames(page).contains("Tatum"));
        // His figures show in the table beside the names.
        waitForText(() -> page.getView().findViewById(R.id.recycler_view_player_stats), "未出场");
        server.put("/live/basket/match/stats/202", players("Brown"));
        pauseAndResume(page.requireActivity());
        try {
            waitFor(() -> playerNames(page).contains("Brown"));
            assertFalse(playerNames(page).contains("Tatum"));
        } finally {
            // Pausing stops the page's polling.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, page.requireActivity(), "performPause");
        }
    }

    /** The basketball 即时统计 page: a pushed update of a listed player redraws his row; his team's line goes to the team's total row, not his. */
    @Test
    public void basketballStatisticsShowsAPushedTeamLineInTheTotalRow() {
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = statisticsOfAPlayingTatum();
        List<Integer> redrawn = new java.util.ArrayList<>();
        page.playerStatsAdapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                redrawn.add(start);
            }
        });
        com.alibaba.fastjson.JSONObject update = com.alibaba.fastjson.JSON.parseObject("{\"id\":202,\"type\":7,"
                + "\"player\":[[\"7\",\"30^5-9^2-4^1-2^1^3^4^5^1^0^2^3^0^21^1\"]],\"teamStat\":{\"awayStats\":\"240^40-80^10-30^15-20^10^30^40^20^5^3^12^18^0^105\"}}");
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("data", update.toJSONString());
        page.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG_BB").putExtra("message", message.toJSONString()));
        waitFor(() -> !redrawn.isEmpty());
        // Rows: the title, Tatum, the team's total.
        assertTrue(redrawn + " " + Screen.texts(statsRow(page, 2)), redrawn.contains(2) && Screen.texts(statsRow(page, 2)).contains("105"));
        assertTrue(Screen.texts(statsRow(page, 1)).toString(), Screen.texts(statsRow(page, 1)).contains("21"));
        // Tatum's own row is redrawn.
        assertTrue(redrawn.toString(), redrawn.contains(1));
    }

    /** The basketball 即时统计 page: a starting player's 首发 cell shows 是 beside the jersey icon, drawn at its size. */
    @Test
    public void basketballStatisticsShowsTheStartersJersey() {
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = statisticsOfAPlayingTatum();
        android.widget.TextView lineUp = statsRow(page, 1).findViewById(R.id.tv_line_up);
        android.graphics.drawable.Drawable jersey = lineUp.getCompoundDrawables()[0];
        assertTrue("是".contentEquals(lineUp.getText()) && jersey != null && jersey.getBounds().width() > 0 && jersey.getBounds().height() > 0);
    }

    /** The basketball 即时统计 page: a pushed odds update of the shown company lands in the live columns as the first fill puts them (right in 4, left in 6). */
    @Test
    public void basketballStatisticsShowsPushedOddsInTheirColumns() {
        String row = "{\"cid\":3,\"left\":\"0.85\",\"middle\":\"3.5\",\"right\":\"0.95\",\"endLeft\":\"0.80\",\"endMiddle\":\"4.5\",\"endRight\":\"1.00\"}";
        server.put("/live/basket/zhi/index", "{\"asia\":[" + row + "],\"bs\":[" + row + "]}");
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = statisticsOfAPlayingTatum();
        waitFor(() -> "1.00".contentEquals(page.value4FreePoint.getText()) && "0.80".contentEquals(page.value6FreePoint.getText()));
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("data", "{\"id\":202,\"type\":2,\"odds\":{\"companyId\":3,\"oddsType\":2,\"dataType\":2,\"left\":\"0.70\",\"middle\":\"5.5\",\"right\":\"1.10\"}}");
        page.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG_BB").putExtra("message", message.toJSONString()));
        waitFor(() -> "5.5".contentEquals(page.value5FreePoint.getText()));
        assertTrue(page.value4FreePoint.getText() + " " + page.value6FreePoint.getText(),
                "1.10".contentEquals(page.value4FreePoint.getText()) && "0.70".contentEquals(page.value6FreePoint.getText()));
    }

    /** Row `position` of the page's stats table, as the table binds it. */
    private static android.view.View statsRow(com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page, int position) {
        com.drakeet.multitype.MultiTypeAdapter adapter = page.playerStatsAdapter;
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(page.recyclerViewPlayerStats, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** The basketball 即时统计 page of a match polled live (status 1): the viewer leaves before the match detail answers, so no polling runs until the page is back. */
    @Test
    public void basketballStatisticsPollsOnlyWhileThePageIsShown() throws Exception {
        Online.wifi();
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\",\"status\":1},"
                + "\"home\":{\"shortNameZh\":\"Lakers\",\"nameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\",\"nameZh\":\"Celtics\"}}");
        server.put("/live/basket/match/stats/202", players("Tatum"));
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = (com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment)
                com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment.newInstance(202);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        c.pause();
        waitFor(() -> page.matchInfo != null);
        assertTrue(page.timer == null && server.requests("/live/basket/match/stats/202").isEmpty());
        // Back on the page (the pages skip a return within 100 ms), the players are polled.
        Thread.sleep(200);
        c.resume();
        waitFor(() -> playerNames(page).contains("Tatum"));
        c.pause().stop().destroy();
    }

    /** The basketball 即时统计 page of a match polled live (status 1): the viewer leaves and comes back before the match detail answers; leaving again stops all polling. */
    @Test
    public void basketballStatisticsStopsPollingStartedBeforeTheMatchDetail() throws Exception {
        Online.wifi();
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\",\"status\":1},"
                + "\"home\":{\"shortNameZh\":\"Lakers\",\"nameZh\":\"Lakers\"},\"away\":{\"shortNameZh\":\"Celtics\",\"nameZh\":\"Celtics\"}}");
        server.put("/live/basket/match/stats/202", players("Tatum"));
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = (com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment)
                com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment.newInstance(202);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Away and back (the pages skip a return within 100 ms) while the detail is on its way: the return starts polling.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, c.get(), "performPause");
        Thread.sleep(200);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, c.get(), "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        java.util.TimerTask polling = page.timerTask;
        waitFor(() -> page.matchInfo != null);
        c.pause();
        // cancel() is false for a task already stopped.
        assertTrue(polling != null && !polling.cancel());
        c.stop().destroy();
    }

    /** The basketball 即时统计 page: a score push that comes while the match detail is still on its way leaves the page working; the detail's score shows. */
    @Test
    public void basketballStatisticsTakesAScorePushBeforeTheMatchDetail() {
        Online.wifi();
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", players("Tatum"));
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("data", "{\"id\":202,\"type\":1,\"event\":0,\"score\":27,\"state\":2}");
        Intent push = new Intent("android.receiver.action.SOCKET_MSG_BB").putExtra("message", message.toJSONString());
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = (com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment)
                com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment.newInstance(202);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The push comes before the detail's answer (both run on the main thread, in turn).
        c.get().sendBroadcast(push);
        waitFor(() -> "25".contentEquals(page.tvScoreTotalHomeTeam.getText()));
    }

    /** The basketball 即时统计 page of match 202, its away team's one player (Tatum) playing. */
    private com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment statisticsOfAPlayingTatum() {
        Online.wifi();
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/stats/202", players("Tatum").replace("\"points\":30}]", "\"points\":30,\"isPlay\":1}]"));
        com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment page = (com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment) com.branezo.liveapp.Host.show(
                com.branezo.liveapp.live.liveroom.fragment.ImmediatelyStatisticsFragment.newInstance(202));
        waitFor(() -> playerNames(page).contains("Tatum"));
        return page;
    }

    /** The players named in the page's player table (its name column). */
    private static List<String> playerNames(androidx.fragment.app.Fragment page) {
        androidx.recyclerview.widget.RecyclerView table = page.requireView().findViewById(R.id.recycler_view_player_name);
        List<String> names = new java.util.ArrayList<>();
        for (Object row : ((com.drakeet.multitype.MultiTypeAdapter) table.getAdapter()).getItems()) {
            if (row instanceof com.branezo.liveapp.live.entity.PlayerName) names.add(((com.branezo.liveapp.live.entity.PlayerName) row).getPlayerName());
        }
        return names;
    }

    /** A basketball player list whose away team has the one player. */
    private static String players(String away) {
        return "{\"homeList\":[],\"awayList\":[{\"playerId\":7,\"playerNumber\":\"0\",\"playerName\":\"" + away + "\",\"points\":30}],"
                + "\"homeTotal\":{},\"awayTotal\":{\"points\":30}}";
    }

    /** The user leaves the activity and comes back to it half a second later (the pages skip a return within 100 ms). */
    private static void pauseAndResume(Activity activity) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
    }

    /** A basketball room's 赛况 text live: a pushed play of the shown quarter without a description still joins the feed. */
    @Test
    public void basketballTextLiveShowsAPushedPlayWithoutText() {
        Online.wifi();
        server.put("/api/room/detail", ROOM.replace("{", "{\"matchId\":202,\"matchType\":2,"));
        server.put("/tj/operate/config", "[]");
        com.branezo.liveapp.score.ScoreScreens.answerBasketballMatch(server);
        server.put("/live/basket/match/tlive/202", "{\"sectionNum\":2,\"st1\":[],"
                + "\"st2\":[{\"time\":\"10:05\",\"description\":\"Tatum makes three\",\"homeScore\":25,\"awayScore\":20,\"section\":2,\"eventParty\":2}]}");
        Activity room = openRoom(501);
        waitFor(() -> room.findViewById(R.id.tv_data_tip).isShown());
        tap(room.findViewById(R.id.tv_data_tip));
        android.view.View drawer = room.findViewById(R.id.drawer_fragment);
        waitForText(() -> drawer, "Tatum makes three");
        com.alibaba.fastjson.JSONObject event = new com.alibaba.fastjson.JSONObject();
        event.put("id", 202);
        event.put("type", 6);
        event.put("text", "{\"2\":[\"1^09:58^1^0^22-27^\"]}");
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("data", event.toJSONString());
        room.sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG_BB").putExtra("message", message.toJSONString()));
        waitForText(() -> drawer, "09:58");
        assertTrue(Screen.texts(drawer).toString(), Screen.texts(drawer).contains("27-22"));
    }

    /** A football room's 指数 page: a company listed without odds is left out, the others' odds still show. */
    @Test
    public void footballOddsShowTheCompaniesThatHaveOdds() {
        Online.wifi();
        server.put("/api/room/detail", ROOM.replace("{", "{\"matchId\":101,\"matchType\":1,"));
        server.put("/tj/operate/config", "[]");
        com.branezo.liveapp.score.ScoreScreens.answerFootballMatch(server);
        server.put("/live/zhi/101", "{\"companyList\":[{\"companyId\":3,\"nameZh\":\"Bet365\"},{\"companyId\":8,\"nameZh\":\"Crown\"}],"
                + "\"zhi\":[{\"companyId\":3,\"left\":0.75,\"middle\":0.5,\"right\":1.125,\"endLeft\":0.875,\"endMiddle\":0.75,\"endRight\":1.0}]}");
        Activity room = openRoom(501);
        android.view.View page = dataPage(room, "指数", com.branezo.liveapp.live.liveroom.fragment.data.FBIndexNumberTab01Fragment.class);
        waitForText(() -> page, "Bet365");
        List<String> shown = Screen.texts(page);
        assertTrue(shown.toString(), shown.contains("0.87") && !shown.contains("Crown"));
    }

    /** Opens the room's data drawer at the given tab and returns that tab's page. */
    private android.view.View dataPage(Activity room, String tab, Class<? extends androidx.fragment.app.Fragment> type) {
        waitFor(() -> room.findViewById(R.id.tv_data_tip).isShown());
        tap(room.findViewById(R.id.tv_data_tip));
        waitForText(() -> room.findViewById(R.id.drawer_fragment), tab);
        com.branezo.liveapp.score.ScoreScreens.tap(room.findViewById(R.id.drawer_fragment), tab);
        return com.branezo.liveapp.score.ScoreScreens.page(((androidx.fragment.app.FragmentActivity) room).getSupportFragmentManager(), type);
    }

    // Gifts: the gift panel's cells.

    /** A gift list not yet kept on the device: after the first page's download, swiping on keeps another gift's picture too, not only the first one's. */
    @Test
    public void giftPanelKeepsALaterPagesPictureAfterTheFirst() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/room/detail", ROOM);
        server.put("/tj/operate/config", "[]");
        StringBuilder gifts = new StringBuilder();
        for (int id = 1; id <= 17; id++) {
            gifts.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"giftName\":\"g").append(id)
                    .append("\",\"amount\":6,\"img\":\"").append(server.url()).append("/gift/").append(id).append(".png\"}");
        }
        com.branezo.liveapp.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        com.branezo.liveapp.utils.SharedPreferencesUtil.putSP(com.branezo.liveapp.utils.SharedPreferencesUtil.KEY_LOCAL_GIFT, "{\"version\":1,\"list\":[" + gifts + "]}");
        Activity room = openRoom(501);
        waitFor(() -> server.openSockets() > 0 && Screen.texts(room.getWindow().getDecorView()).contains("88"));
        room.findViewById(R.id.btn_gift).performClick();
        waitForText(() -> room.findViewById(R.id.root_gift_popup), "g1");
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("gift");
        waitFor(() -> new java.io.File(dir, "1_g1.png").exists());
        // Its download done, the user swipes to the second page, which lays out the third: one more
        // gift is kept.
        ((androidx.viewpager.widget.ViewPager) room.findViewById(R.id.vpGift)).setCurrentItem(1);
        waitFor(() -> dir.list().length > 1);
    }
}
