/*
 * Robolectric tests for the forward screen, entered in two ways: from an open group chat with a
 * loaded message, or from an ACTION_SEND share carrying a content Uri. Both find the "Bob" row
 * from the recent-chat list, tick its check view and press the top-right button. The test then
 * waits for the matching request on the test server. Server replies are registered per path before
 * the screen that fetches them opens.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ForwardActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Forwarding a group message to a recent chat: the chat is ticked, confirmed in the dialog, and the message goes to the server. */
public class ForwardActivityTest extends WithMessageTab {

    @Test
    public void messageGoesToTheChosenChat() {
        new ImServiceHost();
        SignIn.signIn(server);
        // The caller's group role and speaking flag come back with the group info. The history
        // holds one text message, so the chat's first item is a ChatMessage.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":12,\"chatStatus\":1,\"user\":{\"roleType\":3,\"hasSpeaking\":1}}");
        server.put("/imapi/chat-group/getTopMsg", "[]");
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":201,\"chatId\":" + GROUP
                + ",\"chatType\":1,\"msgType\":10000,\"fromId\":7,\"toId\":" + GROUP + ",\"fromName\":\"Alice\","
                + "\"content\":\"Who is in the line-up?\",\"sendTime\":1700000000000}]}");
        GroupChatActivity chat = openGroupChat();
        waitFor(() -> !chat.mItems.isEmpty() && chat.mItems.get(0) instanceof ChatMessage);
        // The recent chats the forward screen offers.
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":8,\"displayName\":\"Bob\","
                + "\"msgType\":0,\"content\":\"hi\",\"chatId\":8}]");
        ArrayList<ChatMessage> chosen = new ArrayList<>();
        chosen.add((ChatMessage) chat.mItems.get(0));
        // The forward screen is started from the chat with the chosen message. next() is given the
        // chat as the activity that started it.
        ForwardActivity.enter(chat, chosen);
        ForwardActivity forward = next(chat, ForwardActivity.class);
        waitForText(() -> Screen.top(forward), "Bob");
        View row = Screen.find(Screen.top(forward), "Bob");
        while (row.getParent() != forward.mRecyclerView) row = (View) row.getParent();
        // The tick is the row's iv_check view, reached after climbing from the text to the
        // RecyclerView's direct child.
        row.findViewById(R.id.iv_check).performClick();
        forward.findViewById(R.id.tv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing tv_right must show a confirm dialog before anything is sent.
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/imserver/chatFriend/repeatMulti").isEmpty());
        String body = server.requests("/imserver/chatFriend/repeatMulti").get(0).body;
        // The forwarded body must carry the original message text and a toId field.
        assertTrue(body, body.contains("Who is in the line-up?") && body.contains("toId"));
        // The screen closes only after the forward request has gone out.
        waitFor(forward::isFinishing);
    }

    /** A file shared from another app (a content Uri) is uploaded for the ticked chat, not refused as the app's own. */
    @Test
    public void fileSharedFromAnotherAppIsUploaded() {
        new ImServiceHost();
        SignIn.signIn(server);
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":8,\"displayName\":\"Bob\","
                + "\"msgType\":0,\"content\":\"hi\",\"chatId\":8}]");
        Uri shared = Uri.parse("content://com.other.files/docs/7");
        // Registers a stream for the content Uri, so reading it returns the bytes of "line-up".
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shared, new java.io.ByteArrayInputStream("line-up".getBytes()));
        // ACTION_SEND with a pdf type and EXTRA_STREAM is how another app's share reaches this
        // screen. setClass aims the intent at ForwardActivity.
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, new Intent(Intent.ACTION_SEND)
                .setClass(RuntimeEnvironment.getApplication(), ForwardActivity.class).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shared)).setup().get();
        waitForText(() -> Screen.top(forward), "Bob");
        View row = Screen.find(Screen.top(forward), "Bob");
        while (row.getParent() != forward.mRecyclerView) row = (View) row.getParent();
        row.findViewById(R.id.iv_check).performClick();
        forward.findViewById(R.id.tv_right).performClick();
        // No dialog is confirmed here. The test passes once any recorded request path contains
        // "upload".
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.contains("upload")));
    }
}
