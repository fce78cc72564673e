/*
 * Tests the global search screen against what the device has stored. Each test first fills that
 * store the way the app does: it signs in to load contacts and joined groups, and opens a chat to
 * load its history. Only then is SearchGlobalActivity built directly, text typed into et_search,
 * and the section headers and hits awaited. shows() is the shared wait; it matches by containment
 * because a hit sits inside a longer text.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.branezo.liveapp.message.activity.SearchGlobalActivity;
import com.branezo.liveapp.message.activity.SearchGlobalDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The search over what the device keeps: friends and groups (stored at sign-in) and chat history
 * (stored as a chat is read), found by a typed word in their sections.
 */
public class SearchGlobalActivityTest extends WithMessageTab {

    @Test
    public void friendsGroupsAndChatHistoryAreFound() {
        new ImServiceHost();
        // Stubbed before signIn, since signing in is what sends these two requests.
        server.put("/imapi/contact/list", "{\"contactList\":[{\"letter\":\"A\",\"relationList\":[{\"id\":7,\"nickName\":\"Alice\"}]}]}");
        server.put("/imapi/chat-group/join", "[{\"id\":" + GROUP + ",\"groupName\":\"Derby fans\",\"total\":12}]");
        SignIn.signIn(server);
        // The search reads what sign-in stored, so both requests must have been made first.
        waitFor(() -> !server.requests("/imapi/chat-group/join").isEmpty() && !server.requests("/imapi/contact/list").isEmpty());
        // The group chat's history is read once, and kept.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":12,\"chatStatus\":1,\"user\":{\"roleType\":3,\"hasSpeaking\":1}}");
        server.put("/imapi/chat-group/getTopMsg", "[]");
        // Opening the chat below fetches this one record, and from then on it is searchable.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":201,\"chatId\":" + GROUP
                + ",\"chatType\":1,\"msgType\":10000,\"fromId\":7,\"toId\":" + GROUP + ",\"fromName\":\"Alice\","
                + "\"content\":\"Who is in the line-up?\",\"sendTime\":1700000000000}]}");
        GroupChatActivity chat = openGroupChat();
        waitFor(() -> Screen.texts(Screen.top(chat)).toString().contains("Who is in the line-up?"));

        // Built directly rather than reached by a tap, since only the stored data matters.
        SearchGlobalActivity search = Robolectric.buildActivity(SearchGlobalActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Ali");
        waitForText(() -> Screen.top(search), "互关好友");
        shows(search, "Alice");
        // The friend's picture sits at the left of the name, on the same line.
        View name = Screen.find(Screen.top(search), "Alice"), row = (View) name.getParent().getParent().getParent();
        int[] at = new int[2], pic = new int[2];
        name.getLocationInWindow(at);
        row.findViewById(R.id.civ_contact_head_img).getLocationInWindow(pic);
        // The picture must be left of the name, and the name's top must be above the picture's
        // bottom, which puts them on the same line.
        assertTrue(pic[0] < at[0] && at[1] < pic[1] + row.findViewById(R.id.civ_contact_head_img).getHeight());
        box.setText("Derby");
        waitForText(() -> Screen.top(search), "群聊");
        shows(search, "Derby fans");
        box.setText("line-up");
        // Each new word replaces the last, and a different section header must appear for each.
        waitForText(() -> Screen.top(search), "聊天记录");
        shows(search, "line-up");
    }

    @Test
    public void ownMatchInAOneToOneChatOpensTheChatsMatches() {
        new ImServiceHost();
        SignIn.signIn(server);
        // Both messages of the chat with Alice (7) match; the newer one is our own.
        server.put("/imapi/center/infoById", "{\"id\":7,\"nickName\":\"Alice\"}");
        // Record 101 is from Alice (7) to the user and record 102 from the user to Alice, one
        // minute later; both contain "Kick-off".
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + record(101, 7, SignIn.USER_ID, "Kick-off at eight?", 1700000000000L) + ","
                + record(102, SignIn.USER_ID, 7, "Kick-off is at nine", 1700000060000L) + "]}");
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":7,\"displayName\":\"Alice\","
                + "\"msgType\":0,\"content\":\"Kick-off is at nine\",\"chatId\":7}]");
        MessageRootFragment tab = openMessageTab();
        waitForText(tab::getView, "Alice");
        tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatMessageActivity chat = next(tab.getActivity(), ChatMessageActivity.class);
        waitFor(() -> Screen.texts(Screen.top(chat)).toString().contains("Kick-off is at nine"));

        SearchGlobalActivity search = Robolectric.buildActivity(SearchGlobalActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Kick-off");
        // Both records match, so the chat's hit row reports a count of 2.
        shows(search, "2条相关记录");
        View row = Screen.find(Screen.top(search), "2条相关记录");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        SearchGlobalDetailActivity detail = next(search, SearchGlobalDetailActivity.class);
        waitFor(() -> Screen.texts(Screen.top(detail)).toString().contains("Kick-off is at nine"));
        // The detail lists the older match too, not only the user's own newer message.
        assertTrue(Screen.describe(detail), Screen.texts(Screen.top(detail)).toString().contains("Kick-off at eight?"));
    }

    /**
     * Builds a one-to-one record in chat 7; fromName is "n" plus the sender id, for example "n7".
     */
    private static String record(long msgId, int from, int to, String text, long time) {
        return "{\"msgId\":" + msgId + ",\"chatId\":7,\"chatType\":0,\"msgType\":10000,\"fromId\":" + from + ",\"toId\":" + to
                + ",\"fromName\":\"n" + from + "\",\"content\":\"" + text + "\",\"sendTime\":" + time + "}";
    }

    /** Waits for a row whose text contains the word (hits are highlighted within longer texts). */
    private static void shows(SearchGlobalActivity search, String word) {
        // On timeout the AssertionError is rethrown with the screen described, so the failure
        // names what was shown instead.
        try {
            waitFor(() -> Screen.texts(Screen.top(search)).toString().contains(word));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + word + "\" not shown: " + Screen.describe(search));
        }
    }
}
