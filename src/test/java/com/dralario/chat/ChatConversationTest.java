package com.dralario.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.message.ImServiceHost;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.UserInfoActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** One-to-one chat as a user reaches it: contacts tab, the contact's profile, "send message", then a text sent. */
@Config(application = MyApplication.class)
public class ChatConversationTest extends AppTest {

    static final String ANNA = "{\"count\":1,\"contactList\":[{\"letter\":\"A\",\"relationList\":["
            + "{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\",\"letter\":\"A\"}]}]}";

    @Test
    public void aTextReachesTheContact() {
        server.put("/imapi/center/infoById", "{\"id\":8,\"nickName\":\"Anna\",\"number\":\"10008\",\"friend\":true}");
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":301,\"chatId\":8,\"chatType\":0,"
                + "\"msgType\":10000,\"fromId\":8,\"toId\":77,\"fromName\":\"Anna\",\"content\":\"Dinner tonight?\",\"sendTime\":1700000000000}]}");
        // The send answers with the new message's id, as a string (BaseResponseBean<String>).
        server.put("/imserver/chatFriend/send", "\"501\"");
        server.put("/imapi/websocket", "{\"url\":\"" + server.wsUrl() + "\"}");
        ImServiceHost im = new ImServiceHost(com.dralario.chat.service.ImService.class);
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ANNA);
        waitForText(() -> main.contactFragment.getView(), "Anna");
        RecyclerView list = main.contactFragment.mRecyclerView;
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

        waitFor(im::deliverStarts);
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("Dinner tonight?")));
        ((EditText) chat.findViewById(R.id.edit_chat)).setText("See you at eight");
        chat.findViewById(R.id.tv_send).performClick();

        waitFor(() -> !server.requests("/imserver/chatFriend/send").isEmpty());
        String sent = server.requests("/imserver/chatFriend/send").get(0).body;
        assertTrue(sent, sent.contains("See you at eight") && sent.contains("8"));
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("See you at eight")));

        // Once the answer is taken in, the sent bubble carries no failed/resend marker.
        ChatMessage mine = (ChatMessage) chat.mItems.stream()
                .filter(o -> o instanceof ChatMessage && "See you at eight".equals(((ChatMessage) o).getContent())).findFirst().get();
        waitFor(() -> mine.getMsgId() == 501 || mine.getMessageStatus() == -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the bubble is redrawn
        View bubble = chat.mRecyclerView.getLayoutManager().findViewByPosition(chat.mItems.indexOf(mine));
        List<String> shown = Screen.texts(bubble);
        assertFalse(shown.toString(), shown.contains(chat.getString(R.string.msg_state_fail))
                || shown.contains(chat.getString(R.string.toast_message_send_fail)));
        assertTrue(shown.toString(), shown.contains(chat.getString(R.string.msg_state_unread)));
    }
}
