package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.socket.util.ChatGPTSocketUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI assistant: the "ChatGPT" bottom tab and the ChatGPTRootActivity screen. A question goes
 * to the chat-gtp path; the answer streams in over the ChatGPT socket until finish_reason "stop".
 */
public class ChatGPTTest extends WithMessageTab {

    @Before
    public void signedIn() {
        new ImServiceHost();
        SignIn.signIn(server);
    }

    /** The socket task is one per process: stopped as the screen's onDestroy does, for the next test. */
    @After
    public void stopSocket() {
        ChatGPTSocketUtil.stopService();
    }

    /** Types the question, taps send, and plays the back end's streamed answer over the socket. */
    private void askAndAnswer(View root) {
        ((EditText) root.findViewById(R.id.edit_text)).setText("Who won the 2022 World Cup?");
        root.findViewById(R.id.btn_send_message).performClick();
        waitFor(() -> !server.requests("/chat/chat-gtp").isEmpty());
        assertTrue(server.requests("/chat/chat-gtp").get(0).body.contains("Who won the 2022 World Cup?"));
        waitForText(() -> root, "请稍等，机器人正在思考中...");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Who won the 2022 World Cup?"));
        waitFor(() -> server.openSockets("chat_gtp_") > 0);
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"delta\":{\"content\":\"Argentina \"}}]}}");
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"delta\":{\"content\":\"won it.\"}}]}}");
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"finish_reason\":\"stop\"}]}}");
        waitForText(() -> root, "Argentina won it.");
        assertTrue(Screen.texts(root).toString(), !Screen.texts(root).contains("请稍等，机器人正在思考中..."));
        assertEquals("", ((EditText) root.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void tabAnswersAQuestion() {
        ChatGPTRootFragment tab = MainTabs.open(server, "[\"message\",\"ChatGPT\"]", "ChatGPT", ChatGPTRootFragment.class);
        waitFor(() -> Screen.texts(tab.getView()).toString().contains("欢迎关注ChatGPT机器人"));
        askAndAnswer(tab.getView());
    }

    @Test
    public void screenAnswersAQuestion() {
        Activity screen = Robolectric.buildActivity(ChatGPTRootActivity.class).setup().get();
        askAndAnswer(screen.getWindow().getDecorView());
    }

    /** A send while logged out asks for a login; logged in again, the next answer shows once, not doubled. */
    @Test
    public void answerAfterLoggingInAgainShowsOnce() {
        Activity screen = Robolectric.buildActivity(ChatGPTRootActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        askAndAnswer(root);
        LoginService.deleteAutoLogin();
        root.findViewById(R.id.btn_send_message).performClick();
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SignIn.signIn(server);
        ((EditText) root.findViewById(R.id.edit_text)).setText("And in 2018?");
        root.findViewById(R.id.btn_send_message).performClick();
        waitFor(() -> server.requests("/chat/chat-gtp").size() == 2);
        waitFor(() -> server.openSockets("chat_gtp_") > 0);
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"delta\":{\"content\":\"France \"}}]}}");
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"delta\":{\"content\":\"did.\"}}]}}");
        server.sendTo("chat_gtp_", "{\"result\":{\"choices\":[{\"finish_reason\":\"stop\"}]}}");
        waitFor(() -> Screen.texts(root).toString().contains("France "));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("France did."));
    }

    /** A question the server refuses stays typed, with the server's reason shown, and opens no wait tip. */
    @Test
    public void refusedQuestionStaysTyped() {
        server.putBody("/chat/chat-gtp", "{\"code\":500,\"msg\":\"busy\",\"message\":\"busy\",\"ok\":false,\"data\":null}");
        Activity screen = Robolectric.buildActivity(ChatGPTRootActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_text)).setText("Who won?");
        root.findViewById(R.id.btn_send_message).performClick();
        waitFor(() -> !server.requests("/chat/chat-gtp").isEmpty());
        // The server's reason is shown in a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null && ("busy".equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast().getView() != null && Screen.texts(ShadowToast.getLatestToast().getView()).contains("busy")));
        assertEquals("Who won?", ((EditText) root.findViewById(R.id.edit_text)).getText().toString());
        assertTrue(Screen.texts(root).toString(), !Screen.texts(root).contains("请稍等，机器人正在思考中..."));
    }
}
