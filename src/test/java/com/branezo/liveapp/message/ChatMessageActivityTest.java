/*
 * Exercises the one-to-one chat with user 7 and the screens it leads to. Before each test the user
 * is signed in, and the friend's profile and a two-message history are registered on the server.
 * open() then lists that conversation in the message tab, taps its row and builds
 * ChatMessageActivity from the intent the tap started. Tests that need other history register
 * /imapi/chatUser/record again before calling open(). message() and picture() build the records,
 * and shows() reads texts back with the zero-width space removed. Socket tests start the IM
 * service through ImServiceHost and push frames with server.send. Other tests follow taps to user
 * pages, the file page, the picture viewer and the forward screen through next() and
 * MineTab.started.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import androidx.recyclerview.widget.RecyclerView;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.FileDetailActivity;
import com.branezo.liveapp.message.activity.ChatUserInfoActivity;
import com.branezo.liveapp.message.activity.SearchChatHistoryActivity;
import com.branezo.liveapp.message.activity.SearchPhotoVideoActivity;
import com.branezo.liveapp.message.activity.ForwardActivity;
import com.branezo.liveapp.message.activity.GroupActivity;
import com.branezo.liveapp.message.activity.UserInfoActivity;
import com.branezo.liveapp.message.activity.MessageImageViewerActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;


/** One-to-one chat with user 7 (Alice), opened the way the message tab's rows open it. */
public class ChatMessageActivityTest extends WithMessageTab {

    /**
     * Id of the other side of the chat. Every record built by message() and picture() also uses it
     * as chatId.
     */
    private static final int FRIEND = 7;
    /**
     * Made after the answers below are registered. Socket tests call its deliverStarts until the
     * server sees an open socket.
     */
    private ImServiceHost im;

    @Before
    public void signedInWithHistory() {
        SignIn.signIn(server);
        // Profile answer for the friend: id 7, a picture address and isOnline 1.
        server.put("/imapi/center/infoById", "{\"id\":" + FRIEND + ",\"nickName\":\"Alice\",\"portrait\":\"http://127.0.0.1/a.png\",\"isOnline\":1}");
        // Default history in time order, 60,000 ms apart: the friend's question comes first, then
        // the signed-in user's reply. Both notReadCount and lastMsgId are 0.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(101, FRIEND, SignIn.USER_ID, "Are you watching the derby?", 1700000000000L) + ","
                + message(102, SignIn.USER_ID, FRIEND, "Yes, kick-off soon", 1700000060000L) + "]}");
        im = new ImServiceHost();
    }

    /**
     * Builds one text message, msgType 0, as JSON. fromName is "n" plus the sender id, for example
     * n7. The text is spliced in as it is, so content holding quotes must already be escaped, as
     * the file tests do with \\\".
     */
    static String message(long msgId, int from, int to, String text, long time) {
        return "{\"msgId\":" + msgId + ",\"chatId\":" + FRIEND + ",\"chatType\":0,\"msgType\":0,\"fromId\":" + from
                + ",\"toId\":" + to + ",\"fromName\":\"n" + from + "\",\"fromImg\":\"http://127.0.0.1/i.png\",\"content\":\""
                + text + "\",\"sendTime\":" + time + "}";
    }

    /** The message tab lists the conversation with Alice; tapping the row opens the chat. */
    private ChatMessageActivity open() {
        // Conversation list answer with one row; its displayName, Alice, is the text the wait
        // below looks for.
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":" + FRIEND
                + ",\"displayName\":\"Alice\",\"msgType\":0,\"content\":\"Yes, kick-off soon\",\"chatId\":" + FRIEND + "}]");
        MessageRootFragment tab = openMessageTab();
        try {
            waitFor(() -> Screen.texts(tab.getView()).contains("Alice"));
        } catch (AssertionError e) {
            // The AssertionError is thrown again with the tab's texts attached, so a failure shows
            // what the list held.
            throw new AssertionError("no conversation rows: " + Screen.texts(tab.getView()));
        }
        RecyclerView list = tab.mRecyclerView;
        // The holder at adapter position 1 must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click only queues the intent. Building the chat from it gives the chat the same
        // extras the tab put in.
        Intent intent = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatMessageActivity.class, intent).setup().get();
    }

    /** Waits until the text is on screen; a failure names what is shown instead. */
    private static void waitShown(android.app.Activity chat, String text) {
        try {
            waitFor(() -> shows(chat, text));
        } catch (AssertionError e) {
            // A failure names the missing text and adds Screen.describe's account of what the
            // screen holds.
            throw new AssertionError("\"" + text + "\" not shown: " + Screen.describe(chat));
        }
    }

    /** A message bubble's text ends in a zero-width space (the emoji span's anchor). */
    private static boolean shows(android.app.Activity chat, String text) {
        for (String t : Screen.texts(Screen.top(chat))) {
            if (t.replace("\u200b", "").equals(text)) return true;
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyShows() throws Exception {
        // The second message from Alice was forwarded from a group: only it shows its source.
        String forwarded = message(103, FRIEND, SignIn.USER_ID, "Look at this goal", 1700000120000L);
        // The third record is message() with its closing brace cut off, msgSource and msgSourceId
        // appended, and the object and list closed after them.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(101, FRIEND, SignIn.USER_ID, "Are you watching the derby?", 1700000000000L) + ","
                + message(102, SignIn.USER_ID, FRIEND, "Yes, kick-off soon", 1700000060000L) + ","
                + forwarded.substring(0, forwarded.length() - 1) + ",\"msgSource\":\"Derby fans\",\"msgSourceId\":\"55\"}]}");
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        assertTrue(Screen.describe(chat), shows(chat, "Are you watching the derby?"));
        waitShown(chat, "Look at this goal");
        // The expected label is the string resource formatted with the group name, so it follows
        // the app's wording in any language.
        String source = chat.getString(R.string.title_forward_source, "Derby fans");
        java.util.List<String> texts = Screen.texts(Screen.top(chat));
        // Exactly one copy of the label may appear, so the two plain messages show no source.
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, source));
        // Climbs from the text up to the view that is a direct child of the RecyclerView. The
        // label is then looked for inside that one message's row.
        View row = Screen.find(Screen.top(chat), "Look at this goal");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(Screen.texts(row).toString(), Screen.texts(row).contains(source));
        assertTrue(texts.toString(), !texts.contains("Source") && !texts.contains("Message state") && !texts.contains("Message time"));
        // Saves a picture of the window under this name; NATIVE graphics mode makes it draw real
        // pixels.
        Screen.shot(chat.getWindow().getDecorView(), "message-forwarded-source");
        // Each message is a bubble, not an input with an underline, beside its sender's picture: Alice's on the left, mine on the right.
        View hers = Screen.find(Screen.top(chat), "Are you watching the derby?"), mine = Screen.find(Screen.top(chat), "Yes, kick-off soon");
        // A bubble has a ColorDrawable background. The default background of an input box is not a
        // ColorDrawable, so an input box fails this check.
        assertTrue(hers.getBackground() instanceof android.graphics.drawable.ColorDrawable && mine.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        // Screen.at gives x and y. The friend's icon starts left of her bubble, and my icon starts
        // past my bubble's last pixel, x + width - 1.
        assertTrue(Screen.at(icon(hers))[0] < Screen.at(hers)[0] && Screen.at(icon(mine))[0] > Screen.at(mine)[0] + mine.getWidth() - 1);
    }

    /**
     * Walks up to the message's row in the RecyclerView and returns that row's iv_icon, the sender
     * picture. findViewById returns null if the row has no iv_icon.
     */
    private static View icon(View message) {
        while (!(message.getParent() instanceof RecyclerView)) message = (View) message.getParent();
        return message.findViewById(R.id.iv_icon);
    }

    /** Voice mode: hold-to-talk takes the text box's place; holding shows the recording overlay over the list, lifting hides all of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void holdToTalkShowsTheOverlayUntilLifted() throws Exception {
        // Granted before the chat opens, so holding the button can go on to recording.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        chat.findViewById(R.id.iv_voice).performClick();
        // Idling the main looper runs the posted layout and visibility changes before they are
        // checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(chat.tvVoiceState.isShown() && chat.tvVoiceState.getHeight() > 0 && !chat.llSpeakState.isShown());
        // Hold-to-talk has the same parent as the text box, so it sits in the input row in the
        // box's place.
        assertTrue(chat.tvVoiceState.getParent() == chat.etChat.getParent());
        // The long click begins the hold, and the overlay is checked while it lasts.
        chat.tvVoiceState.performLongClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(chat.microphone.isShown() && chat.tvTipCancel.isShown() && chat.microphone.getHeight() > 0);
        Screen.shot(chat.getWindow().getDecorView(), "chat-voice-recording");
        // An ACTION_UP at (5, 5) on the same view ends the hold as lifting the finger does.
        chat.tvVoiceState.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(chat.llSpeakState.isShown() || chat.microphone.isShown());
        assertTrue(chat.tvVoiceState.isShown());
    }

    /** A voice message, Alice's and mine, is a bubble with its play icon beside its length. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voiceMessagesShowTheirIconInABubble() throws Exception {
        // Two voice messages made from text ones: msgType becomes 10027 and voiceTime is 3 or 4
        // seconds. content is the audio address.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(111, FRIEND, SignIn.USER_ID, "http://127.0.0.1:9/v1.mp3", 1700000000000L).replace("\"msgType\":0", "\"msgType\":10027,\"voiceTime\":3") + ","
                + message(112, SignIn.USER_ID, FRIEND, "http://127.0.0.1:9/v2.mp3", 1700000060000L).replace("\"msgType\":0", "\"msgType\":10027,\"voiceTime\":4") + "]}");
        ChatMessageActivity chat = open();
        // Lengths are written as minutes:seconds, so 4 seconds reads 00:04.
        waitShown(chat, "00:04");
        assertTrue(Screen.describe(chat), shows(chat, "00:03"));
        Screen.shot(chat.getWindow().getDecorView(), "message-voice");
        for (String length : Arrays.asList("00:03", "00:04")) {
            // The length text's parent is the bubble, and the play icon iv_btn is inside that
            // bubble.
            View bubble = (View) Screen.find(Screen.top(chat), length).getParent(), play = bubble.findViewById(R.id.iv_btn);
            assertTrue(bubble.getBackground() instanceof android.graphics.drawable.ColorDrawable && play.getWidth() > 0 && play.getHeight() > 0);
            // The icon must have an image, and the bubble must be taller than the icon.
            assertTrue(((android.widget.ImageView) play).getDrawable() != null && bubble.getHeight() > play.getHeight());
        }
        // Alice's unheard voice has a small dot right of its bubble; a tap plays it (icon cycles, dot gone), its end stops the icon.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/v1.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The unread dot is found in the parent of the row's sender icon, next to the bubble and
        // not inside it.
        View bubble = (View) Screen.find(Screen.top(chat), "00:03").getParent(), dot = ((View) icon(bubble).getParent()).findViewById(R.id.unread);
        // Dot width times three stays below the bubble's height, so the dot is small. Its x at or
        // past the bubble's right edge puts it on the right.
        assertTrue(dot.isShown() && dot.getHeight() > 0 && dot.getWidth() * 3 < bubble.getHeight() && Screen.at(dot)[0] >= Screen.at(bubble)[0] + bubble.getWidth());
        // The play icon's background is the frame animation, and it runs while the voice plays.
        android.graphics.drawable.AnimationDrawable frames = (android.graphics.drawable.AnimationDrawable) bubble.findViewById(R.id.iv_btn).getBackground();
        bubble.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(frames.isRunning() && !dot.isShown());
        // Four seconds pass the 3000 ms length registered for v1.mp3, so playback ends and the
        // animation must stop.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(frames.isRunning());
    }

    /** A file message, Alice's and mine, is one bubble on its sender's side holding the type icon, the name (a long one shortened) and the size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileMessagesShowIconNameAndSizeInABubble() throws Exception {
        // A file message's content is JSON nested inside the message JSON. Its quotes are written
        // as \\\" so they stay escaped once message() splices them in. %s takes the name and %d
        // the size in bytes.
        String file = "{\\\"fileName\\\":\\\"%s\\\",\\\"fileSize\\\":%d,\\\"fileUrl\\\":\\\"http://127.0.0.1:9/f\\\"}";
        // msgType 10035 marks both records as files. 2048 bytes should read 2.00KB, and 3145728
        // bytes (3 × 1024 × 1024) should read 3.00MB.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(113, FRIEND, SignIn.USER_ID, String.format(file, "lineup.pdf", 2048), 1700000000000L).replace("\"msgType\":0", "\"msgType\":10035") + ","
                + message(114, SignIn.USER_ID, FRIEND, String.format(file, "derby-highlights-second-half-extended-cut-with-commentary.mp4", 3145728), 1700000060000L).replace("\"msgType\":0", "\"msgType\":10035") + "]}");
        ChatMessageActivity chat = open();
        waitShown(chat, "derby-highlights-second-half-extended-cut-with-commentary.mp4");
        Screen.shot(chat.getWindow().getDecorView(), "message-file");
        // Half the window width: a bubble whose centre lies left of it counts as being on the
        // left.
        int half = chat.getWindow().getDecorView().getWidth() / 2;
        for (String[] m : new String[][] {{"lineup.pdf", "2.00KB", "left"}, {"derby-highlights-second-half-extended-cut-with-commentary.mp4", "3.00MB", "right"}}) {
            View name = Screen.find(Screen.top(chat), m[0]), bubble = (View) name.getParent();
            // The name's parent must be layout_parent with a ColorDrawable background, that is,
            // the bubble.
            assertTrue(Screen.describe(chat), bubble.getId() == R.id.layout_parent && bubble.getBackground() instanceof android.graphics.drawable.ColorDrawable && name.getWidth() > 0);
            int[] b = Screen.at(bubble);
            for (View v : Arrays.asList(name, Screen.find(bubble, m[1]), bubble.findViewById(R.id.iv_file_type))) {
                int[] p = Screen.at(v);
                // The name, the size and the type icon must each have width and lie wholly inside
                // the bubble's rectangle.
                assertTrue(m[1], v.getWidth() > 0 && p[0] >= b[0] && p[1] >= b[1] && p[0] + v.getWidth() <= b[0] + bubble.getWidth() && p[1] + v.getHeight() <= b[1] + bubble.getHeight());
            }
            assertTrue(m[2], (b[0] + bubble.getWidth() / 2 < half) == m[2].equals("left"));
            // A long name is one line shortened in its middle, so its end and extension stay; a short one shows whole.
            android.text.Layout line = ((android.widget.TextView) name).getLayout();
            // On the first layout line, these give how many characters were cut and at which index
            // the cut starts.
            int cut = line.getEllipsisCount(0), from = line.getEllipsisStart(0);
            // The cut must start after index 0 and end more than four characters before the end.
            // The long name has 61 characters, so from + cut must stay under 57, which keeps at
            // least y.mp4 visible.
            assertTrue(m[0] + " " + from + "+" + cut, line.getLineCount() == 1 && (cut > 0) == m[0].startsWith("derby") && (cut == 0 || from > 0 && from + cut < m[0].length() - 4));
        }
    }

    @Test
    public void sentTextReachesTheServer() {
        // The send answer is the new message id, given as a JSON string.
        server.put("/imserver/chatFriend/send", "\"103\"");
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        ((EditText) chat.findViewById(R.id.edit_chat)).setText("Goal for us!");
        chat.findViewById(R.id.tv_send).performClick();
        // Only the body of the first send request is searched for the typed text.
        waitFor(() -> !server.requests("/imserver/chatFriend/send").isEmpty());
        assertTrue(server.requests("/imserver/chatFriend/send").get(0).body.contains("Goal for us!"));
        waitShown(chat, "Goal for us!");
    }

    @Test
    public void frameFromTheSocketShows() {
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        // deliverStarts is called again on every poll until the server sees a socket open.
        waitFor(() -> { im.deliverStarts(); return server.openSockets() > 0; });
        waitFor(() -> !server.frames().isEmpty()); // a server pushes once the client has sent its login frame
        // Code 10000 carries a message from the friend in data.
        server.send("{\"code\":10000,\"data\":" + message(104, FRIEND, SignIn.USER_ID, "Did you see that?", System.currentTimeMillis()) + "}");
        waitShown(chat, "Did you see that?");
        // The first frame the client sent must carry 10014.
        assertTrue(server.frames().toString(), server.frames().get(0).contains("10014"));
    }

    /** A text I sent from another device comes back over the socket and is added to the chat. */
    @Test
    public void ownTextFromAnotherDeviceShows() {
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        waitFor(() -> { im.deliverStarts(); return server.openSockets() > 0; });
        waitFor(() -> !server.frames().isEmpty());
        // Sent by the signed-in user to the friend, with msgId renamed to id and msgType set to
        // 10000. An own message echoed from another device arrives in this shape.
        server.send("{\"code\":10000,\"data\":" + message(104, SignIn.USER_ID, FRIEND, "Sent from my phone", System.currentTimeMillis())
                .replace("\"msgId\":104", "\"id\":104").replace("\"msgType\":0", "\"msgType\":10000") + "}");
        waitShown(chat, "Sent from my phone");
    }

    /** Alice recalls a message that is not loaded here: the messages shown stay as they are. */
    @Test
    public void recallOfAnUnloadedMessageKeepsTheChat() {
        ChatMessageActivity chat = open();
        waitShown(chat, "Are you watching the derby?");
        waitFor(() -> { im.deliverStarts(); return server.openSockets() > 0; });
        waitFor(() -> !server.frames().isEmpty());
        // A recall, with code and msgType 10024, for message id 99, which is not among the loaded
        // messages.
        server.send("{\"code\":10024,\"data\":{\"id\":99,\"chatType\":0,\"msgType\":10024,\"fromId\":" + FRIEND + ",\"toId\":" + SignIn.USER_ID
                + ",\"fromName\":\"Alice\",\"content\":\"Alice recalled a message\",\"sendTime\":" + System.currentTimeMillis() + "}}");
        // A normal message after the recall. Once it shows, the recall frame before it has been
        // handled, so the check below does not run early.
        server.send("{\"code\":10000,\"data\":" + message(104, FRIEND, SignIn.USER_ID, "Did you see that?", System.currentTimeMillis()) + "}");
        waitShown(chat, "Did you see that?");
        assertTrue(Screen.describe(chat), shows(chat, "Are you watching the derby?") && shows(chat, "Yes, kick-off soon"));
    }

    /** A file message: its page downloads the file from the stand-in, then hands it to a viewer as a content uri that names the downloaded file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileMessageDownloadsAndOpens() throws Exception {
        // The body is 15 bytes: %PDF-1.4 is 8, the space 1 and lineup 6. This matches fileSize 15
        // and the SIZE checked at the end.
        server.putBody("/files/lineup.pdf", "%PDF-1.4 lineup");
        // fileUrl points at the server's own address, so the download receives the body registered
        // above.
        String file = "{\\\"id\\\":301,\\\"fileName\\\":\\\"lineup.pdf\\\",\\\"fileSize\\\":15,\\\"md5\\\":\\\"5d41402abc4b2a76\\\",\\\"fileUrl\\\":\\\""
                + server.url() + "/files/lineup.pdf\\\"}";
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(105, FRIEND, SignIn.USER_ID, file, 1700000120000L).replace("\"msgType\":0", "\"msgType\":10035") + "]}");
        ChatMessageActivity chat = open();
        waitShown(chat, "lineup.pdf");
        // Climbs from the name to the nearest view with a click listener, which is the view that
        // opens the file page.
        View row = Screen.find(Screen.top(chat), "lineup.pdf");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        FileDetailActivity detail = next(chat, FileDetailActivity.class);
        // Before any download: no progress views, and the "more" sheet's words are in the sheet, not the page.
        List<String> page = Screen.texts(detail.getWindow().getDecorView());
        // Before any download, the progress bar, the pause icon and the progress text are all
        // hidden.
        assertFalse(detail.progressBar.isShown() || detail.ivPause.isShown() || detail.tvProgress.isShown());
        assertTrue(page.toString(), page.contains("lineup.pdf") && !page.contains("转发") && !page.contains("Forward") && !page.contains("Progress"));
        Screen.shot(detail.getWindow().getDecorView(), "file-detail");
        detail.findViewById(R.id.iv_more).performClick();
        // The more sheet is the latest dialog. Idling lets it lay out before its texts are read.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> more = Screen.texts(sheet.getWindow().getDecorView());
        // The sheet offers 转发 and 取消 but not 打开.
        assertTrue(more.toString(), more.contains("转发") && more.contains("取消") && !more.contains("打开"));
        Screen.shot(sheet.getWindow().getDecorView(), "file-detail-more");
        sheet.dismiss();
        // The download starts, and the test waits for the view intent it ends in.
        detail.tvDownload.performClick();

        // peek leaves the intent queued for the get that follows.
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The content uri is queried to show that it names the downloaded file. try-with-resources
        // closes the cursor.
        try (Cursor shared = detail.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("lineup.pdf", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(15, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** The chat's user page leads to its history search; the photo/video link lists the chat's picture and video. */
    @Test
    public void historyPhotosAndVideos() {
        // Two media records: msgType 10001 is a picture and 10036 a video. The grid below expects
        // one cell for each.
        server.put("/imapi/chatUser/mediumMsg", "{\"records\":[{\"msgId\":11,\"msgType\":10001,\"content\":\"http://127.0.0.1/a.png\"},"
                + "{\"msgId\":12,\"msgType\":10036,\"content\":\"http://127.0.0.1/b.mp4\"}]}");
        ChatMessageActivity chat = open();
        waitShown(chat, "Yes, kick-off soon");
        // A sender picture in the chat opens that user's page.
        chat.findViewById(R.id.iv_icon).performClick();
        ChatUserInfoActivity user = next(chat, ChatUserInfoActivity.class);
        waitFor(() -> Screen.texts(Screen.top(user)).contains("Alice"));
        user.findViewById(R.id.search_chat_history).performClick();
        SearchChatHistoryActivity search = next(user, SearchChatHistoryActivity.class);
        TextView links = search.findViewById(R.id.tv_support_range);
        ((Spanned) links.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(links);
        SearchPhotoVideoActivity media = next(search, SearchPhotoVideoActivity.class);
        RecyclerView cells = media.findViewById(R.id.recyclerView_base);
        waitFor(() -> cells.getChildCount() == 2);
        assertTrue(Screen.describe(media), Screen.texts(Screen.top(media)).contains("图片及视频"));
        // The media request names the friend as toId.
        assertTrue(server.requests("/imapi/chatUser/mediumMsg").get(0).query.contains("toId=" + FRIEND));
    }

    /** A user page opened by number (as a search or a scanned code opens it) looks the number up and shows that user. */
    @Test
    public void userPageByNumberShowsTheUser() {
        // The lookup by number answers with a list of one user, the friend.
        server.put("/imapi/center/infoByName", "[{\"id\":" + FRIEND + ",\"nickName\":\"Alice\"}]");
        // enterByCode only starts an activity, so its intent is taken from the application and
        // built.
        ChatUserInfoActivity.enterByCode(RuntimeEnvironment.getApplication(), "10007", 2);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatUserInfoActivity user = Robolectric.buildActivity(ChatUserInfoActivity.class, intent).setup().get();
        waitShown(user, "Alice");
        // The number the page was opened with goes into the lookup's query.
        assertTrue(server.requests("/imapi/center/infoByName").get(0).query.contains("10007"));
    }

    /** Two pictures and a video in the chat: tapping a picture opens the viewer on it, counting all three; each page fills the pager. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAPictureOpensTheViewer() throws Exception {
        // Two pictures and, with msgType 10036 in place of 10001, one video.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + picture(111, "http://127.0.0.1:9/p1.png", 1700000000000L) + "," + picture(112, "http://127.0.0.1:9/p2.png", 1700000060000L) + ","
                + picture(113, "http://127.0.0.1:9/v1.mp4", 1700000120000L).replace("\"msgType\":10001", "\"msgType\":10036") + "]}");
        ChatMessageActivity chat = open();
        // Waits until a picture view is on screen before tapping it.
        waitFor(() -> chat.findViewById(R.id.iv_img) != null && chat.findViewById(R.id.iv_img).isShown());
        chat.findViewById(R.id.iv_img).performClick();
        MessageImageViewerActivity viewer = (MessageImageViewerActivity) MineTab.started(chat);
        // The viewer counts all three media messages, the video included.
        assertEquals(3, viewer.pics.size());
        // The index reads the current item + 1 over 3, for example 1/3 on item 0.
        assertEquals((viewer.previewViewPager.getCurrentItem() + 1) + "/3", viewer.pageIndex.getText().toString());
        // 1 - current switches to whichever of items 0 and 1 is not shown, so the index text must
        // follow the change.
        viewer.previewViewPager.setCurrentItem(1 - viewer.previewViewPager.getCurrentItem());
        assertEquals((viewer.previewViewPager.getCurrentItem() + 1) + "/3", viewer.pageIndex.getText().toString());
        // The page is the picture itself, as wide and high as the pager.
        View photo = viewer.adapter.mCacheView.get(viewer.previewViewPager.getCurrentItem());
        assertTrue(String.valueOf(photo), photo instanceof com.luck.picture.lib.photoview.PhotoView);
        waitFor(() -> photo.getWidth() > 0 && photo.getWidth() == viewer.previewViewPager.getWidth()
                && photo.getHeight() == viewer.previewViewPager.getHeight());
        Screen.shot(viewer.getWindow().getDecorView(), "message-image-viewer");
        // The "more" sheet: its rows and cancel, no stray title; the rows sit in ll_menu.
        viewer.findViewById(R.id.iv_more).performClick();
        // The latest dialog is cast to BottomListPopupWindow, so the sheet must be of that class.
        com.branezo.liveapp.widget.bottompopumenu.BottomListPopupWindow sheet = (com.branezo.liveapp.widget.bottompopumenu.BottomListPopupWindow) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Rows in the order the viewer maps them (0 saves, 1 scans, 2 shares), then its own cancel.
        assertEquals(java.util.Arrays.asList("Save image", "Scan QR code", "Share"), Screen.texts(sheet.mRecyclerView));
        List<String> more = Screen.texts(sheet.getWindow().getDecorView());
        assertTrue(more.toString(), more.contains("取消") && !more.contains("Title"));
        // The menu list's direct parent must be ll_menu itself.
        assertTrue(sheet.findViewById(R.id.recyclerView_bottom_menu).getParent() == sheet.findViewById(R.id.ll_menu));
        Screen.shot(sheet.getWindow().getDecorView(), "message-image-viewer-more");
        sheet.dismiss();

        // A video page: a FrameLayout whose video fills the page, the loading mark shown, play only once it ends.
        viewer.previewViewPager.setCurrentItem(2, false);
        // Item 2, the video, is selected without animation, and its cached page becomes a
        // FrameLayout once it is built.
        waitFor(() -> viewer.adapter.mCacheView.get(2) instanceof android.widget.FrameLayout);
        View video = viewer.adapter.mCacheView.get(2).findViewById(R.id.video_view);
        // The video's width must equal the pager's width and be more than zero.
        waitFor(() -> video.getWidth() == viewer.previewViewPager.getWidth() && video.getWidth() > 0);
        assertFalse(viewer.adapter.mCacheView.get(2).findViewById(R.id.iv_play).isShown());
        Screen.shot(viewer.getWindow().getDecorView(), "message-video-viewer");
    }

    /**
     * Builds a picture message, msgType 10001, that is always from the friend to the signed-in
     * user, with the picture address as content.
     */
    static String picture(long msgId, String url, long time) {
        return "{\"msgId\":" + msgId + ",\"chatId\":" + FRIEND + ",\"chatType\":0,\"msgType\":10001,\"fromId\":" + FRIEND
                + ",\"toId\":" + SignIn.USER_ID + ",\"fromName\":\"Alice\",\"content\":\"" + url + "\",\"sendTime\":" + time + "}";
    }

    /** A picture both wider and higher than a chat picture may be, and tall: it is shown within both limits, as high as allowed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tallPictureFitsTheChatPictureSize() throws Exception {
        // A 480 × 1920 PNG, four times as high as it is wide, is written to the cache directory.
        // Its path is used as the picture message's content.
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "tall.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(480, 1920, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[" + picture(111, png.getAbsolutePath(), 1700000000000L) + "]}");
        ChatMessageActivity chat = open();
        // Waits until the picture view gets a positive layout height, which is set once its size
        // is worked out.
        waitFor(() -> chat.findViewById(R.id.iv_img) != null && chat.findViewById(R.id.iv_img).getLayoutParams().height > 0);
        android.view.ViewGroup.LayoutParams size = chat.findViewById(R.id.iv_img).getLayoutParams();
        int maxW = chat.getResources().getDimensionPixelSize(R.dimen.width_image_chat), maxH = chat.getResources().getDimensionPixelSize(R.dimen.height_image_chat);
        // The width may be at most the chat maximum, and the height must equal the height maximum.
        assertTrue(size.width + "x" + size.height, size.width <= maxW && size.height == maxH);
    }

    /** A long press on a message opens its menu; 转发 opens the forward screen with that message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressMenuForwardsTheMessage() throws Exception {
        ChatMessageActivity chat = open();
        waitShown(chat, "Are you watching the derby?");
        // A long click on the text of the friend's message opens the message menu in a
        // PopupWindow.
        Screen.find(chat.getWindow().getDecorView(), "Are you watching the derby?").performLongClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.shot(menu.getContentView(), "chat-message-menu");
        assertTrue(Screen.texts(menu.getContentView()).toString(), Screen.texts(menu.getContentView()).containsAll(Arrays.asList("复制", "回复", "转发", "删除", "多选")));
        // tv_forward is the 转发 item of the menu.
        menu.getContentView().findViewById(R.id.tv_forward).performClick();
        ForwardActivity forward = (ForwardActivity) MineTab.started(chat);
        // The forward screen receives the pressed message as the first item of its EXTRA_MSG list.
        assertEquals("Are you watching the derby?", ((ChatMessage) forward.getIntent().getParcelableArrayListExtra(ForwardActivity.EXTRA_MSG).get(0)).getContent());
    }

    /** A friend's profile shows the picture beside the name; 共同群 opens the list of the groups both are in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileListsTheGroupsInCommon() throws Exception {
        // This profile also has number 10007 and friend true.
        server.put("/imapi/center/infoById", "{\"id\":" + FRIEND + ",\"nickName\":\"Alice\",\"number\":\"10007\",\"isOnline\":1,\"friend\":true}");
        server.put("/imapi/chat-group/publicJoinGroup", "[{\"id\":55,\"groupName\":\"Derby fans\"},{\"id\":56,\"groupName\":\"Match day\"}]");
        // EXTRA_ID is passed as a string, not an int.
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra(UserInfoActivity.EXTRA_ID, String.valueOf(FRIEND))).setup().get();
        waitShown(user, "Alice");
        int[] icon = new int[2], name = new int[2];
        user.ivIcon.getLocationInWindow(icon);
        user.tvName.getLocationInWindow(name);
        // The name starts past the icon's right edge and its top is above the icon's bottom, so
        // the two sit side by side.
        assertTrue(name[0] > icon[0] + user.ivIcon.getWidth() - 1 && name[1] < icon[1] + user.ivIcon.getHeight());
        Screen.shot(user.getWindow().getDecorView(), "message-user-info");
        user.findViewById(R.id.mutual_group).performClick();
        GroupActivity groups = next(user, GroupActivity.class);
        waitShown(groups, "Match day");
        assertTrue(Screen.texts(Screen.top(groups)).contains("Derby fans"));
        // The groups-in-common request sends the friend's id as friendId.
        assertTrue(server.requests("/imapi/chat-group/publicJoinGroup").get(0).query.contains("friendId=" + FRIEND));
    }

    /** Older messages pulled in above Alice's unheard voice: a tap on the voice still plays it (icon cycles, dot gone). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voicePlaysAfterOlderHistoryLoadsAbove() throws Exception {
        // At first the history holds only the voice message, timed after the two text messages
        // that load later.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(111, FRIEND, SignIn.USER_ID, "http://127.0.0.1:9/v1.mp3", 1700000120000L).replace("\"msgType\":0", "\"msgType\":10027,\"voiceTime\":3") + "]}");
        ChatMessageActivity chat = open();
        waitShown(chat, "00:03");
        // Registered again, so the next history request answers with the two older messages.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":["
                + message(101, FRIEND, SignIn.USER_ID, "Are you watching the derby?", 1700000000000L) + ","
                + message(102, SignIn.USER_ID, FRIEND, "Yes, kick-off soon", 1700000060000L) + "]}");
        // autoRefresh returns true when the refresh starts, and that refresh loads the older
        // messages above.
        assertTrue(chat.mRefreshLayout.autoRefresh());
        waitShown(chat, "Are you watching the derby?");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/v1.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The bubble, dot and animation are looked up again after the older rows have been added
        // above.
        View bubble = (View) Screen.find(Screen.top(chat), "00:03").getParent(), dot = ((View) icon(bubble).getParent()).findViewById(R.id.unread);
        android.graphics.drawable.AnimationDrawable frames = (android.graphics.drawable.AnimationDrawable) bubble.findViewById(R.id.iv_btn).getBackground();
        assertTrue(dot.isShown());
        bubble.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tap still starts playback, and the unread dot goes away.
        assertTrue(frames.isRunning() && !dot.isShown());
    }
}
