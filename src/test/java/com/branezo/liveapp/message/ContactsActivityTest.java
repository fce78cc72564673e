package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.ContactsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** The contacts list, opened from the message tab's "通讯录" entry. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class ContactsActivityTest extends WithMessageTab {

    @Test
    public void lettersAndFriendsShowAndATapOpensTheChat() {
        new ImServiceHost();
        SignIn.signIn(server);
        server.put("/imapi/chat/list", "[]");
        server.put("/imapi/contact/list", "{\"contactList\":["
                + "{\"letter\":\"A\",\"relationList\":[{\"id\":7,\"nickName\":\"Alice\",\"headImg\":\"http://127.0.0.1/a.png\",\"isOnline\":1}]},"
                + "{\"letter\":\"B\",\"relationList\":[{\"id\":8,\"nickName\":\"Bob\",\"remark\":\"Bobby\",\"headImg\":\"http://127.0.0.1/b.png\"}]}]}");
        MessageRootFragment tab = openMessageTab();
        waitForText(tab::getView, "通讯录");
        Screen.find(tab.getView(), "通讯录").performClick();
        ContactsActivity contacts = next(tab.getActivity(), ContactsActivity.class);
        waitForText(() -> Screen.top(contacts), "Bobby");
        assertTrue(Screen.describe(contacts), Screen.texts(Screen.top(contacts)).containsAll(
                java.util.Arrays.asList("A", "Alice", "B", "共2位联系人")));
        View alice = Screen.find(Screen.top(contacts), "Alice");
        while (alice.getParent() != contacts.mRecyclerView) alice = (View) alice.getParent();
        alice.performClick();
        Intent chat = Shadows.shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7, chat.getIntExtra(ChatMessageActivity.EXTRA_USER_ID, 0));
    }
}
