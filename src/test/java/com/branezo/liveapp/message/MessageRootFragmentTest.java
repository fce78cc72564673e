package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The "message" bottom tab of MainActivity, with the server menu naming it. */
public class MessageRootFragmentTest extends WithMessageTab {

    @Before
    public void imService() {
        new ImServiceHost();
    }

    @Test
    public void signedOutShowsTheLoginPanel() {
        MessageRootFragment tab = openMessageTab();
        waitFor(() -> tab.llNoLoginState.getVisibility() == View.VISIBLE);
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("登录后查看消息") && texts.contains("登录"));
        assertTrue(server.requests("/imapi/chat/list").isEmpty());
    }

    @Test
    public void signedInShowsConversationsAndUnreadBadge() {
        SignIn.signIn(server);
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":7,\"displayName\":\"Alice\","
                + "\"msgType\":0,\"content\":\"See you at the match\",\"chatId\":7,\"count\":3,\"msgState\":0,\"sendTime\":1700000000000},"
                + "{\"chatType\":1,\"chatId\":55,\"displayName\":\"Derby fans\",\"nickName\":\"Bob\",\"msgType\":0,"
                + "\"content\":\"Goal!\",\"count\":2,\"msgState\":0,\"sendTime\":1700000100000}]");
        MessageRootFragment tab = openMessageTab();
        try {
            waitFor(() -> Screen.texts(tab.getView()).contains("Alice"));
        } catch (AssertionError e) {
            throw new AssertionError("no conversation rows: " + Screen.texts(tab.getView()));
        }
        List<String> texts = Screen.texts(tab.getView());
        assertEquals(View.GONE, tab.llNoLoginState.getVisibility());
        assertTrue(texts.toString(), texts.contains("See you at the match"));
        assertTrue(texts.toString(), texts.contains("Derby fans"));
        assertTrue(texts.toString(), texts.contains("3"));
        List<String> bar = Screen.texts(tab.getActivity().findViewById(R.id.bottomBar));
        assertTrue(bar.toString(), bar.contains("5"));
    }
}
