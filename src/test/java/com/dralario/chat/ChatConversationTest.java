/*
 * Drives one-to-one chat with Anna, contact id 8. openChat registers her profile and the websocket
 * answer and hosts ImService. It then signs in with ANNA as the contact list, clicks the first
 * Contact row, opens her profile, taps send message, and waits until the host has delivered its
 * starts. Each chat test first sets the history answer it needs, built from picture, file or
 * inline JSON. The search and forward tests open their screens through enter and follow the
 * started activity, and tests under native graphics get real layout sizes and screenshots.
 */
package com.dralario.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.message.ImServiceHost;
import com.dralario.chat.ui.chat.ImageViewerActivity;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.UserInfoActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.ui.contact.activity.SearchChatHistoryDetailActivity;
import com.dralario.chat.ui.contact.activity.SearchFilesActivity;
import com.dralario.chat.ui.contact.activity.SearchPhotoVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One-to-one chat as a user reaches it (contacts tab, the contact's profile, "send message"): a text sent, a picture opened, a message forwarded from its menu. */
@Config(application = MyApplication.class)
public class ChatConversationTest extends AppTest {

    /**
     * Contacts answer with one letter group holding Anna, whose id and chatId are both 8; openChat
     * and the search and forward tests sign in with it.
     */
    static final String ANNA = "{\"count\":1,\"contactList\":[{\"letter\":\"A\",\"relationList\":["
            + "{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\",\"letter\":\"A\"}]}]}";

    @Test
    public void aTextReachesTheContact() {
        // One message from Anna, so the list has visibly loaded before anything is typed.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":301,\"chatId\":8,\"chatType\":0,"
                + "\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\",\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000}]}");
        // The send answers with the new message's id, as a string (BaseResponseBean<String>).
        server.put("/imserver/chatFriend/send", "\"501\"");
        // openChat returns with the chat screen open and the IM starts delivered.
        ChatActivity chat = openChat();
        // Waits until the history shows in the list.
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("Dinner tonight?")));
        ((EditText) chat.findViewById(R.id.edit_chat)).setText("See you at eight");
        chat.findViewById(R.id.tv_send).performClick();

        waitFor(() -> !server.requests("/imserver/chatFriend/send").isEmpty());
        String sent = server.requests("/imserver/chatFriend/send").get(0).body;
        // The body holds the typed text and Anna's id 8.
        assertTrue(sent, sent.contains("See you at eight") && sent.contains("8"));
        // The sent bubble shows in the list.
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("See you at eight")));

        // Once the answer is taken in, the sent bubble carries no failed/resend marker.
        ChatMessage mine = (ChatMessage) chat.mItems.stream()
                .filter(o -> o instanceof ChatMessage && "See you at eight".equals(((ChatMessage) o).getContent())).findFirst().get();
        // The message is found in mItems by its content; the wait ends once it holds 501 from the
        // send answer or its status is -1.
        waitFor(() -> mine.getMsgId() == 501 || mine.getMessageStatus() == -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the bubble is redrawn
        // Reads only this message's row, at its index in mItems, so markers on other rows don't
        // count.
        View bubble = chat.mRecyclerView.getLayoutManager().findViewByPosition(chat.mItems.indexOf(mine));
        List<String> shown = Screen.texts(bubble);
        assertFalse(shown.toString(), shown.contains(chat.getString(R.string.msg_state_fail))
                || shown.contains(chat.getString(R.string.toast_message_send_fail)));
        // Instead, the bubble shows the unread label.
        assertTrue(shown.toString(), shown.contains(chat.getString(R.string.msg_state_unread)));
    }

    /** Two pictures from Anna: tapping one opens the picture viewer on it, counting both. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAPictureOpensTheViewer() throws Exception {
        // Two pictures from Anna, a minute apart in sendTime.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[" + picture(311, "p1", 1700000000000L) + ","
                + picture(312, "p2", 1700000060000L) + "]}");
        ChatActivity chat = openChat();
        // findViewById gives the first picture view, and the wait ends once it is shown.
        waitFor(() -> chat.findViewById(R.id.iv_img) != null && chat.findViewById(R.id.iv_img).isShown());
        Screen.shot(chat.getWindow().getDecorView(), "chat-conversation");
        chat.findViewById(R.id.iv_img).performClick();
        ImageViewerActivity viewer = (ImageViewerActivity) ChatSignIn.follow(chat, ImageViewerActivity.class);
        // Both chat pictures are in the viewer, not just the tapped one.
        assertEquals(2, viewer.pics.size());
        // The label is the current page plus one over the count, for example 1/2 on page 0.
        assertEquals((viewer.previewViewPager.getCurrentItem() + 1) + "/2", viewer.pageIndex.getText().toString());
        // One minus the current index flips between pages 0 and 1, so the label must follow to the
        // other page.
        viewer.previewViewPager.setCurrentItem(1 - viewer.previewViewPager.getCurrentItem());
        assertEquals((viewer.previewViewPager.getCurrentItem() + 1) + "/2", viewer.pageIndex.getText().toString());
        // The page is the picture itself, as wide and high as the pager (not the placeholder's 24 px).
        View photo = viewer.adapter.mCacheView.get(viewer.previewViewPager.getCurrentItem());
        // mCacheView holds each page's view by position.
        assertTrue(String.valueOf(photo), photo instanceof com.luck.picture.lib.photoview.PhotoView);
        // Waits until the decoded picture is laid out at the pager's size.
        waitFor(() -> photo.getWidth() > 0 && photo.getWidth() == viewer.previewViewPager.getWidth()
                && photo.getHeight() == viewer.previewViewPager.getHeight());
        Screen.shot(viewer.getWindow().getDecorView(), "chat-image-viewer");
        // The "more" sheet: its rows in ll_menu and cancel, no stray title.
        viewer.findViewById(R.id.iv_more).performClick();
        // The more sheet is a dialog, so the latest shadow dialog is the sheet.
        com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow sheet = (com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idling lets the sheet's list bind its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows in the order the viewer maps them (0 saves, 1 scans, 2 shares), then its own cancel.
        assertEquals(java.util.Arrays.asList("Save image", "Scan QR code", "Share"), Screen.texts(sheet.mRecyclerView));
        List<String> more = Screen.texts(sheet.getWindow().getDecorView());
        // The cancel row reads 取消, and no default Title text shows.
        assertTrue(more.toString(), more.contains("取消") && !more.contains("Title"));
        // The row list sits directly inside ll_menu.
        assertTrue(sheet.findViewById(R.id.recyclerView_bottom_menu).getParent() == sheet.findViewById(R.id.ll_menu));
        Screen.shot(sheet.getWindow().getDecorView(), "chat-image-viewer-more");
    }

    /** Anna quotes her first picture: tapping the quoted thumbnail opens the viewer on that picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAQuotedPictureOpensThatPicture() throws Exception {
        // A third message from Anna quotes p1: quoteMsgType equals the msgType that picture uses,
        // and quoteContent is p1's URL.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[" + picture(311, "p1", 1700000000000L) + ","
                + picture(312, "p2", 1700000060000L) + ",{\"msgId\":313,\"chatId\":8,\"chatType\":0,\"msgType\":10031,\"fromId\":8,\"toId\":77,"
                + "\"fromName\":\"Anna\",\"content\":\"This one\",\"quoteMsgType\":10001,\"quoteNickName\":\"Anna\","
                + "\"quoteContent\":\"http://127.0.0.1:9/p1.png\",\"sendTime\":1700000120000}]}");
        ChatActivity chat = openChat();
        // The quote frame holds exactly one child, the thumbnail, once the quote is drawn.
        waitFor(() -> chat.findViewById(R.id.fl_quote_content) != null && ((android.view.ViewGroup) chat.findViewById(R.id.fl_quote_content)).getChildCount() == 1);
        ((android.view.ViewGroup) chat.findViewById(R.id.fl_quote_content)).getChildAt(0).performClick();
        ImageViewerActivity viewer = (ImageViewerActivity) ChatSignIn.follow(chat, ImageViewerActivity.class);
        // The viewer's current page is p1's URL, the quoted picture.
        assertEquals("http://127.0.0.1:9/p1.png", viewer.pics.get(viewer.previewViewPager.getCurrentItem()).getUrl());
    }

    /**
     * Builds one history record from Anna (8) to 77 whose content is the URL of name.png; time
     * becomes its sendTime.
     */
    static String picture(long msgId, String name, long time) {
        return "{\"msgId\":" + msgId + ",\"chatId\":8,\"chatType\":0,\"msgType\":10001,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\","
                + "\"content\":\"http://127.0.0.1:9/" + name + ".png\",\"sendTime\":" + time + "}";
    }

    /** The search screens open from their enter(): the history around a found message, then the chat's pictures and its files. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchScreensListTheChat() throws Exception {
        // The found message, which appears in the anchor answer and, parsed with Gson, is also
        // handed to enter.
        String dinner = "{\"msgId\":301,\"chatId\":8,\"chatType\":0,\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\","
                + "\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000}";
        // The anchor answer holds the found message, a reply from 77, and one more record from
        // Anna whose content is 8.
        server.put("/imapi/chatUser/anchorMsg", "[" + dinner + ",{\"msgId\":302,\"chatId\":8,\"chatType\":0,\"msgType\":10000,\"fromId\":77,"
                + "\"toId\":8,\"fromName\":\"Chatter\",\"content\":\"At eight\",\"sendTime\":1700000060000},"
                + "{\"msgId\":303,\"chatId\":8,\"chatType\":0,\"msgType\":10030,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\","
                + "\"content\":\"8\",\"sendTime\":1700000120000}]");
        // Picture records for the photo search; the same path is set again with files before the
        // file search.
        server.put("/imapi/chatUser/mediumMsg", "{\"records\":[" + picture(311, "p1", 1700000000000L) + "," + picture(312, "p2", 1700000060000L) + "]}");
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ANNA);
        SearchChatHistoryDetailActivity.enter(main, 0, 8, new com.google.gson.Gson().fromJson(dinner, ChatMessage.class), "Dinner");
        SearchChatHistoryDetailActivity history = (SearchChatHistoryDetailActivity) ChatSignIn.follow(main, SearchChatHistoryDetailActivity.class);
        // The found message and the reply after it are both listed.
        waitFor(() -> Screen.find(history.mRecyclerView, "Dinner tonight?") != null && Screen.find(history.mRecyclerView, "At eight") != null);
        // A voice call record among them reads as the call it was.
        waitFor(() -> Screen.find(history.mRecyclerView, history.getString(R.string.voice_call_busy)) != null);
        Screen.shot(history.getWindow().getDecorView(), "chat-search-history");

        SearchPhotoVideoActivity.enter(main, 8, 0);
        SearchPhotoVideoActivity photos = (SearchPhotoVideoActivity) ChatSignIn.follow(main, SearchPhotoVideoActivity.class);
        // Two picture cells, with the second already laid out.
        waitFor(() -> photos.mRecyclerView.getChildCount() == 2 && photos.mRecyclerView.getChildAt(1).getWidth() > 0);
        Screen.shot(photos.getWindow().getDecorView(), "chat-search-photos");

        // Both searches use mediumMsg, so its answer is swapped to file records just before the
        // file screen opens.
        server.put("/imapi/chatUser/mediumMsg", "{\"records\":[" + file(321, "plan.pdf") + "," + file(322, "menu.doc") + "]}");
        SearchFilesActivity.enter(main, 8, 0);
        SearchFilesActivity files = (SearchFilesActivity) ChatSignIn.follow(main, SearchFilesActivity.class);
        waitFor(() -> Screen.find(files.mRecyclerView, "plan.pdf") != null && Screen.find(files.mRecyclerView, "menu.doc") != null);
        Screen.shot(files.getWindow().getDecorView(), "chat-search-files");
    }

    /**
     * content is itself JSON with fileName, fileUrl and fileSize, escaped twice: once for the Java
     * literal and once for sitting inside the outer JSON string.
     */
    static String file(long msgId, String name) {
        return "{\"msgId\":" + msgId + ",\"chatId\":8,\"chatType\":0,\"msgType\":10035,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\","
                + "\"content\":\"{\\\"fileName\\\":\\\"" + name + "\\\",\\\"fileUrl\\\":\\\"http://127.0.0.1:9/" + name
                + "\\\",\\\"fileSize\\\":2048}\",\"sendTime\":1700000000000}";
    }

    /** A long press on Anna's message opens its menu; 转发 opens the forward screen with that message. Only a forwarded message shows its source. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressMenuForwardsTheMessage() throws Exception {
        // Only the second message carries msgSource and msgSourceId, so only it should show a
        // source line.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":301,\"chatId\":8,\"chatType\":0,"
                + "\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\",\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000},"
                + "{\"msgId\":302,\"chatId\":8,\"chatType\":0,\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\","
                + "\"content\":\"At eight?\",\"sendTime\":1700000060000,\"msgSource\":\"Book club\",\"msgSourceId\":\"55\"}]}");
        ChatActivity chat = openChat();
        // Waits for the forwarded message, the last in the history.
        waitFor(() -> Screen.find(chat.mRecyclerView, "At eight?") != null);
        // The expected line comes from the app's title_forward_source format filled with Book
        // club.
        String source = chat.getString(R.string.title_forward_source, "Book club");
        List<String> shown = Screen.texts(chat.mRecyclerView);
        // Exactly one text in the list mentions Book club, and it is that source line.
        assertEquals(shown.toString(), List.of(source), shown.stream().filter(t -> t.contains("Book club")).collect(java.util.stream.Collectors.toList()));
        // bubbleOf climbs to each row, so the line is checked to sit in the forwarded row and not
        // in the other one.
        assertTrue(shown.toString(), Screen.texts(bubbleOf(chat, "At eight?")).contains(source) && !Screen.texts(bubbleOf(chat, "Dinner tonight?")).contains(source));
        // No raw field labels show in the list.
        assertFalse(shown.toString(), shown.contains("Source") || shown.contains("Message state") || shown.contains("Message time"));
        // The source reads on the white list (contrast at least 4.5 : 1).
        int colour = ((android.widget.TextView) Screen.find(chat.mRecyclerView, source)).getCurrentTextColor();
        // The colour's hex is the failure message if the ratio falls short.
        assertTrue(Integer.toHexString(colour), androidx.core.graphics.ColorUtils.calculateContrast(colour, android.graphics.Color.WHITE) >= 4.5);
        Screen.shot(chat.getWindow().getDecorView(), "chat-forwarded-source");
        // Long-pressing the text view itself opens the message menu.
        Screen.find(chat.mRecyclerView, "Dinner tonight?").performLongClick();
        // The menu is a PopupWindow, found through the application's shadow.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        assertTrue(Screen.texts(menu.getContentView()).toString(), Screen.texts(menu.getContentView()).contains("转发"));
        menu.getContentView().findViewById(R.id.tv_forward).performClick();
        Activity forward = ChatSignIn.follow(chat, ForwardActivity.class);
        // The forward screen receives the messages as a parcelable list extra, whose first entry
        // is the pressed message.
        ArrayList<ChatMessage> sent = forward.getIntent().getParcelableArrayListExtra(ForwardActivity.EXTRA_MSG);
        assertEquals("Dinner tonight?", sent.get(0).getContent());
    }

    /** Long press, 多选: the bar with Forward and Delete takes the input bar's place. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multiSelectShowsTheForwardBar() throws Exception {
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":301,\"chatId\":8,\"chatType\":0,"
                + "\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\",\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000}]}");
        ChatActivity chat = openChat();
        waitFor(() -> Screen.find(chat.mRecyclerView, "Dinner tonight?") != null);
        // The input bar must show before multi-select, so its later hiding is due to the mode.
        startsWithTheInputBar(chat);
        Screen.find(chat.mRecyclerView, "Dinner tonight?").performLongClick();
        // Picks 多选 from the long-press menu.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_multi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View forward = Screen.find(chat.getWindow().getDecorView(), chat.getString(R.string.forward));
        // Forward must sit in ll_multiple_menu and have height, so the bar is laid out and not
        // just present.
        assertTrue(forward != null && forward.getParent() == chat.findViewById(R.id.ll_multiple_menu) && forward.getHeight() > 0);
        // The input bar is hidden while selecting.
        assertFalse(chat.findViewById(R.id.layout_input).isShown());
        Screen.shot(chat.getWindow().getDecorView(), "chat-multi-select");
    }

    /** The voice button puts the hold-to-talk button over the message field. */
    @Test
    public void voiceButtonShowsHoldToTalk() {
        // An empty history, since only the input bar matters here.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[]}");
        ChatActivity chat = openChat();
        chat.findViewById(R.id.iv_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View hold = chat.findViewById(R.id.tv_voice_state);
        // The hold button is shown at the same width as the message field it covers.
        assertTrue(hold.isShown() && hold.getWidth() == chat.findViewById(R.id.edit_chat).getWidth() && hold.getHeight() > 0);
    }

    /** The input bar lies inside the window; the panels the code opens on their buttons do not show. */
    static void startsWithTheInputBar(Activity chat) {
        // The bar's top within the window plus its height must not pass the decor height, so the
        // whole bar lies on screen.
        View bar = chat.findViewById(R.id.layout_input);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int h = chat.getWindow().getDecorView().getHeight();
        assertTrue(at[1] + "+" + bar.getHeight() + ">" + h, bar.isShown() && bar.getHeight() > 0 && at[1] + bar.getHeight() <= h);
        // Each panel fails only if it exists, is shown and has height; the failure names its
        // resource entry.
        for (int id : new int[]{R.id.more_menu, R.id.emotion_chat, R.id.emotion_layout, R.id.ll_multiple_menu, R.id.ll_speak_state, R.id.tv_reward}) {
            View v = chat.findViewById(id);
            assertFalse(chat.getResources().getResourceEntryName(id), v != null && v.isShown() && v.getHeight() > 0);
        }
    }

    /** The message row that shows this text. */
    private static View bubbleOf(ChatActivity chat, String text) {
        // Climbs from the text view up to the direct child of the RecyclerView, which is the row.
        View row = Screen.find(chat.mRecyclerView, text);
        while (row.getParent() != chat.mRecyclerView) row = (View) row.getParent();
        return row;
    }

    /** Signs in with Anna as a contact, opens her profile from the contacts tab and taps "send message". */
    private ChatActivity openChat() {
        // Anna's profile answer, shown once her row is tapped.
        server.put("/imapi/center/infoById", "{\"id\":8,\"nickName\":\"Anna\",\"number\":\"10008\",\"friend\":true}");
        // The IM websocket info points at the server's own socket URL.
        server.put("/imapi/websocket", "{\"url\":\"" + server.wsUrl() + "\"}");
        // Hosts ImService for the chat; its deliverStarts is awaited before returning.
        ImServiceHost im = new ImServiceHost(com.dralario.chat.service.ImService.class);
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ANNA);
        // Waits for Anna on the contacts tab before its rows are searched.
        waitForText(() -> main.contactFragment.getView(), "Anna");
        RecyclerView list = main.contactFragment.mRecyclerView;
        // Clicks the first item in mItems that is a Contact, skipping other kinds of item; its
        // view holder must already be laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (main.contactFragment.mItems.get(i) instanceof com.dralario.chat.ui.contact.model.Contact) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        Activity profile = ChatSignIn.follow(main, UserInfoActivity.class);
        waitForText(() -> profile.getWindow().getDecorView(), "Anna");
        profile.findViewById(R.id.tv_send_message).performClick();
        ChatActivity chat = (ChatActivity) ChatSignIn.follow(profile, ChatActivity.class);
        // Waits until deliverStarts reports true.
        waitFor(im::deliverStarts);
        return chat;
    }

    /** Sharing a picture that cannot be downloaded: the loading dialog goes away again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingAnUnreachablePictureEndsItsLoading() throws Exception {
        // One picture, so the viewer opens on it.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[" + picture(311, "p1", 1700000000000L) + "]}");
        ChatActivity chat = openChat();
        waitFor(() -> chat.findViewById(R.id.iv_img) != null && chat.findViewById(R.id.iv_img).isShown());
        chat.findViewById(R.id.iv_img).performClick();
        ImageViewerActivity viewer = (ImageViewerActivity) ChatSignIn.follow(chat, ImageViewerActivity.class);
        viewer.findViewById(R.id.iv_more).performClick();
        com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow sheet = (com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the Share row, as the viewer maps the sheet's rows.
        sheet.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The loading dialog shows at once, before the download has a result.
        assertTrue(viewer.loadingDialog != null && viewer.loadingDialog.isShowing());
        // The picture can't be fetched, and the loading dialog must close after the failure.
        waitFor(() -> !viewer.loadingDialog.isShowing());
    }

    /** A file the server takes: no "file not sent" toast. */
    @Test
    public void aSentFileShowsNoFailure() {
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[]}");
        // The send answers with message id 502.
        server.put("/imserver/chatFriend/send", "\"502\"");
        ChatActivity chat = openChat();
        com.dralario.chat.ui.chat.model.FileBean file = new com.dralario.chat.ui.chat.model.FileBean();
        file.setId(1700000000000L);
        file.setFileName("notes.txt");
        file.setFileUrl("http://127.0.0.1:9/notes.txt");
        // Calls the view model directly with a FileBean instead of picking a file.
        chat.chatViewModel.sendFileMessage(file);
        // Waits until the send result LiveData holds a value.
        waitFor(() -> chat.chatViewModel.sendFileMessageResult().getValue() != null);
        assertTrue(chat.chatViewModel.sendFileMessageResult().getValue().isOk());
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // No toast shows the file failure text.
        assertFalse(toast != null && Screen.texts(toast.getView()).contains(chat.getString(R.string.toast_file_send_fail)));
    }

    /** The forward screen's contact tab lists the friends after the header; its search box filters them. */
    @Test
    public void forwardContactTabListsTheFriends() {
        // No joined groups in the answer.
        server.put("/imapi/chat-group/join", "[]");
        // Friends in two letter groups: Anna under A and Bob under B.
        server.put("/imapi/chat-group/user/friends", "[{\"letter\":\"A\",\"relationList\":[{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\"}]},"
                + "{\"letter\":\"B\",\"relationList\":[{\"id\":9,\"chatId\":9,\"nickName\":\"Bob\"}]}]");
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ANNA);
        ChatMessage dinner = new com.google.gson.Gson().fromJson("{\"msgId\":301,\"chatId\":8,\"chatType\":0,\"msgType\":10000,"
                + "\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\",\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000}", ChatMessage.class);
        // Opens the forward screen with the single message.
        ForwardActivity.enter(main, new ArrayList<>(List.of(dinner)));
        ForwardActivity forward = (ForwardActivity) ChatSignIn.follow(main, ForwardActivity.class);
        // Switches to the contact tab.
        forward.tvContact.performClick();
        waitForText(() -> forward.mRecyclerView, "Anna");
        waitForText(() -> forward.mRecyclerView, "Bob");
        // A name typed in the search box keeps only the friends it matches.
        ((android.widget.EditText) forward.findViewById(R.id.et_search)).setText("Ann");
        // Ann matches Anna but not Bob.
        waitFor(() -> Screen.texts(forward.mRecyclerView).contains("Anna") && !Screen.texts(forward.mRecyclerView).contains("Bob"));
    }
}
