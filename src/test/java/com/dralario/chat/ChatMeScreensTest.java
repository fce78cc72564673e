/*
 * Tests the screens reached from the "me" tab. openFromMe signs in, shows the tab, taps a row and
 * follows the started activity. Other tests sign in and build the activity directly with
 * Robolectric. Each test stubs endpoints on the fake server, drives views, and then checks
 * requests, switch states, stored passwords or the login state. findEdit locates the text field
 * inside a code view so a code can be typed.
 */
package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.dralario.chat.ui.mine.activity.NoteBookActivity;
import com.dralario.chat.ui.mine.activity.NoticeSettingsActivity;
import com.dralario.chat.ui.mine.activity.PrivacySettingsActivity;
import com.dralario.chat.ui.mine.activity.SafeSettingsActivity;
import com.dralario.chat.ui.mine.activity.SetSafePasswordActivity;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.dialog.CreateNoteDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

/** The screens the "me" tab opens: notebook, notification settings, app lock. */
@Config(application = MyApplication.class)
public class ChatMeScreensTest extends AppTest {

    /** Signs in, shows the "me" tab and taps the given row; returns the screen it opens. */
    private Activity openFromMe(int rowId, Class<? extends Activity> expected) {
        // Signs in without the contact argument the group tests pass.
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor);
        main.tvTabMine.performClick();
        // Waits for the user's name in the tab, so the fragment view exists before the row is
        // looked up in it.
        waitForText(() -> main.mineFragment.getView(), "Chatter");
        main.mineFragment.getView().findViewById(rowId).performClick();
        // Returns the activity the tap started, cast by the caller to the expected screen.
        return ChatSignIn.follow(main, expected);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void notebookListsTheCategories() throws Exception {
        // Two categories, "Recipes" and "Travel"; the test waits for one and asserts the other.
        server.put("/imapi/note/categories", "{\"next\":0,\"categories\":[{\"id\":1,\"category\":\"Recipes\",\"color\":\"#FF8800\","
                + "\"updateTime\":1700000000000,\"createTime\":1700000000000},{\"id\":2,\"category\":\"Travel\",\"color\":\"#0088FF\","
                + "\"updateTime\":1700000000000,\"createTime\":1700000000000}]}");
        Activity book = openFromMe(R.id.setting_item_notebook, NoteBookActivity.class);

        waitForText(() -> book.getWindow().getDecorView(), "Travel");
        assertTrue(Screen.describe(book), Screen.texts(book.getWindow().getDecorView()).contains("Recipes"));

        // "New notebook" from the more menu: the colour swatches are round marks of their own size, side by side.
        book.findViewById(R.id.iv_more).performClick();
        // Lets the more menu's popup show before its create entry is tapped.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((NoteBookActivity) book).popup.getContentView().findViewById(R.id.tv_create_new).performClick();
        // Picks the create dialog among all shown dialogs; get throws if none is shown.
        CreateNoteDialog dialog = (CreateNoteDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CreateNoteDialog).findFirst().get();
        // At least two swatches must be laid out to compare a pair.
        waitFor(() -> dialog.mRecyclerView.getChildCount() > 1);
        android.view.View first = dialog.mRecyclerView.getChildAt(0).findViewById(R.id.view_color);
        android.view.View second = dialog.mRecyclerView.getChildAt(1).findViewById(R.id.view_color);
        Screen.shot(dialog.getWindow().getDecorView(), "chat-note-create-colours");
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0 && first.isShown());
        // The second swatch must start inside the list's width and match the first's width, so the
        // two sit side by side at one size.
        assertTrue(dialog.mRecyclerView.getChildAt(1).getLeft() < dialog.mRecyclerView.getWidth() && second.getWidth() == first.getWidth());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void noticeSettingsShowTheServersSwitchesAndSendAChange() throws Exception {
        // Message alerts are on and full details are off, so the two switches below start in
        // opposite states.
        server.put("/imapi/user-notice-setting", "{\"msgNotice\":1,\"msgDetailNotice\":0}");
        NoticeSettingsActivity settings = (NoticeSettingsActivity) openFromMe(R.id.setting_item_notice, NoticeSettingsActivity.class);

        // Waits until the loaded setting turns the alert switch on.
        waitFor(() -> settings.settingItemNewNoticeAlert.getSwitch());
        assertTrue(!settings.settingItemNoticeFullDetail.getSwitch());
        // An on switch and an off switch are drawn differently.
        Screen.shot(settings.getWindow().getDecorView(), "chat-notice-settings");
        // The two switches' current drawable states must differ, since one is on and the other
        // off.
        assertTrue(settings.settingItemNewNoticeAlert.switchButton.getDrawable().getCurrent()
                != settings.settingItemNoticeFullDetail.switchButton.getDrawable().getCurrent());
        // The user turns details on: both flags go to the server.
        settings.settingItemNoticeFullDetail.switchButton.performClick();
        // GET requests are logged on the same path, so only a POST counts as the change.
        waitFor(() -> server.requests("/imapi/user-notice-setting").stream().anyMatch(r -> r.method.equals("POST")));
        String sent = server.requests("/imapi/user-notice-setting").stream().filter(r -> r.method.equals("POST")).findFirst().get().toString();
        assertTrue(sent, sent.contains("1"));
    }

    @Test
    public void appLockIsOpenedWithANewPassword() {
        SafeSettingsActivity safe = (SafeSettingsActivity) openFromMe(R.id.setting_item_safe, SafeSettingsActivity.class);
        SettingItem lock = safe.findViewById(R.id.setting_item_use_safe_password);
        // The destroy-password row is explained under it, in words.
        java.util.List<String> shown = Screen.texts(safe.getWindow().getDecorView());
        // The description must be the text right after the label. If the label is missing, indexOf
        // gives -1, the first check fails, and get is never reached.
        assertTrue(shown.toString(), shown.indexOf("Self-destruct password") >= 0 && shown.get(shown.indexOf("Self-destruct password") + 1).startsWith("Entering the self-destruct password"));

        // Turning the lock on asks for confirmation; confirming starts the password screen for a
        // result.
        lock.switchButton.performClick();
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm).performClick();
        Intent next = Shadows.shadowOf(safe).getNextStartedActivityForResult().intent;
        // Robolectric does not launch started activities, so the password screen is built from the
        // captured intent.
        SetSafePasswordActivity set = Robolectric.buildActivity(SetSafePasswordActivity.class, next).setup().get();
        EditText code = findEdit(set.codeView);
        // First entry of the new code; setting the same text again acts as the confirmation.
        code.setText("246810");
        code.setText("246810");
        // Entered twice alike: the new password goes back to the lock settings, which send it.
        Intent result = Shadows.shadowOf(set).getResultIntent();
        assertEquals("246810", result.getStringExtra("password"));
        // Returns the result to the lock settings as if the password screen had finished OK.
        Shadows.shadowOf(safe).receiveResult(next, Activity.RESULT_OK, result);
        waitFor(() -> !server.requests("/imapi/center/updateSecurityPassWord").isEmpty());
        // Once the password is sent, the switch must be on and the lock-time row shown.
        waitFor(() -> lock.getSwitch() && safe.findViewById(R.id.setting_item_set_lock_time).isShown());
    }

    /** Privacy: the rows are named; turning off read receipts sends the setting with friend verification still on. */
    @Test
    public void privacyReadReceiptsAreTurnedOff() {
        // The setting endpoint answers true so the change is accepted.
        server.put("/imapi/user-setting", "true");
        PrivacySettingsActivity privacy = (PrivacySettingsActivity) openFromMe(R.id.setting_item_privacy, PrivacySettingsActivity.class);
        assertTrue(Screen.describe(privacy), Screen.texts(privacy.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("Verify friend requests", "Read receipts")));
        privacy.settingItemReadState.switchButton.performClick();
        waitFor(() -> server.requests("/imapi/user-setting").stream().anyMatch(r -> r.method.equals("POST")));
        String body = server.requests("/imapi/user-setting").stream().filter(r -> r.method.equals("POST")).findFirst().get().body;
        // Read receipts go to 0 while the friend-request setting stays 1 in the same request.
        assertTrue(body, body.contains("\"readSetting\":0") && body.contains("\"addFriendSetting\":1"));
    }

    /** Lock screen: the destroy code is refused by the server, then the lock code is checked and unlocks; nothing is wiped. */
    @Test
    public void aRefusedDestroyCodeLetsTheLockCodeUnlock() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        // A locally stored destroy code that the lock screen will be given first.
        com.dralario.chat.utils.SafePasswordUtil.saveDestroyPassword("999999");
        // The check endpoint answers code 500 with "Wrong code", which the screen must show as a
        // toast.
        server.putBody("/imapi/center/checkSecurityPassWord", "{\"code\":500,\"msg\":\"Wrong code\",\"data\":null}");
        com.dralario.chat.ui.mine.activity.SafeLockActivity lock = Robolectric.buildActivity(com.dralario.chat.ui.mine.activity.SafeLockActivity.class).setup().get();
        EditText code = findEdit(lock.codeView);
        code.setText("999999");
        // The toast helper from the complain-and-register test returns the latest toast text.
        waitFor(() -> "Wrong code".equals(ChatComplainAndRegisterTest.toast()));

        // After this, checks pass, so the next code unlocks.
        server.put("/imapi/center/checkSecurityPassWord", "true");
        code.setText("246810");
        // Two checks in total, one for each code entered, and the lock screen must be finishing.
        waitFor(() -> server.requests("/imapi/center/checkSecurityPassWord").size() == 2 && lock.isFinishing());
        // The accepted code is stored as the lock code, while the destroy code stays as saved.
        assertEquals("246810", com.dralario.chat.utils.SafePasswordUtil.getLockPassword());
        assertEquals("999999", com.dralario.chat.utils.SafePasswordUtil.getDestroyPassword());
    }

    /** Closing the account: an ok answer without a message text signs the user out. */
    @Test
    public void aClosedAccountWithoutMessageSignsOut() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        // An ok answer with data true and no msg field.
        server.putBody("/imapi/center/cancel", "{\"code\":200,\"ok\":true,\"data\":true}");
        Activity close = Robolectric.buildActivity(com.dralario.chat.ui.mine.activity.CloseAccountActivity.class).setup().get();
        // Shows the confirm dialog; the idle below lets the next tap through the debouncer.
        close.findViewById(R.id.tv_close_account).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // (a tap right after another is dropped by the click debouncer)
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/imapi/center/cancel").isEmpty());
        // Signing out leaves the application reporting no login.
        waitFor(() -> !MyApplication.getApplication().isLogin());
    }

    /** Nickname: the clear icon shown beside a typed nickname empties the field when tapped. */
    @Test
    public void theNicknameClearIconEmptiesTheField() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        com.dralario.chat.ui.mine.activity.EditNickActivity edit = Robolectric.buildActivity(com.dralario.chat.ui.mine.activity.EditNickActivity.class).setup().get();
        // Typing a nickname makes the clear icon visible.
        edit.editNick.setText("Chatter2");
        android.view.View clear = edit.findViewById(R.id.iv_clear);
        assertTrue(Screen.describe(edit), clear.isShown());
        clear.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // (lets the click debouncer take taps again)
        // The tap clears the field; the idle runs any posted work before the check.
        assertEquals("", edit.editNick.getText().toString());
    }

    /** Notebook: a category found by search but not among the loaded ones is renamed without a crash. */
    @Test
    public void aSearchedCategoryOutsideTheLoadedListIsRenamed() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        // The loaded list holds only "Recipes", id 1.
        server.put("/imapi/note/categories", "{\"next\":0,\"categories\":[{\"id\":1,\"category\":\"Recipes\",\"color\":\"#EDC86A\",\"colorId\":1,"
                + "\"updateTime\":1700000000000,\"createTime\":1700000000000}]}");
        NoteBookActivity book = Robolectric.buildActivity(NoteBookActivity.class).setup().get();
        waitForText(() -> book.getWindow().getDecorView(), "Recipes");

        String travel = "{\"id\":5,\"category\":\"Travel\",\"color\":\"#EDC86A\",\"colorId\":1,\"updateTime\":1700000000000,\"createTime\":1700000000000}";
        // The stub is replaced, so the search returns "Travel", id 5, which the loaded list lacks.
        server.put("/imapi/note/categories", "{\"next\":0,\"categories\":[" + travel + "]}");
        book.editSearch.setText("Tra");
        // The IME search action triggers the search for the typed text.
        book.editSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForText(() -> book.getWindow().getDecorView(), "Travel");

        // The first row now shows the searched "Travel"; its right icon opens the menu with
        // rename.
        book.mRecyclerView.getChildAt(0).findViewById(R.id.iv_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename).performClick();
        CreateNoteDialog rename = (CreateNoteDialog) ShadowDialog.getLatestDialog();
        rename.mEdit.setText("Trips");
        // The edit endpoint answers with the renamed category, which the list is expected to show.
        server.put("/imapi/note/category/edit", travel.replace("Travel", "Trips"));
        rename.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/imapi/note/category/edit").isEmpty());
        waitForText(() -> book.getWindow().getDecorView(), "Trips");
    }

    /** Notebook: a new-notebook dialog cancelled at once, before its keyboard task runs, closes without a crash. */
    @Test
    public void aNewNotebookDialogCancelledAtOnceCloses() {
        ChatSignIn.signIn(server, AppTest::waitFor);
        NoteBookActivity book = Robolectric.buildActivity(NoteBookActivity.class).setup().get();
        book.findViewById(R.id.iv_more).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        book.popup.getContentView().findViewById(R.id.tv_create_new).performClick();
        CreateNoteDialog dialog = (CreateNoteDialog) ShadowDialog.getLatestDialog();
        // Advances the looper only 20 ms, leaving later-scheduled tasks such as the keyboard task
        // pending.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));

        dialog.findViewById(R.id.tv_cancel).performClick();
        // 200 ms lets the pending tasks run after the dialog is gone; the dialog must be closed
        // and the screen still open.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(!dialog.isShowing() && !book.isFinishing());
    }

    /**
     * Depth-first search that returns the root if it is an EditText, else the first EditText among
     * its descendants, or null when there is none.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
