/*
 * Exercises the basketball detail's chat room tab. answerRoom queues the room notice and one
 * earlier message, and openChat taps 聊球 and returns the room fragment's view. The test server's
 * socket, matched by token=202, pushes frames into the room. Signed-in tests call SignIn first so
 * the input bar is live; signed-out tests see a login prompt instead. Reporting and hiding both
 * start from the clickable sender name in a message line, whose popup is taken from the shadow
 * application.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.activity.ReportDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.basketball.service.ReportService;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The basketball detail's 聊球 tab: the room's notice, earlier messages and those the chat-room
 * socket brings; signed in, a typed message with an expression goes to the back end.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class ChatRoomTest extends AppTest {

    /** The chat-room socket task is one per process: stopped as the tab's onDestroy does, for the next test. */
    @After
    public void stopSocket() {
        ChatSocketUtil.stopService();
    }

    /** Opens match 202's detail and taps its 聊球 tab; returns the chat room's view. */
    private View openChat(ActivityController<BasketballMatchDetailActivity> c) {
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "聊球");
        ScoreScreens.tap(root, "聊球");
        // The fragment's view is absent until the tab creates it, so chat(c) is checked for null
        // before isShown.
        waitFor(() -> chat(c) != null && chat(c).isShown());
        return chat(c);
    }

    private static View chat(ActivityController<BasketballMatchDetailActivity> c) {
        // Returns the view of the ChatRoomFragment held by the detail's fragment manager; openChat
        // treats null as not there yet.
        return ScoreScreens.page(c.get().getSupportFragmentManager(), ChatRoomFragment.class);
    }

    private void answerRoom() {
        ScoreScreens.answerBasketballMatch(server);
        // The notice text 文明观球 is what the tests look for at the start of the notice view.
        server.put("/chat/notice", "{\"id\":1,\"allowTalk\":1,\"sendFrequency\":0,\"cahtCloseTime\":0,\"sysRemindMsg\":\"文明观球\"}");
        // The earlier message's userName is shown masked: 13900001111 becomes 139****1111, keeping
        // the first three and the last four digits.
        server.put("/chat/page", "[{\"id\":5,\"userName\":\"13900001111\",\"statementLater\":\"Lakers by ten\"}]");
    }

    @Test
    public void roomShowsNoticeAndMessages() {
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        waitForText(() -> room, "139****1111: Lakers by ten");
        assertTrue(Screen.texts(room).toString(), Screen.texts(room).stream().anyMatch(t -> t.startsWith("文明观球"))
                && Screen.texts(room).contains(room.getContext().getString(R.string.room_notice)));
        // The page request sends the match id in its JSON body, not in the query.
        assertTrue(server.requests("/chat/page").get(0).body.contains("\"matchId\":202"));

        // Frames are sent only once the room's socket, keyed by token=202, is open. An M01 frame
        // shows as "nickname: content".
        waitFor(() -> server.openSockets("token=202") > 0);
        server.sendTo("token=202", "{\"type\":\"M01\",\"data\":{\"content\":\"Go Celtics\",\"user\":{\"nickName\":\"Fan1\"}}}");
        waitForText(() -> room, "Fan1: Go Celtics");
        c.pause().stop().destroy();
    }

    @Test
    public void signedInUserSendsMessageWithExpression() {
        SignIn.signIn(server);
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        waitFor(() -> server.openSockets("token=202") > 0 && !server.requests("/chat/notice").isEmpty());
        EditText input = room.findViewById(R.id.input_text);
        waitFor(input::isShown);
        input.setText("Nice shot ");
        // The cursor is moved to the end so the picked expression is inserted after the typed
        // text.
        input.setSelection(input.length());

        room.findViewById(R.id.expression).performClick();
        ViewPager pager = room.findViewById(R.id.vPager);
        waitFor(() -> pager.isShown() && pager.getChildCount() > 0 && firstGrid(pager).getChildCount() > 0);
        // The first cell of the first expression page inserts its code at the cursor, which turns
        // "Nice shot " into "Nice shot [em_1]".
        firstGrid(pager).getChildAt(0).findViewById(R.id.iv_expression).performClick();
        assertEquals("Nice shot [em_1]", input.getText().toString());

        room.findViewById(R.id.send_emoji_icon).performClick();
        waitFor(() -> !server.requests("/chat/msg").isEmpty());
        String sent = server.requests("/chat/msg").get(0).body;
        // The message goes out on the room's channel, with the match id sent both as matchId and
        // as token.
        assertTrue(sent, sent.contains("\"content\":\"Nice shot [em_1]\"") && sent.contains("\"matchId\":202")
                && sent.contains("\"channel\":\"bb_chat_room\"") && sent.contains("\"token\":\"202\""));
        // Sending clears the box.
        assertEquals("", input.getText().toString());
        c.pause().stop().destroy();
    }

    /** A mute frame from the room's socket closes the text box, the emoji panel and the send button. */
    @Test
    public void muteFrameStopsSending() {
        SignIn.signIn(server);
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        waitFor(() -> server.openSockets("token=202") > 0 && !server.requests("/chat/notice").isEmpty());
        EditText input = room.findViewById(R.id.input_text);
        // The notice's answer enables the box: the frame comes after it, as on a device.
        waitFor(() -> input.isShown() && ((TextView) room.findViewById(R.id.tv_notice)).getText().toString().startsWith("文明观球"));
        input.setText("hi");
        room.findViewById(R.id.expression).performClick();
        // A B01 frame mutes sending. The input, the send button and the expression pager all react
        // to this one frame.
        server.sendTo("token=202", "{\"type\":\"B01\",\"data\":{\"user\":{\"nickName\":\"admin\"}}}");
        waitFor(() -> !input.isEnabled());
        assertFalse(room.findViewById(R.id.send_emoji_icon).isEnabled());
        assertFalse(room.findViewById(R.id.vPager).isShown());
        c.pause().stop().destroy();
    }

    /** Signed out, the input bar asks to sign in and tapping it opens the login screen. */
    @Test
    public void signedOutInputLeadsToLogin() {
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        waitForText(() -> room, "登录后参与聊球");
        assertFalse(room.findViewById(R.id.input_text).isShown());
        ScoreScreens.tap(room, "登录后参与聊球");
        // The tap starts the login screen, which the shadow activity records as its next started
        // activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    /** A message's sender is reported: the report screen shows its reasons, submits the chosen one and the room drops the message. */
    @Test
    public void aReportedSendersMessageLeavesTheRoom() {
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        waitForText(() -> room, "139****1111: Lakers by ten");
        TextView line = (TextView) Screen.find(room, "139****1111: Lakers by ten");
        Spanned text = (Spanned) line.getText();
        // The sender's name is a ClickableSpan inside the line's text. Clicking the first span
        // opens the sender popup, which is taken from the shadow application.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line);
        PopupWindow popup = shadowOf(c.get().getApplication()).getLatestPopupWindow();
        ScoreScreens.tap(popup.getContentView(), "举报");

        // 举报 starts the report screen for a result. Its intent is reused to build a separate
        // ReportDetailActivity.
        Intent asked = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        Activity report = Robolectric.buildActivity(ReportDetailActivity.class, asked).setup().get();
        assertTrue(Screen.describe(report), Screen.texts(report.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("广告营销", "提交")));
        // Choosing item_4 is stored as reason "3", as the saved report list checked below shows.
        report.findViewById(R.id.item_4).performClick();
        ScoreScreens.tap(report.getWindow().getDecorView(), "提交");
        assertTrue(report.isFinishing());
        String saved = SharedPreferencesUtil.getInstance(report).getString(ReportService.KEY_REPORT_LIST);
        assertTrue(saved, saved.contains("\"reason\":\"3\""));
        // The report activity was built apart from the detail, so its result is delivered to the
        // detail by hand. The room drops the message only after this result arrives.
        shadowOf(c.get()).receiveResult(asked, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        waitFor(() -> Screen.find(room, "139****1111: Lakers by ten") == null);
        c.pause().stop().destroy();
    }

    /** Two senders hidden one after the other: a later message of the first stays hidden too. */
    @Test
    public void hiddenSendersStayHidden() {
        answerRoom();
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, null);
        View room = openChat(c);
        // In this test messages come only from the socket, so it must be open first.
        waitFor(() -> server.openSockets("token=202") > 0);
        server.sendTo("token=202", "{\"type\":\"M01\",\"data\":{\"content\":\"Go Celtics\",\"user\":{\"nickName\":\"Fan1\"}}}");
        waitForText(() -> room, "Fan1: Go Celtics");
        server.sendTo("token=202", "{\"type\":\"M01\",\"data\":{\"content\":\"Go Lakers\",\"user\":{\"nickName\":\"Fan2\"}}}");
        waitForText(() -> room, "Fan2: Go Lakers");
        // Fan1 is hidden before Fan2, so the check below covers a first hidden sender surviving a
        // second hide.
        hide(c, room, "Fan1: Go Celtics");
        hide(c, room, "Fan2: Go Lakers");
        server.sendTo("token=202", "{\"type\":\"M01\",\"data\":{\"content\":\"Celtics again\",\"user\":{\"nickName\":\"Fan1\"}}}");
        // Fan3's frame follows Fan1's on the same socket. Once Fan3's line shows, Fan1's later
        // message has had its turn, so its absence means something.
        server.sendTo("token=202", "{\"type\":\"M01\",\"data\":{\"content\":\"Hello\",\"user\":{\"nickName\":\"Fan3\"}}}");
        waitForText(() -> room, "Fan3: Hello");
        assertFalse(Screen.texts(room).toString(), Screen.texts(room).contains("Fan1: Celtics again"));
        c.pause().stop().destroy();
    }

    /** Taps the sender's name in the shown line and picks 屏蔽 in its popup. */
    private static void hide(ActivityController<BasketballMatchDetailActivity> c, View room, String shown) {
        TextView line = (TextView) Screen.find(room, shown);
        Spanned text = (Spanned) line.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line);
        shadowOf(c.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.noSee).performClick();
        // The line's absence confirms the hide before the caller sends more frames.
        waitFor(() -> Screen.find(room, shown) == null);
    }

    private static GridView firstGrid(ViewPager pager) {
        View page = pager.getChildAt(0);
        // A pager page is either the GridView itself or a layout that holds one under
        // R.id.gridview.
        return page instanceof GridView ? (GridView) page : (GridView) ((ViewGroup) page).findViewById(R.id.gridview);
    }
}
