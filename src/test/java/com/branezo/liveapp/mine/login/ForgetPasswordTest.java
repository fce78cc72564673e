/*
 * Walks the three-step password reset from the login page. Step one sends an SMS code and checks
 * it, step two sends the new password encrypted with the key the server hands out, and step three
 * shows the done page. Each step is a fragment in the activity's pager, and the tests only act on
 * a step once the pager has moved to it and its view exists. A second test repeats the first two
 * steps after the activity is recreated, finding the step fragments through the fragment manager.
 */
package com.branezo.liveapp.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class ForgetPasswordTest extends AppTest {

    /** Forgot password from the login page: step 1 phone + SMS code checked, step 2 new password sent encrypted, step 3 the done page. */
    @Test
    public void resetInThreeSteps() {
        // The code check is answered with 1 so step one lets the user go on.
        server.put("/inform/verifyCode", "1");
        // Key and iv for encrypting the new password; the body check then proves the plain
        // password is absent.
        server.put("/user/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        ((EditText) a.firstStep.getView().findViewById(R.id.edit_phone)).setText(SignIn.PHONE);
        // Slider.solve completes the slider step that comes before the SMS request is sent.
        a.firstStep.getView().findViewById(R.id.tv_sms_code).performClick();
        Slider.solve();
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        ((EditText) a.firstStep.getView().findViewById(R.id.edit_sms_code)).setText("112233");
        a.firstStep.getView().findViewById(R.id.tv_next_step).performClick();
        // Pager fragments may have no view until their page is shown, so the test waits for both
        // the page index and the view.
        waitFor(() -> a.viewPager.getCurrentItem() == 1 && a.secondStep.getView() != null);
        assertTrue(server.requests("/inform/verifyCode").get(0).query.contains("verifyCode=112233"));

        ((EditText) a.secondStep.getView().findViewById(R.id.edit_new_password)).setText("newpass99");
        ((EditText) a.secondStep.getView().findViewById(R.id.edit_confirm_password)).setText("newpass99");
        a.secondStep.getView().findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> a.viewPager.getCurrentItem() == 2 && a.thirdStep.getView() != null);
        String body = server.requests("/user/center/retrievePassword").get(0).body;
        // The request carries the code from step one in clear but not the new password.
        assertTrue(body, body.contains("\"verifyCode\":\"112233\"") && !body.contains("newpass99"));
        waitForText(() -> a.thirdStep.getView(), "密码重置成功，请使用新密码登录");
        a.thirdStep.getView().findViewById(R.id.tv_btn_go_login).performClick();
        // The go-to-login button closes the reset screen.
        assertEquals(true, a.isFinishing());
    }

    /** The screen turns on step 1 (a new activity with the steps it had): the reset still goes on, with the phone and code. */
    @Test
    public void resetGoesOnAfterTheScreenTurns() {
        server.put("/inform/verifyCode", "1");
        server.put("/user/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        // recreate() rebuilds the activity, and the restored step fragments may be other objects
        // than its step fields, so the test finds them by type with shown().
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().recreate().get();
        View first = shown(a, FirstStepResetPasswordFragment.class).getView();
        ((EditText) first.findViewById(R.id.edit_phone)).setText(SignIn.PHONE);
        first.findViewById(R.id.tv_sms_code).performClick();
        Slider.solve();
        waitFor(() -> !server.requests("/inform/send/sms").isEmpty());
        ((EditText) first.findViewById(R.id.edit_sms_code)).setText("112233");
        first.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> a.viewPager.getCurrentItem() == 1);

        View second = shown(a, SecondStepResetPasswordFragment.class).getView();
        ((EditText) second.findViewById(R.id.edit_new_password)).setText("newpass99");
        ((EditText) second.findViewById(R.id.edit_confirm_password)).setText("newpass99");
        second.findViewById(R.id.tv_next_step).performClick();
        // Waits for the request itself, since this test does not wait on the done page.
        waitFor(() -> !server.requests("/user/center/retrievePassword").isEmpty());
        String body = server.requests("/user/center/retrievePassword").get(0).body;
        assertTrue(body, body.contains("\"verifyCode\":\"112233\""));
    }

    /**
     * Returns the first fragment of the given type, or fails the test with the type's name if none
     * is attached.
     */
    private static Fragment shown(ForgetPasswordActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
