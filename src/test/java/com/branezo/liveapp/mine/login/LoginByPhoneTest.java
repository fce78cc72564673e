/*
 * Drives the phone-number login page against the stub server. It ticks the agreement, switches the
 * pager to the phone page, types the number and asks for a code, then solves the slider captcha
 * and logs in with a typed code. The recorded SMS and login requests are checked for the captcha
 * result and the code. The token LoginService keeps must equal the one SignIn provides, and
 * phonePage locates the phone fragment for each of these steps.
 */
package com.branezo.liveapp.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginByPhoneTest extends AppTest {

    /** SMS login: slider captcha solved, the code is asked for with its verification, then login mode 1 keeps the user. */
    @Test
    public void logInWithSmsCodeAfterSlider() {
        SignIn.answerLogin(server);
        server.put("/inform/send/sms", "true");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sets the agreement tick's selected state directly, the state a tap toggles, before any
        // button on the page is used.
        a.findViewById(R.id.tv_agreement).setSelected(true);
        // Page 1 holds the phone fragment; false switches without the scroll animation.
        a.mViewPager.setCurrentItem(1, false);
        // The fragment and its view may not exist right after the switch, so the test waits for
        // both before reading fields from the view.
        waitFor(() -> phonePage(a) != null && phonePage(a).getView() != null);
        View page = phonePage(a).getView();
        ((EditText) page.findViewById(R.id.edit_phone)).setText(SignIn.PHONE);
        page.findViewById(R.id.tv_request_sms_code).performClick();

        Slider.solve();

        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        // The SMS request must carry the slider's result under captchaVerification, so the code is
        // only asked for after the captcha.
        assertTrue(server.requests("/inform/send/sms").get(0).body.contains("\"captchaVerification\":\""));
        ((EditText) page.findViewById(R.id.edit_sms_code)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        // Both the auto-login flag and a loaded user must be set before the login request and
        // token are checked.
        waitFor(() -> LoginService.isAutoLogin() && LoginService.getUser() != null);
        assertTrue(server.requests("/user/login").get(0).body.contains("\"verifyCode\":\"123456\""));
        assertEquals(SignIn.TOKEN, LoginService.getLogin().getToken());
    }

    /**
     * Returns the first LoginByPhoneFragment in the activity's fragment manager, or null while
     * none is attached; the wait on the page relies on that null.
     */
    private static Fragment phonePage(LoginActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginByPhoneFragment) return f;
        }
        return null;
    }
}
