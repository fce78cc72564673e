/*
 * Tests the group settings page, and the screens it opens, signed in as the owner of group GROUP
 * with three members. The @Before stubs group info in which the signed-in user is master, notice
 * author and first member, with Alice marked VIP. openSettings goes through the group chat: it
 * waits for the "(3)" count, taps the icon, and returns the page started next. From there each
 * test follows one path: notice edit, complaint, member profile or join approval. Each path checks
 * the request body the server records and the text that comes back on screen.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ComplainActivity;
import com.branezo.liveapp.message.activity.ComplainGroupActivity;
import com.branezo.liveapp.message.activity.EditGroupNoticeActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.branezo.liveapp.message.activity.GroupManagerActivity;
import com.branezo.liveapp.message.activity.GroupPageActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The group's settings page, opened from the group chat's icon, with the signed-in user as the group's owner. */
public class GroupPageActivityTest extends WithMessageTab {

    @Before
    public void signedInAsOwner() {
        // Registers the IM service's binder before anything binds; this class never delivers the
        // service's starts.
        new ImServiceHost();
        SignIn.signIn(server);
        // The user's roleType 1 matches the owner's role in the voice test, and the three topFive
        // members agree with total 3.
        server.put("/imapi/chat-group/info", "{\"groupName\":\"Derby fans\",\"total\":3,\"chatStatus\":1,\"master\":" + SignIn.USER_ID
                + ",\"notice\":\"No spoilers please\",\"noticeBy\":" + SignIn.USER_ID + ",\"noticeByName\":\"Tester\","
                + "\"user\":{\"roleType\":1,\"hasReadNotice\":1,\"hasSpeaking\":1},\"topFive\":["
                + member(SignIn.USER_ID, "Tester", 1) + "," + member(7, "Alice", 3).replace("}", ",\"isVip\":1}") + "," + member(8, "Bob", 3) + "]}");
        server.put("/imapi/chat-group/getTopMsg", "[]");
        server.put("/imapi/chatUser/record", "{\"notReadCount\":0,\"lastMsgId\":0,\"list\":[]}");
    }

    /**
     * The name fills both nickName and displayName, so the cell reads the same whichever field it
     * shows.
     */
    static String member(int id, String name, int role) {
        return "{\"userId\":" + id + ",\"nickName\":\"" + name + "\",\"displayName\":\"" + name + "\",\"roleType\":" + role
                + ",\"headImg\":\"http://127.0.0.1/m.png\",\"hasSpeaking\":1}";
    }

    private GroupPageActivity openSettings() {
        GroupChatActivity chat = openGroupChat();
        // Waiting for the "(3)" count means the info has loaded before the icon is tapped.
        waitShownIn(chat, "(3)");
        chat.findViewById(R.id.iv_icon).performClick();
        return next(chat, GroupPageActivity.class);
    }

    private static void waitShownIn(Activity activity, String text) {
        waitForText(() -> Screen.top(activity), text);
    }

    @Test
    public void membersAndNoticeShow() {
        GroupPageActivity page = openSettings();
        waitShownIn(page, "Alice");
        assertTrue(Screen.describe(page), Screen.texts(Screen.top(page)).contains("Bob"));
        assertTrue(Screen.describe(page), Screen.texts(Screen.top(page)).contains("No spoilers please"));
    }

    @Test
    public void ownerEditsTheNotice() {
        GroupPageActivity page = openSettings();
        waitShownIn(page, "No spoilers please");
        page.findViewById(R.id.rl_group_notice).performClick();
        // Peeked rather than taken, and kept so the edit's result can be returned to the page at
        // the end.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(page).peekNextStartedActivityForResult();
        EditGroupNoticeActivity edit = next(page, EditGroupNoticeActivity.class);
        // The edit screen must open with the current notice already in the field.
        assertEquals("No spoilers please", ((EditText) edit.findViewById(R.id.edit_notice)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_notice)).setText("Meet at gate 4");
        edit.findViewById(R.id.tv_right).performClick();
        // The request is read once the screen is finishing, with no separate wait for the request
        // itself.
        waitFor(edit::isFinishing);
        String body = server.requests("/imapi/chat-group/updateNotice").get(0).body;
        assertTrue(body, body.contains("Meet at gate 4"));
        // Robolectric does not route results back by itself, so the edit's result code and intent
        // are delivered to the page by hand.
        Shadows.shadowOf(page).receiveResult(request.intent, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        waitShownIn(page, "Meet at gate 4");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aMemberReportsTheGroup() throws Exception {
        server.put("/imapi/complaint/add", "true");
        GroupPageActivity page = openSettings();
        waitShownIn(page, "Alice");
        page.findViewById(R.id.complain).performClick();
        ComplainGroupActivity reasons = next(page, ComplainGroupActivity.class);
        // The reason label shown here must reappear on the form after the tap.
        waitShownIn(reasons, "散布谣言");
        reasons.findViewById(R.id.complain_group_rumor).performClick();
        ComplainActivity complain = next(reasons, ComplainActivity.class);
        waitShownIn(complain, "散布谣言");
        // The title is the reason label without its required mark; the form shows the mark in red.
        assertTrue(Screen.describe(complain), Screen.texts(complain.getWindow().getDecorView()).contains("投诉原因"));
        // The title is a Spanned whose colour span ends at index 1, so it covers only the leading
        // "*".
        android.text.Spanned label = (android.text.Spanned) complain.tvTitleReason.getText();
        assertEquals("*投诉原因", label.toString());
        assertEquals(1, label.getSpanEnd(label.getSpans(0, label.length(), android.text.style.ForegroundColorSpan.class)[0]));
        assertTrue(complain.tvTileDetail.getText().toString().startsWith("*"));
        // Each title sits above the field it names.
        View detail = complain.findViewById(R.id.edit_detail);
        // The y positions must increase in order: reason title, reason, detail title, detail
        // field.
        assertTrue(Screen.at(complain.tvTitleReason)[1] < Screen.at(complain.tvReason)[1] && Screen.at(complain.tvReason)[1] < Screen.at(complain.tvTileDetail)[1]
                && Screen.at(complain.tvTileDetail)[1] < Screen.at(detail)[1]);
        Screen.shot(complain.getWindow().getDecorView(), "complaint-form");
        ((EditText) complain.findViewById(R.id.edit_detail)).setText("Fake transfer news every day");
        complain.findViewById(R.id.tv_right).performClick();
        waitFor(() -> !server.requests("/imapi/complaint/add").isEmpty());
        String body = server.requests("/imapi/complaint/add").get(0).body;
        // The body must hold both the typed detail and the reason label chosen two screens
        // earlier.
        assertTrue(body, body.contains("Fake transfer news every day") && body.contains("散布谣言"));
        waitFor(complain::isFinishing);
    }

    /** A VIP member's cell opens their profile; following them reaches the server and the button says so. */
    @Test
    public void memberProfileAndFollow() {
        // Shared prefix of the profile JSON; isAttention is appended last so the same user can be
        // served first unfollowed (0) and then followed (1).
        String space = "{\"id\":7,\"userId\":7,\"nickName\":\"Alice\",\"userCode\":\"10007\",\"fanNum\":15,\"followNum\":4,"
                + "\"isSelf\":0,\"isVip\":1,\"isReverseAttention\":1,\"isAttention\":";
        server.put("/imapi/center/user-space", space + "0}");
        server.put("/imapi/contact/addAttention", "\"ok\"");
        GroupPageActivity page = openSettings();
        waitShownIn(page, "Alice");
        ((View) Screen.find(Screen.top(page), "Alice").getParent()).performClick();
        UserDetailActivity profile = next(page, UserDetailActivity.class);
        // A VIP's page offers follow (回关: she follows the viewer already).
        waitShownIn(profile, "回关");
        assertTrue(Screen.describe(profile), Screen.texts(Screen.top(profile)).containsAll(java.util.Arrays.asList("Alice", "用户ID: 10007", "15")));
        // Restubbed before the tap, so any reload of the profile after following sees isAttention
        // 1 beside isReverseAttention 1.
        server.put("/imapi/center/user-space", space + "1}");
        profile.findViewById(R.id.btn_focus).performClick();
        waitShownIn(profile, "互相关注");
        // targetId 7 is Alice's id from the profile stub.
        assertTrue(server.requests("/imapi/contact/addAttention").get(0).body.contains("\"targetId\":7"));
    }

    /** The owner opens the group management row and turns on join approval: the switch sends it. */
    @Test
    public void ownerTurnsOnJoinApproval() {
        server.put("/imapi/chat-group/updateGroupHasCheck", "true");
        GroupPageActivity page = openSettings();
        waitShownIn(page, "Alice");
        page.findViewById(R.id.group_manager).performClick();
        GroupManagerActivity manager = next(page, GroupManagerActivity.class);
        assertTrue(Screen.describe(manager), Screen.texts(Screen.top(manager)).contains(manager.getString(R.string.label_join_needs_approval)));
        // The click goes to the switch inside the custom title row, not to the row.
        manager.tvTitleJoinNeedCheck.switchButton.performClick();
        waitFor(() -> !server.requests("/imapi/chat-group/updateGroupHasCheck").isEmpty());
        String body = server.requests("/imapi/chat-group/updateGroupHasCheck").get(0).body;
        // hasCheck 1 is the turned-on value, and groupId ties the update to GROUP.
        assertTrue(body, body.contains("\"hasCheck\":1") && body.contains("\"groupId\":" + GROUP));
    }
}
