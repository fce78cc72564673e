package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DbController;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat program: its start (ChatMainActivity) sends a signed-out user to its sign-in screen;
 * the account sign-in, with the stand-in answering, leads back to ChatMainActivity as the signed-in
 * user, with the contacts from the stand-in kept in the chat database.
 */
public class ChatSignInTest extends AppTest {

    @Test
    public void signInReachesMainScreen() {
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, "{\"count\":2,\"contactList\":[{\"letter\":\"A\",\"relationList\":["
                + "{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\",\"letter\":\"A\"}]},{\"letter\":\"B\",\"relationList\":["
                + "{\"id\":9,\"chatId\":9,\"nickName\":\"Ben\",\"letter\":\"B\"}]}]}");

        assertTrue(server.requests("/imapi/login").get(0).body.contains("13812345678"));
        // Signed in: the main screen stays (a signed-out start would go straight back to sign-in),
        // and the contacts fetched at sign-in are kept for user 77.
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());
        assertEquals(77, MyApplication.getApplication().getMyId());
        List<String> names = new ArrayList<>();
        for (Contact c : DbController.getInstance(main).queryContactList(77)) names.add(c.getNickName());
        assertTrue(names.toString(), names.contains("Anna") && names.contains("Ben"));
    }
}
