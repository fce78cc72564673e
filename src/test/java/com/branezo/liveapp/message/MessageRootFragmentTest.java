/*
 * Tests the message tab of MainActivity, opened through openMessageTab, both signed out and signed
 * in. Before each test a fresh ImServiceHost is made so that socket tests can deliver the service
 * start. The other tests stub server replies for the chat list, friends, upload or interest list
 * before opening the tab. They then follow taps through the started activities with next and check
 * rows, the bottom bar's badge, the local contact store or request bodies.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ContactSelectActivity;
import com.branezo.liveapp.message.activity.CreateGroupActivity;
import com.branezo.liveapp.message.dao.DbController;

import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The "message" bottom tab of MainActivity, with the server menu naming it. */
public class MessageRootFragmentTest extends WithMessageTab {

    private ImServiceHost im;

    @Before
    public void imService() {
        im = new ImServiceHost();
    }

    /** A friend added over the socket without a head image is stored as a contact. */
    @Test
    public void friendAddedWithoutHeadImageIsStored() {
        SignIn.signIn(server);
        openMessageTab();
        // Each poll hands over any pending start until the socket is open; the next wait then
        // holds until the client has sent a frame, so the push is not sent before the client is
        // ready.
        waitFor(() -> { im.deliverStarts(); return server.openSockets() > 0; });
        waitFor(() -> !server.frames().isEmpty());
        // The pushed friend carries only id 91 and nickName, with no head image field.
        server.send("{\"code\":10033,\"data\":{\"id\":91,\"nickName\":\"Carol\"}}");
        // The check is on the local database alone: the test passes once contact 91 can be read
        // back.
        waitFor(() -> DbController.getInstance(RuntimeEnvironment.getApplication()).queryContactById(91) != null);
    }

    @Test
    public void signedOutShowsTheLoginPanel() {
        MessageRootFragment tab = openMessageTab();
        waitFor(() -> tab.llNoLoginState.getVisibility() == View.VISIBLE);
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("登录后查看消息") && texts.contains("登录"));
        // Signed out, the tab must not ask the server for the chat list.
        assertTrue(server.requests("/imapi/chat/list").isEmpty());
    }

    @Test
    public void signedInShowsConversationsAndUnreadBadge() {
        SignIn.signIn(server);
        // Two conversations: a one-to-one chat with Alice with count 3, and group 55 with count 2.
        server.put("/imapi/chat/list", "[{\"chatType\":0,\"toId\":" + SignIn.USER_ID + ",\"fromId\":7,\"displayName\":\"Alice\","
                + "\"msgType\":0,\"content\":\"See you at the match\",\"chatId\":7,\"count\":3,\"msgState\":0,\"sendTime\":1700000000000},"
                + "{\"chatType\":1,\"chatId\":55,\"displayName\":\"Derby fans\",\"nickName\":\"Bob\",\"msgType\":0,"
                + "\"content\":\"Goal!\",\"count\":2,\"msgState\":0,\"sendTime\":1700000100000}]");
        MessageRootFragment tab = openMessageTab();
        // If the rows never appear, the timeout is rethrown with the tab's texts in the message.
        try {
            waitFor(() -> Screen.texts(tab.getView()).contains("Alice"));
        } catch (AssertionError e) {
            throw new AssertionError("no conversation rows: " + Screen.texts(tab.getView()));
        }
        List<String> texts = Screen.texts(tab.getView());
        assertEquals(View.GONE, tab.llNoLoginState.getVisibility());
        assertTrue(texts.toString(), texts.contains("See you at the match"));
        assertTrue(texts.toString(), texts.contains("Derby fans"));
        // "3" is Alice's unread count on her row.
        assertTrue(texts.toString(), texts.contains("3"));
        List<String> bar = Screen.texts(tab.getActivity().findViewById(R.id.bottomBar));
        // The bottom bar shows "5", which is the two counts added together: 3 + 2.
        assertTrue(bar.toString(), bar.contains("5"));
    }

    /** "+" → create a group: a friend ticked, an icon picked from the gallery, the group named; the create request carries the uploaded icon. */
    @Test
    public void plusCreatesAGroupWithAPickedIcon() throws Exception {
        SignIn.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        server.put("/imapi/chat/list", "[]");
        server.put("/imapi/chat-group/user/friends", "[{\"letter\":\"A\",\"relationList\":[{\"id\":7,\"chatId\":7,\"nickName\":\"Alice\"}]}]");
        server.put("/imapi/common/upload", "\"http://127.0.0.1/g.png\"");
        MessageRootFragment tab = openMessageTab();
        tab.ivAdd.performClick();
        // Runs menu item id 2, create group; ScanLoginTest uses id 1 for scan.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        ContactSelectActivity select = next(tab.getActivity(), ContactSelectActivity.class);
        waitForText(() -> Screen.top(select), "Alice");
        RecyclerView rows = select.mRecyclerView;
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check).performClick();
        select.tvRight.performClick();
        CreateGroupActivity create = next(select, CreateGroupActivity.class);

        create.findViewById(R.id.ll_group_icon).performClick();
        // Takes the gallery intent the icon tap started, so that intent can be answered below.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // Writes a real 8×8 PNG into the cache, so the returned uri points at a readable image.
        File png = new File(create.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("Derby fans");
        // Runs pending main-thread work, so handling of the picked image and name has finished
        // before Create is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        create.tvRight.performClick();

        waitFor(() -> !server.requests("/imapi/chat-group/create").isEmpty());
        // The request must carry the name, the upload reply's URL as the icon, and user 7 (the
        // ticked friend) first in userIds.
        JSONObject sent = new JSONObject(server.requests("/imapi/chat-group/create").get(0).body);
        assertEquals("Derby fans", sent.getString("groupName"));
        assertEquals("http://127.0.0.1/g.png", sent.getString("groupHeadImg"));
        assertEquals(7, sent.getJSONArray("userIds").getInt(0));
        waitFor(create::isFinishing);
    }

    /** No conversations yet: the discover-friends card opens 找朋友, listing a live user (with the live badge) and one who is not live. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void discoverFriendsListsUsersLiveOrNot() throws Exception {
        SignIn.signIn(server);
        server.put("/imapi/chat/list", "[]");
        // Two users, Carla with state 1 and Dan with state 0, match the one live user and the one
        // not live that the test expects.
        server.put("/imapi/contact/interest", "{\"next\":0,\"list\":[{\"id\":21,\"nickName\":\"Carla\",\"desc\":\"Goalkeeper fan\","
                + "\"userFans\":\"12\",\"state\":1},{\"id\":22,\"nickName\":\"Dan\",\"desc\":\"Weekend striker\",\"userFans\":\"3\",\"state\":0}]}");
        MessageRootFragment tab = openMessageTab();
        // The card may not exist until the empty chat list is shown, so the view is checked for
        // null before isShown.
        waitFor(() -> tab.getView().findViewById(R.id.tv_discover_friend) != null && tab.getView().findViewById(R.id.tv_discover_friend).isShown());
        tab.getView().findViewById(R.id.tv_discover_friend).performClick();
        Activity friends = MineTab.started(tab.requireActivity());
        View root = friends.getWindow().getDecorView();
        waitFor(() -> Screen.texts(root).contains("Dan"));
        Screen.shot(root, "find-friends");
        List<String> texts = Screen.texts(root);
        // Fan counts show with the "粉丝：" prefix put before userFans.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Carla", "Goalkeeper fan", "粉丝：12", "Weekend striker", "粉丝：3")));
        // findViewById returns the first live badge in the tree, and only that one is checked.
        View live = root.findViewById(R.id.iv_live_state);
        assertTrue(live.isShown());
    }
}
