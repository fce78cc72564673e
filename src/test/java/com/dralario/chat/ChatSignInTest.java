package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.utils.DbController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat program: its start (ChatMainActivity) sends a signed-out user to its sign-in screen;
 * the account sign-in, with the stand-in answering, leads back to ChatMainActivity as the signed-in
 * user, with the contacts from the stand-in kept in the chat database.
 */
public class ChatSignInTest extends AppTest {

    private static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(Screen.describe(from), expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void signInReachesMainScreen() {
        server.put("/imapi/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        server.put("/imapi/login", "{\"userId\":77,\"token\":\"chat-token\"}");
        server.put("/imapi/center/info", "{\"id\":77,\"nickName\":\"Chatter\",\"number\":\"10077\"}");
        server.put("/imapi/contact/list", "{\"count\":2,\"contactList\":[{\"letter\":\"A\",\"relationList\":["
                + "{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\",\"letter\":\"A\"}]},{\"letter\":\"B\",\"relationList\":["
                + "{\"id\":9,\"chatId\":9,\"nickName\":\"Ben\",\"letter\":\"B\"}]}]}");

        Activity start = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Activity login = follow(start, LoginActivity.class);
        waitFor(() -> login.findViewById(R.id.edit_account) != null);
        ((EditText) login.findViewById(R.id.edit_account)).setText("13812345678");
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret123");
        if (!login.findViewById(R.id.tv_desc_login_agreement).isSelected()) {
            login.findViewById(R.id.tv_desc_login_agreement).performClick();
        }
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);

        assertTrue(server.requests("/imapi/login").get(0).body.contains("13812345678"));
        Activity main = follow(login, ChatMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Signed in: the main screen stays (a signed-out start would go straight back to sign-in),
        // and the contacts fetched at sign-in are kept for user 77.
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());
        assertEquals(77, MyApplication.getApplication().getMyId());
        List<String> names = new ArrayList<>();
        for (Contact c : DbController.getInstance(main).queryContactList(77)) names.add(c.getNickName());
        assertTrue(names.toString(), names.contains("Anna") && names.contains("Ben"));
    }
}
