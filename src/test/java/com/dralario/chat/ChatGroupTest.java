/*
 * Tests the group screens starting from an open group chat. The setup stubs the group list, group
 * info, top messages, history, member list and socket address, starts an ImServiceHost, and signs
 * in. It then taps the groups header, opens the first group and waits for the socket delivery and
 * the stubbed history line. Each test starts from the chat kept in the field. The tests send a
 * text, open the group page from the title bar icon (found by outsideLists) to reach the member
 * list or the report flow, or open the change-owner screen against a failing member list.
 */
package com.dralario.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.message.ImServiceHost;
import com.branezo.liveapp.score.ScoreScreens;
import com.dralario.chat.ui.chat.activity.ComplainActivity;
import com.dralario.chat.ui.chat.activity.ComplainGroupActivity;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.activity.GroupPageActivity;
import com.dralario.chat.ui.contact.activity.ChangeGroupOwnerActivity;
import com.dralario.chat.ui.contact.activity.GroupActivity;
import com.dralario.chat.ui.contact.activity.GroupMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import android.content.Intent;

/** Groups as a user reaches them: contacts tab, the groups row, a group's chat, its settings and members. */
@Config(application = MyApplication.class)
public class ChatGroupTest extends AppTest {

    /**
     * Set by the setup before every test; each test drives this chat or screens started from it.
     */
    private GroupChatActivity chat;

    @Before
    public void openTheGroupChat() {
        // Group 55 here is the id that later requests must name, and its name is the text the
        // setup waits for.
        server.put("/imapi/chat-group/join", "[{\"id\":55,\"groupName\":\"Derby fans\",\"total\":3}]");
        // The info stub names 77 as master; the send test expects 77 as the sender.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":3,\"chatStatus\":1,\"master\":77,"
                + "\"user\":{\"roleType\":1,\"hasReadNotice\":1,\"hasSpeaking\":1}}");
        server.put("/imapi/chat-group/getTopMsg", "[]");
        // The single history message is the line the setup waits for before any test runs.
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[{\"msgId\":201,\"chatId\":55,\"chatType\":1,"
                + "\"msgType\":10000,\"fromId\":8,\"toId\":55,\"fromName\":\"Anna\",\"content\":\"Who is in the line-up?\",\"sendTime\":1700000000000}]}");
        // The owner comes under "manager" and the other members under "users", grouped by the
        // "fistLetters" key as the server names it.
        server.put("/imapi/chat-group/user/list", "{\"manager\":[{\"userId\":77,\"roleType\":1,\"nickName\":\"Chatter\",\"displayName\":\"Chatter\"}],"
                + "\"users\":[{\"fistLetters\":\"A\",\"list\":[{\"userId\":8,\"roleType\":3,\"nickName\":\"Anna\",\"displayName\":\"Anna\"}]},"
                + "{\"fistLetters\":\"B\",\"list\":[{\"userId\":9,\"roleType\":3,\"nickName\":\"Ben\",\"displayName\":\"Ben\"}]}]}");
        // Points the socket address endpoint at the fake server's own socket URL.
        server.put("/imapi/websocket", "{\"url\":\"" + server.wsUrl() + "\"}");
        // Created before sign-in, so its deliverStarts can be waited on once the chat opens.
        ImServiceHost im = new ImServiceHost(com.dralario.chat.service.ImService.class);
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ChatConversationTest.ANNA);
        waitForText(() -> main.contactFragment.getView(), "Anna");
        // Row 1 of the contacts list is the groups header.
        main.contactFragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        GroupActivity groups = (GroupActivity) ChatSignIn.follow(main, GroupActivity.class);
        waitForText(() -> groups.getWindow().getDecorView(), "Derby fans");
        RecyclerView list = groups.mRecyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        chat = (GroupChatActivity) ChatSignIn.follow(groups, GroupChatActivity.class);
        // Waits for the host's deliverStarts before checking the chat's title and rows.
        waitFor(im::deliverStarts);
        waitForText(() -> chat.getWindow().getDecorView(), "Derby fans");
        // Screen.texts gathers the texts of the message rows; any row containing the stubbed
        // message ends the wait.
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("Who is in the line-up?")));
    }

    @Test
    public void aTextReachesTheGroup() {
        // Checks the chat's starting state with the shared helper before typing.
        ChatConversationTest.startsWithTheInputBar(chat);
        ((EditText) chat.findViewById(R.id.edit_chat)).setText("Kick-off at nine");
        chat.findViewById(R.id.tv_send).performClick();

        // The text goes out as a request to the group-message endpoint; the test waits until the
        // fake server has logged it.
        waitFor(() -> !server.requests("/imserver/group-message").isEmpty());
        String sent = server.requests("/imserver/group-message").get(0).body;
        // Sent to group 55 as the signed-in chat user (77).
        assertTrue(sent, sent.contains("Kick-off at nine") && sent.contains("\"toId\":55") && sent.contains("\"fromId\":77"));
        waitFor(() -> Screen.texts(chat.mRecyclerView).stream().anyMatch(t -> t.contains("Kick-off at nine")));
    }

    /**
     * Depth-first search for the first view with the given id, checking the root itself. It does
     * not descend into RecyclerViews, so ids reused inside rows are skipped. It returns null when
     * no such view exists outside lists.
     */
    private static android.view.View outsideLists(android.view.View v, int id) {
        if (v.getId() == id) return v;
        // A RecyclerView is not searched through, but it can still match by its own id in the
        // check above.
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = outsideLists(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The group's settings page, opened from the group icon of the chat's title bar, once its info is shown. */
    private Activity groupPage() {
        // The group icon of the title bar (message rows have avatars of the same id).
        outsideLists(chat.getWindow().getDecorView(), R.id.iv_icon).performClick();
        // The tap starts the page for a result; Robolectric does not launch it, so the page is
        // built from the captured intent.
        Intent next = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(GroupPageActivity.class, next).setup().get();
        // The count row shows only after the page's info has loaded; a null check comes first
        // because findViewById may return null.
        waitFor(() -> page.findViewById(R.id.tv_count) != null && page.findViewById(R.id.tv_count).isShown());
        return page;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theGroupsMembersAreListed() throws Exception {
        Activity page = groupPage();
        // The member count row opens the member list.
        page.findViewById(R.id.tv_count).performClick();
        Activity members = ChatSignIn.follow(page, GroupMemberActivity.class);

        // The owner first, then the members by letter.
        waitForText(() -> members.getWindow().getDecorView(), "Anna");
        // "Chatter" is the owner's name from the manager part of the member stub.
        assertTrue(Screen.describe(members), Screen.texts(members.getWindow().getDecorView()).contains("Chatter"));
        // The row's tap target holds the member's avatar and name.
        android.view.View row = (android.view.View) Screen.find(members.getWindow().getDecorView(), "Anna").getParent();
        Screen.shot(members.getWindow().getDecorView(), "chat-group-members");
        // The name's parent must be the root_view row, hold an avatar, have a real width after
        // layout and take clicks.
        assertTrue(row.getId() == R.id.root_view && row.findViewById(R.id.iv_icon) != null && row.getWidth() > 0 && row.hasOnClickListeners());
    }

    /** Reporting the group: the page's report row lists the reasons by name; the chosen one goes with the description. */
    @Test
    public void theGroupIsReportedWithAReason() {
        // The complaint endpoint answers true so the submit completes.
        server.put("/imapi/complaint/add", "true");
        Activity page = groupPage();
        // The report row is found by its shown label, not by id.
        ScoreScreens.tap(page.getWindow().getDecorView(), "Report");
        Activity reasons = ChatSignIn.follow(page, ComplainGroupActivity.class);
        // The reason is tapped by name; the assertion then looks for the same name in the request.
        ScoreScreens.tap(reasons.getWindow().getDecorView(), "Spreading rumours");
        Activity complain = ChatSignIn.follow(reasons, ComplainActivity.class);
        ((EditText) complain.findViewById(R.id.edit_detail)).setText("Fake transfer news every day");
        complain.findViewById(R.id.tv_right).performClick();
        waitFor(() -> !server.requests("/imapi/complaint/add").isEmpty());
        String body = server.requests("/imapi/complaint/add").get(0).body;
        // The request body must carry both the chosen reason and the typed detail.
        assertTrue(body, body.contains("Spreading rumours") && body.contains("Fake transfer news every day"));
    }

    /** A failed member list with a server message but no data shows the error state on the change-owner screen. */
    @Test
    public void aFailedMemberListShowsTheErrorOnChangeOwner() {
        // The request count is taken first, so the wait below sees a request made after the
        // failing stub.
        int asked = server.requests("/imapi/chat-group/user/list").size();
        // The stubbed answer has code 500, a message and ok false, with no data field.
        server.putBody("/imapi/chat-group/user/list", "{\"code\":500,\"msg\":\"Group dissolved\",\"ok\":false}");
        // Starts the change-owner screen from the chat for group 55; follow then picks up the
        // activity that was started.
        ChangeGroupOwnerActivity.enter(chat, 55);
        ChangeGroupOwnerActivity owner = (ChangeGroupOwnerActivity) ChatSignIn.follow(chat, ChangeGroupOwnerActivity.class);
        // The count must rise and the state layout must be in its error state; a stale earlier
        // request alone does not pass.
        waitFor(() -> server.requests("/imapi/chat-group/user/list").size() > asked && owner.mStateLayout.isErrorCurrentState());
    }
}
