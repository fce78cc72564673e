/*
 * Robolectric tests that drive the contacts list and the group-send screen against the test
 * server, whose replies are set per path before each screen opens and whose recorded requests are
 * counted afterwards. The first test goes from the message tab's entry to the contacts list and
 * taps a contact row. The other two build the group-send screen directly with two chosen contacts.
 * One types text and reads the labels, and the other feeds back two picked pictures and counts the
 * uploads and sends.
 */
package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.ContactsActivity;
import com.branezo.liveapp.message.activity.SendGroupMessageActivity;
import com.dralario.chat.ui.contact.model.Contact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The contacts list, opened from the message tab's "通讯录" entry. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class ContactsActivityTest extends WithMessageTab {

    @Test
    public void lettersAndFriendsShowAndATapOpensTheChat() {
        new ImServiceHost();
        SignIn.signIn(server);
        server.put("/imapi/chat/list", "[]");
        // Two letter groups with one contact each. Bob has a remark as well as a nickname.
        server.put("/imapi/contact/list", "{\"contactList\":["
                + "{\"letter\":\"A\",\"relationList\":[{\"id\":7,\"nickName\":\"Alice\",\"headImg\":\"http://127.0.0.1/a.png\",\"isOnline\":1}]},"
                + "{\"letter\":\"B\",\"relationList\":[{\"id\":8,\"nickName\":\"Bob\",\"remark\":\"Bobby\",\"headImg\":\"http://127.0.0.1/b.png\"}]}]}");
        MessageRootFragment tab = openMessageTab();
        waitForText(tab::getView, "通讯录");
        Screen.find(tab.getView(), "通讯录").performClick();
        ContactsActivity contacts = next(tab.getActivity(), ContactsActivity.class);
        // Waiting for "Bobby" rather than "Bob" means the list is expected to show a contact's
        // remark. "共2位联系人" counts the contacts across both letter groups.
        waitForText(() -> Screen.top(contacts), "Bobby");
        assertTrue(Screen.describe(contacts), Screen.texts(Screen.top(contacts)).containsAll(
                java.util.Arrays.asList("群组", "A", "Alice", "B", "共2位联系人")));
        View alice = Screen.find(Screen.top(contacts), "Alice");
        while (alice.getParent() != contacts.mRecyclerView) alice = (View) alice.getParent();
        alice.performClick();
        Intent chat = Shadows.shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        // Alice's id is 7. The default of 0 would mean the extra was never set.
        assertEquals(7, chat.getIntExtra(ChatMessageActivity.EXTRA_USER_ID, 0));
    }

    /** Group send to two chosen contacts (the screen the contact picker's next step starts): names listed, typing shows 发送. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupSendNamesBothContacts() throws Exception {
        SignIn.signIn(server);
        ArrayList<Contact> chosen = new ArrayList<>(java.util.Arrays.asList(new Contact(7, "Alice", null), new Contact(8, "Bob", null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendGroupMessageActivity.class)
                .putExtra(SendGroupMessageActivity.EXTRA_CONTACT_LIST, chosen);
        // setup() runs the activity through its start-up, so its views exist before the text is
        // typed.
        SendGroupMessageActivity send = Robolectric.buildActivity(SendGroupMessageActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.edit_chat)).setText("Match at eight");
        // Runs the queued main-looper work so the typed text has taken effect before the screen is
        // read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Native graphics mode lets the decor view be drawn into the saved "group-send" picture.
        Screen.shot(send.getWindow().getDecorView(), "group-send");
        List<String> texts = Screen.texts(send.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("群发", "你将发送消息给2位朋友：", "Alice, Bob", "发送")));
    }

    /** Two pictures picked for a group send: each is uploaded and sent, and the screen closes once both are sent. */
    @Test
    public void groupSendOfTwoPicturesSendsBoth() throws Exception {
        SignIn.signIn(server);
        // Every upload gets the same picture URL. The mass-send path answers "1".
        server.put("/imapi/common/upload", "\"http://127.0.0.1/p.png\"");
        server.put("/imserver/chatFriend/mass", "\"1\"");
        ArrayList<Contact> chosen = new ArrayList<>(java.util.Arrays.asList(new Contact(7, "Alice", null), new Contact(8, "Bob", null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendGroupMessageActivity.class)
                .putExtra(SendGroupMessageActivity.EXTRA_CONTACT_LIST, chosen);
        SendGroupMessageActivity send = Robolectric.buildActivity(SendGroupMessageActivity.class, intent).setup().get();
        send.findViewById(R.id.tv_photo).performClick();
        // The photo button starts a picker for a result. Its intent is kept so the result can be
        // delivered back to it.
        Intent pick = Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        android.content.ClipData clip = null;
        // Writes two 8×8 PNGs into the cache directory and collects their file Uris into one
        // ClipData. The first item creates it and the second is added.
        for (String name : new String[]{"a.png", "b.png"}) {
            java.io.File png = new java.io.File(send.getCacheDir(), name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            if (clip == null) clip = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(png));
            else clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(png)));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Returning RESULT_OK with the multi-item ClipData stands in for the user picking both
        // pictures.
        Shadows.shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, picked);
        waitFor(send::isFinishing);
        // One upload and one mass send per picture, so both counts are 2.
        assertEquals(2, server.requests("/imapi/common/upload").size());
        assertEquals(2, server.requests("/imserver/chatFriend/mass").size());
    }
}
