package com.dralario.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.branezo.liveapp.Screen;
import com.dralario.chat.ui.mine.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * The chat program's account sign-in as a user does it: the start sends a signed-out user to
 * LoginActivity, the user types phone and password, agrees and taps log in; the stand-in answers
 * as user 77 ("Chatter") with the given contact list (ContactAllListResponse JSON). Ends on ChatMainActivity.
 */
public final class ChatSignIn {

    private ChatSignIn() {
    }

    public static ChatMainActivity signIn(StubServer server, Consumer<BooleanSupplier> waitFor, String contacts) {
        server.put("/imapi/contact/list", contacts);
        server.put("/imapi/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        server.put("/imapi/login", "{\"userId\":77,\"token\":\"chat-token\"}");
        server.put("/imapi/center/info", "{\"id\":77,\"nickName\":\"Chatter\",\"number\":\"10077\",\"token\":\"chat-token\"}");

        Activity start = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Activity login = follow(start, LoginActivity.class);
        waitFor.accept(() -> login.findViewById(R.id.edit_account) != null);
        // The fields say what to type; the agreement tick shows its box.
        assertEquals(login.getString(R.string.chat_label_phone_number), ((EditText) login.findViewById(R.id.edit_account)).getHint().toString());
        assertEquals(login.getString(R.string.chat_label_password), ((EditText) login.findViewById(R.id.edit_password)).getHint().toString());
        org.junit.Assert.assertNotNull(((android.widget.TextView) login.findViewById(R.id.tv_desc_login_agreement)).getCompoundDrawablesRelative()[0]);
        ((EditText) login.findViewById(R.id.edit_account)).setText("13812345678");
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret123");
        if (!login.findViewById(R.id.tv_desc_login_agreement).isSelected()) {
            login.findViewById(R.id.tv_desc_login_agreement).performClick();
        }
        login.findViewById(R.id.tv_login).performClick();
        waitFor.accept(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        ChatMainActivity main = (ChatMainActivity) follow(login, ChatMainActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity the given one started, which must be of the expected class, started as the app would. */
    /** Signs in with no contacts. */
    public static ChatMainActivity signIn(StubServer server, Consumer<BooleanSupplier> waitFor) {
        return signIn(server, waitFor, "{\"count\":0,\"contactList\":[]}");
    }

    public static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(Screen.describe(from), expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
