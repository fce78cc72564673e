/*
 * Drives the group chat screen under Robolectric against a scripted server. The @Before stubs the
 * group info, the pinned messages and a one-message history, and each test then opens the chat
 * through openGroupChat. Tests wait for text on screen, for requests at the server, or for socket
 * frames. message() builds the JSON for one group text record, and the voice and mention tests
 * reshape it with string replace. waitShown is the shared wait; it strips zero-width spaces before
 * comparing. The ImServiceHost made in setup is what a test uses to deliver the service start that
 * opens the socket.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.GroupChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Group chat in group 55 ("Derby fans"), opened the way the message tab's group rows open it. */
public class GroupChatActivityTest extends WithMessageTab {

    /**
     * Rebuilt before each test; only frameFromTheSocketShows uses it, to hand the IM service its
     * pending start.
     */
    private ImServiceHost im;

    @Before
    public void signedInWithHistory() {
        // The stubs below are the defaults, and a test may overwrite one with server.put before
        // calling openGroupChat, as the voice, mention and mute tests do.
        SignIn.signIn(server);
        // total 12 is what the header shows as "(12)", and hasReadNotice 0 leaves the notice
        // unread so it is pinned.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":12,\"chatStatus\":1,\"notice\":\"No spoilers please\","
                + "\"noticeBy\":7,\"noticeByName\":\"Alice\",\"user\":{\"roleType\":3,\"hasReadNotice\":0,\"hasSpeaking\":1}}");
        server.put("/imapi/chat-group/getTopMsg", "[]");
        // The history holds one record, msgId 201 from user 7, and waiting for its text is how
        // tests know the chat has loaded.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(201, 7, "Alice", "Who is in the line-up?", 1700000000000L) + "]}");
        im = new ImServiceHost();
    }

    /**
     * text and name are spliced into the JSON unescaped, so they must hold no quote or backslash;
     * for example, message(201, 7, "Alice", ...) yields msgId 201, fromId 7, chatId and toId
     * GROUP, chatType 1.
     */
    static String message(long msgId, int from, String name, String text, long time) {
        return "{\"msgId\":" + msgId + ",\"chatId\":" + GROUP + ",\"chatType\":1,\"msgType\":10000,\"fromId\":" + from
                + ",\"toId\":" + GROUP + ",\"fromName\":\"" + name + "\",\"fromImg\":\"http://127.0.0.1/i.png\",\"content\":\""
                + text + "\",\"sendTime\":" + time + "}";
    }

    /** A message bubble's text may end in a zero-width space (the emoji span's anchor). */
    static void waitShown(GroupChatActivity chat, String text) {
        // waitFor gives up by throwing AssertionError, and catching it here only swaps in a
        // message that lists what the screen shows.
        try {
            waitFor(() -> {
                for (String t : Screen.texts(Screen.top(chat))) {
                    if (t.replace("\u200b", "").equals(text)) return true;
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown: " + Screen.describe(chat));
        }
    }

    @Test
    public void headerNoticeAndHistoryShow() {
        GroupChatActivity chat = openGroupChat();
        waitShown(chat, "Who is in the line-up?");
        // "(12)" is the info's total shown in the header.
        waitShown(chat, "(12)");
        // The unread notice is pinned above the messages.
        waitFor(() -> Screen.texts(Screen.top(chat)).toString().contains("No spoilers please"));
        assertTrue(Screen.describe(chat), Screen.texts(Screen.top(chat)).contains("Derby fans"));
        // Nothing typed, nothing picked: the send, voice, more, reply and multi-select views stay hidden.
        for (int id : new int[]{R.id.tv_send, R.id.tv_voice_state, R.id.tv_photo, R.id.tv_reply, R.id.tv_forward, R.id.tv_cancel}) {
            // The view's resource entry name is the failure message, so a visible view is reported
            // by its id name.
            assertFalse(chat.getResources().getResourceEntryName(id), chat.findViewById(id).isShown());
        }
    }

    @Test
    public void sentTextReachesTheServer() {
        // Stubbed before the chat opens so that the send gets this reply.
        server.put("/imserver/group-message", "\"202\"");
        GroupChatActivity chat = openGroupChat();
        waitShown(chat, "Who is in the line-up?");
        ((EditText) chat.findViewById(R.id.edit_chat)).setText("Same as last week");
        chat.findViewById(R.id.tv_send).performClick();
        // The send is not finished when performClick returns, so the test waits for the request
        // before reading it.
        waitFor(() -> !server.requests("/imserver/group-message").isEmpty());
        String body = server.requests("/imserver/group-message").get(0).body;
        // The body must carry both the typed text and toId GROUP, which ties the send to this
        // group.
        assertTrue(body, body.contains("Same as last week") && body.contains("\"toId\":" + GROUP));
        waitShown(chat, "Same as last week");
    }

    @Test
    public void frameFromTheSocketShows() {
        GroupChatActivity chat = openGroupChat();
        waitShown(chat, "Who is in the line-up?");
        // Each poll hands any pending start to the service until the server sees an open socket,
        // which also covers a start requested some time after the chat opens.
        waitFor(() -> { im.deliverStarts(); return server.openSockets() > 0; });
        waitFor(() -> !server.frames().isEmpty()); // a server pushes once the client has sent its login frame
        // Pushes a record, msgId 203 from user 8, timed now, wrapped in a code 10000 frame.
        server.send("{\"code\":10000,\"data\":" + message(203, 8, "Bob", "Kick-off in 5", System.currentTimeMillis()) + "}");
        waitShown(chat, "Kick-off in 5");
    }

    /** The owner's voice shows its role badge at the name's size: each voice row fits in the list with its avatar on screen; a member's has no badge. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voiceRowsKeepTheRoleBadgeSmall() throws Exception {
        // Replaces the history with two records whose msgType and extra fields are swapped in by
        // replace: Alice (7) with roleType 1 and voiceTime 3, and Bob (8) with roleType 3 and
        // voiceTime 4.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(204, 7, "Alice", "http://127.0.0.1:9/v1.mp3", 1700000000000L).replace("\"msgType\":10000", "\"msgType\":10027,\"voiceTime\":3,\"roleType\":1") + ","
                + message(205, 8, "Bob", "http://127.0.0.1:9/v2.mp3", 1700000060000L).replace("\"msgType\":10000", "\"msgType\":10027,\"voiceTime\":4,\"roleType\":3") + "]}");
        GroupChatActivity chat = openGroupChat();
        // "00:04" is Bob's voiceTime of 4 shown as minutes and seconds.
        waitShown(chat, "00:04");
        Screen.shot(chat.getWindow().getDecorView(), "group-voice");
        for (String length : new String[]{"00:03", "00:04"}) {
            android.view.View row = com.branezo.liveapp.score.ScoreScreens.row(Screen.top(chat), length);
            android.view.View list = (android.view.View) row.getParent(), avatar = row.findViewById(R.id.iv_icon), badge = row.findViewById(R.id.iv_group_role);
            int[] l = Screen.at(list), a = Screen.at(avatar);
            // Screen.at gives window positions with y at index 1; a row must be under half the
            // list's height, and its avatar must lie wholly inside the list's vertical span.
            assertTrue(length + " " + row.getHeight() + " in " + list.getHeight(), row.getHeight() < list.getHeight() / 2 && a[1] >= l[1] && a[1] + avatar.getHeight() <= l[1] + list.getHeight());
            // The badge must be shown only on the "00:03" row (Alice, roleType 1), and its height
            // must be at most half the avatar's height.
            assertTrue(length + " " + badge.getHeight(), badge.isShown() == length.equals("00:03") && badge.getHeight() <= avatar.getHeight() / 2);
        }
    }

    /** A mention that ends the message is coloured like one inside it. */
    @Test
    public void mentionAtTheEndIsHighlighted() {
        // The record names Bob in atNames, and "@Bob" is the last word of the text.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(206, 7, "Alice", "Line-up please @Bob", 1700000000000L).replace("\"msgType\":10000", "\"msgType\":10000,\"atNames\":\"Bob\"") + "]}");
        GroupChatActivity chat = openGroupChat();
        waitShown(chat, "Line-up please @Bob");
        Spanned text = (Spanned) ((TextView) Screen.find(Screen.top(chat), "Line-up please @Bob")).getText();
        // "Line-up please " is 15 characters, so "@Bob" spans 15 to 19, and exactly one colour
        // span must cover exactly that range.
        ForegroundColorSpan[] spans = text.getSpans(15, 19, ForegroundColorSpan.class);
        assertTrue(spans.length + " spans", spans.length == 1 && text.getSpanStart(spans[0]) == 15 && text.getSpanEnd(spans[0]) == 19);
    }

    /** With the whole group muted (chatStatus 0), a plain member's input shows so and a send reaches no one. */
    @Test
    public void mutedGroupBlocksSending() {
        // There is no notice and hasReadNotice is 1, so the mute state is the only thing that
        // changes what the input shows.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":12,\"chatStatus\":0,"
                + "\"user\":{\"roleType\":3,\"hasReadNotice\":1,\"hasSpeaking\":1}}");
        GroupChatActivity chat = openGroupChat();
        EditText input = chat.findViewById(R.id.edit_chat);
        // getText returns an Editable, so the test compares with contentEquals rather than equals.
        waitFor(() -> "全员禁言中".contentEquals(input.getText()));
        chat.findViewById(R.id.tv_send).performClick();
        // No request is expected, so there is nothing to wait for; one second is allowed to pass
        // before checking that none was made.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(server.requests("/imserver/group-message").isEmpty());
    }

    /** A backspace after a lone "@" removes that one character, not the text up to a later mention. */
    @Test
    public void backspaceAfterALoneAtKeepsTheText() {
        GroupChatActivity chat = openGroupChat();
        waitShown(chat, "Who is in the line-up?");
        EditText input = chat.findViewById(R.id.edit_chat);
        input.setText("Meet @ noon, ask @Bob\u2005");
        input.requestFocus();
        input.setSelection(7);
        // Only the key-down event is dispatched, and that alone must do the delete.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("Meet @noon, ask @Bob\u2005", input.getText().toString());
    }
}
