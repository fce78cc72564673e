/*
 * Runs the group-creation flow under Robolectric. It stubs the fake server's upload and new-group
 * friends endpoints, signs in, opens the contact picker from the contacts tab's add popup, checks
 * the first contact row and moves on to the create screen. There it answers the icon picker with a
 * generated PNG, types a name and submits. The test then reads the create request's body for the
 * name, the picked user id and the uploaded file's name, and waits for the screen to finish.
 */
package com.dralario.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.dralario.chat.ui.chat.activity.CreateGroupActivity;
import com.dralario.chat.ui.contact.activity.ContactSelectActivity;
import com.dralario.chat.ui.contact.model.Contact;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Creating a group from the contacts tab's add menu: pick a contact, choose an icon, name it. */
@Config(application = MyApplication.class)
public class ChatCreateGroupTest extends AppTest {

    @Test
    public void aGroupIsCreatedWithThePickedContact() throws Exception {
        // The upload stub's answer is the URL whose file name the create request must carry, which
        // ties the icon step to the final assertion.
        server.put("/imapi/common/upload", "\"http://127.0.0.1/g.png\"");
        // The picker lists the friends the back end gives for a new group.
        server.put("/imapi/chat-group/user/friends", "[{\"letter\":\"A\",\"relationList\":[{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\"}]}]");
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, ChatConversationTest.ANNA);
        waitForText(() -> main.contactFragment.getView(), "Anna");
        main.contactFragment.ivAdd.performClick();
        idle();
        main.contactFragment.chatPopup.getContentView().findViewById(R.id.tv_create_group).performClick();
        ContactSelectActivity select = (ContactSelectActivity) ChatSignIn.follow(main, ContactSelectActivity.class);

        // Rows load asynchronously, so the test waits for at least one Contact among the picker's
        // items before scanning them.
        waitFor(() -> select.mItems.stream().anyMatch(o -> o instanceof Contact));
        // Header rows can sit among the items, so the first Contact's index is searched for rather
        // than assumed.
        int row = 0;
        while (!(select.mItems.get(row) instanceof Contact)) row++;
        // A final copy is needed because the lambdas below capture it.
        final int anna = row;
        // A view holder exists only once the RecyclerView has laid out that position, so tapping
        // earlier could hit null.
        waitFor(() -> select.mRecyclerView.findViewHolderForAdapterPosition(anna) != null);
        select.mRecyclerView.findViewHolderForAdapterPosition(anna).itemView.findViewById(R.id.iv_check).performClick();
        idle();
        select.tvRight.performClick();
        CreateGroupActivity create = (CreateGroupActivity) ChatSignIn.follow(select, CreateGroupActivity.class);

        // The icon comes from the picture picker.
        create.findViewById(R.id.ll_group_icon).performClick();
        // The icon row starts the picker for a result; its intent is kept so receiveResult can
        // answer that same request.
        Intent pick = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        File png = new File(create.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap is compressed into a real PNG, so the file handed back decodes as
            // an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("Derby fans");
        // Runs posted main-looper work, such as the picker result's handling, before the submit
        // tap.
        idle();
        create.tvRight.performClick();

        waitFor(() -> !server.requests("/imapi/chat-group/create").isEmpty());
        String sent = server.requests("/imapi/chat-group/create").get(0).body;
        // The id 8 comes from the friends stub's only relation, and "g.png" from the upload stub's
        // URL.
        assertTrue(sent, sent.contains("\"groupName\":\"Derby fans\"") && sent.contains("\"userIds\":[8]") && sent.contains("g.png"));
        waitFor(create::isFinishing);
    }

    /**
     * Runs every task queued on the main looper whose time has come.
     */
    private static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
