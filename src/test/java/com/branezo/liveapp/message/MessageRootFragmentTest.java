package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.utils.MenuUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The "message" bottom tab of MainActivity, with the server menu naming it. */
public class MessageRootFragmentTest extends AppTest {

    /** The server menu lists the message tab; MainActivity opens and the tab is tapped. */
    private MessageRootFragment openTab() {
        server.put("/inform/apk/menu", "{\"status\":0,\"tabBar\":[\"message\",\"ChatGPT\"]}");
        MenuUtil.getMenu();
        waitFor(() -> MenuUtil.getTabBar().contains("message"));
        new ImServiceHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        tapTab(bar, "消息");
        waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        return fragment(main);
    }

    private static void tapTab(ViewGroup bar, String title) {
        List<String> seen = Screen.texts(bar);
        assertTrue(seen.toString(), seen.contains(title));
        click(bar, title);
    }

    private static boolean click(View v, String title) {
        if (v instanceof com.branezo.liveapp.fragmentation.view.BottomBarTab && Screen.texts(v).contains(title)) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), title)) return true;
            }
        }
        return false;
    }

    private static MessageRootFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageRootFragment && f.isResumed()) return (MessageRootFragment) f;
        }
        return null;
    }

    @Test
    public void signedOutShowsTheLoginPanel() {
        MessageRootFragment tab = openTab();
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
        MessageRootFragment tab = openTab();
        waitFor(() -> Screen.texts(tab.getView()).contains("Alice"));
        List<String> texts = Screen.texts(tab.getView());
        assertEquals(View.GONE, tab.llNoLoginState.getVisibility());
        assertTrue(texts.toString(), texts.contains("See you at the match"));
        assertTrue(texts.toString(), texts.contains("Derby fans"));
        assertTrue(texts.toString(), texts.contains("3"));
        List<String> bar = Screen.texts(tab.getActivity().findViewById(R.id.bottomBar));
        assertTrue(bar.toString(), bar.contains("5"));
    }
}
