/*
 * Tests chat registration and complaints, with MyApplication as the application. Both registration
 * tests start ChatMainActivity and follow it to LoginActivity. The first enters a number and asks
 * for the code, then checks that checkMobile is queried and a dialog shows. The other opens
 * PhoneRegisterActivity directly, fills it, and checks the register request and the return to
 * ChatMainActivity. The complaint tests show that a missing reason stops the send with a toast,
 * and that a reason picked from a profile goes out with the user's id.
 */
package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.dralario.chat.ui.chat.activity.ComplainUserActivity;
import com.dralario.chat.ui.chat.activity.UserInfoActivity;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.activity.PhoneRegisterActivity;
import com.dralario.chat.ui.mine.activity.PhoneRegisterEnterActivity;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration's first step from the sign-in screen, and the complaint screen's reason rule. */
@Config(application = MyApplication.class)
public class ChatComplainAndRegisterTest extends AppTest {

    @Test
    public void registrationChecksTheNumberAndAsksForTheSlider() {
        // The back end answers 10010 for a number not yet registered.
        server.putBody("/imapi/center/checkMobile", "{\"code\":10010,\"msg\":\"verify\",\"data\":null}");
        // With no sign-in in this test, the chat main screen opens LoginActivity, which follow
        // returns.
        Activity start = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Activity login = ChatSignIn.follow(start, LoginActivity.class);
        // Waits until the login layout holds the register link.
        waitFor(() -> login.findViewById(R.id.tv_register) != null);
        login.findViewById(R.id.tv_register).performClick();
        Activity enter = ChatSignIn.follow(login, PhoneRegisterEnterActivity.class);

        ((EditText) enter.findViewById(R.id.edit_phone)).setText("13912345678");
        enter.findViewById(R.id.tv_desc_register_agreement).performClick();
        shadowIdle(); // (a tap right after another is dropped by the click debouncer)
        enter.findViewById(R.id.tv_send_sms_code).performClick();

        try {
            // The dialog is awaited as the sign that the number passed the check and the next step
            // was shown.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } catch (AssertionError e) {
            // On timeout the error is rethrown carrying the latest toast and a screen description,
            // so the failure shows what the screen said.
            throw new AssertionError(toast() + " " + Screen.describe(enter));
        }
        // The checked number travels in the query string.
        assertTrue(server.requests("/imapi/center/checkMobile").get(0).query.contains("13912345678"));
    }

    @Test
    public void aComplaintWithoutReasonIsNotSent() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        Activity complain = Robolectric.buildActivity(ComplainUserActivity.class,
                new android.content.Intent(MyApplication.getApplication(), ComplainUserActivity.class)
                        .putExtra(ComplainUserActivity.EXTRA_USER_ID, 8)).setup().get();

        complain.findViewById(R.id.tv_commit_complain).performClick();
        shadowIdle();
        // The toast text is what is compared; Screen.describe only serves as the failure message.
        assertEquals(Screen.describe(complain), "Please choose a reason", toast());
        // Nothing reached the complaint path.
        assertTrue(server.requests("/imapi/complaint/add").isEmpty());
    }

    /** A friend's profile (mute on, pin off) → Report: the chosen reason goes out naming that friend. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aComplaintFromAProfileNamesThatUserAndTheReason() throws Exception {
        server.put("/imapi/center/infoById", "{\"id\":8,\"nickName\":\"Anna\",\"number\":\"10008\",\"friend\":true,\"msgState\":1}");
        server.put("/imapi/complaint/add", "true");
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor);
        UserInfoActivity.enter(main, "8");
        // enter starts the profile for id 8 from the main screen, and follow returns it.
        Activity profile = ChatSignIn.follow(main, UserInfoActivity.class);
        waitForText(() -> profile.getWindow().getDecorView(), "Anna");
        Screen.shot(profile.getWindow().getDecorView(), "chat-profile-switches");
        profile.findViewById(R.id.complain).performClick();
        Activity complain = ChatSignIn.follow(profile, ComplainUserActivity.class);
        // Picks the fraud reason before submitting.
        complain.findViewById(R.id.rb_fraud).performClick();
        complain.findViewById(R.id.tv_commit_complain).performClick();
        waitFor(() -> !server.requests("/imapi/complaint/add").isEmpty());
        String body = server.requests("/imapi/complaint/add").get(0).body;
        // The body is form data: \r\n\r\n8\r\n matches a part whose whole value is 8, the user
        // complained about.
        assertTrue(body, body.contains("Fraud") && body.contains("\r\n\r\n8\r\n") && !body.contains("1080"));
    }

    /** Registration's last step, as the code step opens it: the shown Register button checks the nickname and registers. */
    @Test
    public void theRegisterButtonRegisters() {
        server.put("/imapi/check/nick-name", "\"ok\"");
        // The dynamic key and iv the register flow fetches, 16 characters each.
        server.put("/imapi/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        server.put("/imapi/register", "{\"userId\":78,\"token\":\"new-token\"}");
        Activity start = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Activity login = ChatSignIn.follow(start, LoginActivity.class);
        waitFor(() -> login.findViewById(R.id.tv_register) != null);
        // (as the code step opens it once the number and code are checked)
        PhoneRegisterActivity.enter(login, "13912345678", "246810", false);
        Activity register = ChatSignIn.follow(login, PhoneRegisterActivity.class);
        ((EditText) register.findViewById(R.id.edit_nick)).setText("Newcomer");
        ((EditText) register.findViewById(R.id.edit_password)).setText("secret123");
        ((EditText) register.findViewById(R.id.edit_confirm_password)).setText("secret123");

        // Found and tapped by its shown label, as a user would.
        ScoreScreens.tap(register.getWindow().getDecorView(), "Register");
        waitFor(() -> !server.requests("/imapi/register").isEmpty());
        String body = server.requests("/imapi/register").get(0).body;
        // The register body carries the number and code passed to enter, plus the typed nickname.
        assertTrue(body, body.contains("13912345678") && body.contains("246810") && body.contains("Newcomer"));
        // The nickname check ran as well, with the nickname in its query.
        assertTrue(server.requests("/imapi/check/nick-name").get(0).query.contains("Newcomer"));
        // peek leaves the intent queued for the next line to take.
        waitFor(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(ChatMainActivity.class.getName(), Shadows.shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the last toast (the chat toasts show their text in a view of their own). */
    static String toast() {
        // Null when no toast was shown; otherwise every text in the toast's view, joined by
        // spaces.
        return ShadowToast.getLatestToast() == null ? null : String.join(" ", Screen.texts(ShadowToast.getLatestToast().getView()));
    }

    private static void shadowIdle() {
        // Runs the tasks queued on the main looper.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
