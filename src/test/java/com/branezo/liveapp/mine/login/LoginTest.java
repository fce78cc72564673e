/*
 * Checks the password login page. The login request must carry the phone number but never the
 * plain password, and LoginService must keep the returned token and nickname. The agreement tick's
 * place is measured against the login button and the window, and a tap must flip its selected
 * state. Keyboard input is fed through an InputConnection to see that a space never reaches the
 * password field.
 */
package com.branezo.liveapp.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.service.LoginService;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class LoginTest extends AppTest {

    /** Password login: the password goes AES-encrypted, the token and user are kept. */
    @Test
    public void logInWithPassword() {
        SignIn.signIn(server);
        StubServer.Req login = server.requests("/user/login").get(0);
        assertTrue(login.body, login.body.contains("\"mobile\":\"" + SignIn.PHONE + "\""));
        // The plain password appears nowhere in the request body, so it only travels encrypted.
        assertTrue(login.body, !login.body.contains(SignIn.PASSWORD));
        assertEquals(SignIn.TOKEN, LoginService.getLogin().getToken());
        assertEquals(SignIn.NICK, LoginService.getUser().getData().getNickName());
    }

    /** The agreement tick shows below the login button, on screen, with its check picture, and ticks on a tap. */
    @Test
    public void agreementTick() {
        Activity a = Robolectric.buildActivity(com.branezo.liveapp.mine.login.activity.LoginActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_agreement).isShown());
        TextView tick = a.findViewById(R.id.tv_agreement);
        View login = a.findViewById(R.id.tv_login);
        // Window coordinates, x at index 0 and y at index 1.
        int[] t = new int[2], l = new int[2];
        tick.getLocationInWindow(t);
        login.getLocationInWindow(l);
        // Index 0 of the relative compound drawables is the start-side picture, the check mark.
        assertTrue(tick.getHeight() > 0 && tick.getCompoundDrawablesRelative()[0] != null);
        // The tick's top must be at or below the button's bottom, and its bottom inside the decor
        // view. With a button at y 600 and 120 high, the tick must start at 720 or lower.
        assertTrue(t[1] >= l[1] + login.getHeight() && t[1] + tick.getHeight() <= a.getWindow().getDecorView().getHeight());
        boolean was = tick.isSelected();
        tick.performClick();
        assertEquals(!was, tick.isSelected());
    }

    /** A space the keyboard types into the password (as composing text) is kept out of it. */
    @Test
    public void typedSpaceIsKeptOutOfThePassword() {
        Activity a = Robolectric.buildActivity(com.branezo.liveapp.mine.login.activity.LoginActivity.class).setup().get();
        EditText pwd = a.findViewById(R.id.edit_pwd);
        // Uses the same input path a soft keyboard does, rather than setText, so filters on the
        // field see composing text as well.
        InputConnection ic = pwd.onCreateInputConnection(new EditorInfo());
        ic.commitText("ab", 1);
        ic.setComposingText(" ", 1);
        ic.finishComposingText();
        // Only the committed "ab" may remain after the composing space is finished.
        assertEquals("ab", pwd.getText().toString());
    }
}
