/*
 * Opens the member screen of group 5 as its owner, using member lists put on the test server, then
 * acts on rows through their ManagerGroupMemberItemViewBinder holders. The acts are silencing a
 * member, and removing a member or a manager after confirming a dialog. Each test puts the list
 * and the action endpoint before calling openAsOwner, since the activity is fully set up inside
 * that call. In the rows checked here, managers come before members: position 0 is the owner when
 * managers exist, otherwise the first member.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.activity.GroupMemberActivity;
import com.branezo.liveapp.message.viewbinder.ManagerGroupMemberItemViewBinder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The group owner's member list (managers first, then members) and silencing a member. */
@Config(qualifiers = "w411dp-h891dp")
public class GroupMemberTest extends AppTest {

    @Test
    public void ownerSeesManagersAndMembersAndSilencesOne() {
        // Owner and one manager under manager, one member under users grouped by first letter;
        // hasSpeaking 1 for each, and the member's button is expected to offer 禁言.
        server.put("/imapi/chat-group/user/list", "{\"manager\":["
                + "{\"userId\":42,\"nickName\":\"群主老王\",\"displayName\":\"群主老王\",\"roleType\":1,\"hasSpeaking\":1},"
                + "{\"userId\":43,\"nickName\":\"管理小李\",\"displayName\":\"管理小李\",\"roleType\":2,\"hasSpeaking\":1}],"
                + "\"users\":[{\"fistLetters\":\"Z\",\"list\":[{\"userId\":44,\"nickName\":\"张三\",\"displayName\":\"张三\",\"roleType\":3,\"hasSpeaking\":1}]}]}");
        server.put("/imapi/chat-group/user/speak", "1");
        GroupMemberActivity members = openAsOwner();
        View root = members.getWindow().getDecorView();
        // The failure message gains every request the server saw, so a missing or wrong list call
        // shows in the report.
        try {
            waitForText(() -> root, "张三");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " requests " + server.requests());
        }
        List<String> texts = Screen.texts(root);
        // The title count of 3 covers both managers and the member, so managers are counted too.
        assertTrue(texts.toString(), texts.contains("群成员(3)") && texts.contains("群主老王") && texts.contains("管理小李"));
        // The groupId 5 from openAsOwner goes out as a query parameter.
        assertTrue(server.requests("/imapi/chat-group/user/list").get(0).query.contains("groupId=5"));

        // The last row is the member; its swipe menu offers to silence.
        int last = members.mAdapter.getItemCount() - 1;
        ManagerGroupMemberItemViewBinder.Holder row =
                (ManagerGroupMemberItemViewBinder.Holder) members.mRecyclerView.findViewHolderForAdapterPosition(last);
        assertTrue("禁言".contentEquals(row.disableSpeak.getText()));
        row.disableSpeak.performClick();
        waitFor(() -> !server.requests("/imapi/chat-group/user/speak").isEmpty());
        String body = server.requests("/imapi/chat-group/user/speak").get(0).body;
        assertTrue(body, body.contains("\"userId\":44") && body.contains("\"groupId\":5"));
        // After the speak call answers 1, the row's button must read 取消禁言; the holder is fetched
        // anew on each poll instead of reusing row.
        waitFor(() -> "取消禁言".contentEquals(((ManagerGroupMemberItemViewBinder.Holder)
                members.mRecyclerView.findViewHolderForAdapterPosition(last)).disableSpeak.getText()));
    }

    /** A group with no managers: the owner removes the first member, the title counts the two left. */
    @Test
    public void removingAMemberOfAGroupWithoutManagersCountsTheRest() {
        // No managers, so the three members fill positions 0 to 2 and the title reads 群成员(3).
        server.put("/imapi/chat-group/user/list", "{\"manager\":[],\"users\":[{\"fistLetters\":\"Z\",\"list\":["
                + "{\"userId\":44,\"nickName\":\"张三\",\"displayName\":\"张三\",\"roleType\":3,\"hasSpeaking\":1},"
                + "{\"userId\":45,\"nickName\":\"赵四\",\"displayName\":\"赵四\",\"roleType\":3,\"hasSpeaking\":1},"
                + "{\"userId\":46,\"nickName\":\"周五\",\"displayName\":\"周五\",\"roleType\":3,\"hasSpeaking\":1}]}]}");
        server.put("/imapi/chat-group/user/delete", "1");
        GroupMemberActivity members = openAsOwner();
        View root = members.getWindow().getDecorView();
        waitForText(() -> root, "群成员(3)");

        ((ManagerGroupMemberItemViewBinder.Holder) members.mRecyclerView.findViewHolderForAdapterPosition(0)).tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/imapi/chat-group/user/delete").isEmpty());
        // Three minus the removed one gives 群成员(2); 张三 is gone while 赵四 and 周五 remain.
        waitForText(() -> root, "群成员(2)");
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), !texts.contains("张三") && texts.contains("赵四") && texts.contains("周五"));
    }

    /** The owner removes a manager through the manager row's delete button. */
    @Test
    public void ownerRemovesAManager() {
        server.put("/imapi/chat-group/user/list", "{\"manager\":["
                + "{\"userId\":42,\"nickName\":\"群主老王\",\"displayName\":\"群主老王\",\"roleType\":1,\"hasSpeaking\":1},"
                + "{\"userId\":43,\"nickName\":\"管理小李\",\"displayName\":\"管理小李\",\"roleType\":2,\"hasSpeaking\":1}],\"users\":[]}");
        server.put("/imapi/chat-group/user/delete", "1");
        GroupMemberActivity members = openAsOwner();
        View root = members.getWindow().getDecorView();
        waitForText(() -> root, "管理小李");

        ((ManagerGroupMemberItemViewBinder.Holder) members.mRecyclerView.findViewHolderForAdapterPosition(1)).tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/imapi/chat-group/user/delete").isEmpty());
        String body = server.requests("/imapi/chat-group/user/delete").get(0).body;
        // The delete body carries the user ids as a JSON array, here [43].
        assertTrue(body, body.contains("[43]"));
    }

    /** Opens group 5's member list as its owner (role type 1). */
    private static GroupMemberActivity openAsOwner() {
        // Role type 1 matches the roleType of the owner entries in the lists above.
        Intent intent = new Intent(MyApp.getContext(), GroupMemberActivity.class)
                .putExtra(GroupMemberActivity.EXTRA_ID, 5).putExtra(GroupMemberActivity.EXTRA_ROLE_TYPE, 1);
        return Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
    }
}
