/*
 * Runs registration against the stub server. The first test follows the login page's register
 * link, builds RegisterActivity from the started intent, asks for an SMS code behind the slider
 * captcha, fills the form and submits. The recorded requests must show a nickname check and a
 * register body with phone, code and nickname but not the plain password. The second test leaves
 * and returns to the activity during the SMS countdown, then advances the main looper to see the
 * send button restored.
 */
package com.branezo.liveapp.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class RegisterTest extends AppTest {

    /** Register from the login page: slider, SMS code, the form; the nickname is checked and the password goes AES-encrypted. */
    @Test
    public void registerFromLoginPage() {
        // Key and iv of 16 characters each, so the password can be encrypted before the register
        // request.
        server.put("/user/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        server.put("/user/register", "{\"newUser\":0}");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Under Robolectric the tap only records the started intent, so the test builds the
        // register activity itself from that intent.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        ((EditText) a.findViewById(R.id.edit_phone)).setText(SignIn.PHONE);
        a.findViewById(R.id.tv_sms_code).performClick();
        Slider.solve();
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        ((EditText) a.findViewById(R.id.edit_code)).setText("654321");
        ((EditText) a.findViewById(R.id.edit_pwd)).setText("abc12345");
        ((EditText) a.findViewById(R.id.edit_confirm_pwd)).setText("abc12345");
        ((EditText) a.findViewById(R.id.edit_nick)).setText("NewFan");
        ((CheckBox) a.findViewById(R.id.check_box_agreement)).setChecked(true);
        a.findViewById(R.id.tv_btn_register).performClick();

        // The activity finishing marks a completed registration; the requests are only read after
        // that.
        waitFor(a::isFinishing);
        assertFalse(server.requests("/user/check/nick-name").isEmpty());
        String body = server.requests("/user/register").get(0).body;
        // abc12345 must be absent from the body, so the password was sent encrypted.
        assertTrue(body, body.contains("\"mobile\":\"" + SignIn.PHONE + "\"") && body.contains("\"verifyCode\":\"654321\"")
                && body.contains("\"nickName\":\"NewFan\"") && !body.contains("abc12345"));
    }

    /** The user leaves for the SMS during the countdown and comes back: the send button comes back when the minute is up. */
    @Test
    public void smsButtonComesBackAfterLeavingDuringCountdown() {
        server.put("/inform/send/sms", "true");
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity a = c.get();
        a.etPhone.setText(SignIn.PHONE);
        a.sendSmsCode.performClick();
        Slider.solve();
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        // Pause and stop, then restart and resume, stand for leaving to read the SMS and coming
        // back while the countdown runs.
        c.pause().stop();
        c.restart().resume();
        // Runs everything the main looper has posted for the next 61 seconds, one second past the
        // one-minute countdown, so its last step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Clickable again and showing the original label means the countdown fully reset the
        // button.
        assertTrue(a.sendSmsCode.isClickable());
        assertEquals(a.getString(R.string.send_sms_code), a.sendSmsCode.getText().toString());
    }
}
