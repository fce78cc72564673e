/*
 * Drives three account screens under Robolectric: deleting the account from settings, the first
 * step of changing the phone number, and opening the privacy page from the login agreement. Each
 * test registers canned replies on the shared test server before it builds its activity, so every
 * request made after that gets an answer. The requests complete asynchronously. For that reason,
 * checks on a recorded request or a follow-up screen go through waitFor instead of asserting at
 * once. Activities started by a screen are read back through Robolectric shadows, either with
 * MineTab.started or with shadowOf(...).getNextStartedActivity().
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.mine.login.Slider;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.widget.SliderVerifyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    /** Delete the account from settings: masked phone shown, slider then SMS code, the code reaches the stand-in, the login is gone. */
    @Test
    public void deleteAccount() {
        // Signing in first gives the logoff page a phone number to show masked, and gives the last
        // check a login to see removed.
        SignIn.signIn(server);
        server.put("/inform/send/sms", "true");
        server.put("/user/center/logoff", "\"ok\"");
        Activity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        settings.findViewById(R.id.setting_item_remove_account).performClick();
        // The remove-account item starts a new activity, and MineTab.started returns the one
        // settings just started, so every later lookup runs against the logoff page and not
        // settings.
        Activity a = MineTab.started(settings);
        assertTrue(((TextView) a.findViewById(R.id.tv_phone_num)).getText().toString().contains("138****5678"));

        a.findViewById(R.id.tv_logoff_sms_code).performClick();
        // The code button opens a slide-to-verify dialog, and no SMS request goes out until it is
        // solved, so the wait below could not be met without this step.
        Slider.solve();
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        // Only the first recorded request is checked; its body carries the full signed-in phone,
        // although the page shows that number masked.
        assertTrue(server.requests("/inform/send/sms").get(0).body.contains(SignIn.PHONE));
        ((EditText) a.findViewById(R.id.edit_sms_code)).setText("445566");
        a.findViewById(R.id.tv_logoff_btn).performClick();
        // Peeking leaves the started intent in place, so the assert below can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(server.requests("/user/center/logoff").get(0).body.contains("445566"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After logoff the app returns to MainActivity with auto login switched off.
        assertFalse(LoginService.isAutoLogin());
    }

    /** Change phone (UpdatePhoneActivity; the manifest names it, no screen starts it): the phone field's clear button, then the code asked for after the slider. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changePhoneFirstStep() throws Exception {
        SignIn.signIn(server);
        // The vertoken reply supplies the token "tok-1", which the later SMS request must echo
        // back.
        server.put("/user/verification/vertoken", "{\"chet\":\"tok-1\"}");
        server.put("/inform/send/sms", "true");
        Activity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.edit_phone);
        View clear = a.findViewById(R.id.iv_clear_phone);
        // The clear button shows only while the field has text: it is hidden on an empty field,
        // shown once a number is typed, and clicking it empties the field.
        assertFalse(clear.isShown());
        phone.setText("13900001111");
        assertTrue(clear.isShown());
        // Idling the main looper runs pending layout and posted work, so the native-graphics
        // screenshot captures the current state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.shot(a.getWindow().getDecorView(), "change-phone");
        clear.performClick();
        assertEquals("", phone.getText().toString());

        phone.setText(SignIn.PHONE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_sms_code).performClick();
        // The slide-to-verify dialog: the bar dragged fully right.
        ((SliderVerifyDialog) ShadowDialog.getLatestDialog()).seekBar.setProgress(100);
        // The slider first fetches a verification token and only then requests the SMS with it, so
        // the two waits follow that order.
        waitFor(() -> !server.requests("/user/verification/vertoken").isEmpty());
        // The slider's token then asks the stand-in for the SMS to the number typed.
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        String sms = server.requests("/inform/send/sms").get(0).body;
        // The request body is the assert message, so a failure shows what was actually sent.
        assertTrue(sms, sms.contains(SignIn.PHONE) && sms.contains("tok-1"));
        // The stand-in's answer: the page says the code was sent.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && Screen.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView())
                .contains(a.getString(R.string.toast_sms_code_send)));
    }

    /** The privacy link in the login page's agreement sentence opens the titled privacy page. */
    @Test
    public void privacyPage() {
        // The login page's agreement sentence is a Spanned whose links are ClickableSpans.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second span, index 1, is taken as the privacy link, so the order of links in the
        // sentence matters here.
        links[1].onClick(agreement);
        Activity page = MineTab.started(login);
        assertEquals(page.getString(R.string.privacy), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last URL loaded, which shows that the page points at the
        // privacy agreement address.
        assertEquals("https://m.portal.example/user/agreement/ys",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
