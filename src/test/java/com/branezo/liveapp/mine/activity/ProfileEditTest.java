/*
 * Drives the profile page's edit rows under Robolectric, checking both what each edit page sends
 * to the server and what the profile shows afterwards. Most tests go through openRow, which signs
 * in, builds PersonInfoActivity, waits for its loaded data, taps one row and returns the edit page
 * that opened. For text edits, backToProfile then hands that page's result back to the same
 * profile so the new text can be checked there. The profile field is shared state: it is set by
 * openRow, or directly in avatar, and must be set before backToProfile reads it.
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.mine.login.service.LoginService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** Profile edits reached from the profile page (PersonInfoActivity), each answered by the stand-in. */
public class ProfileEditTest extends AppTest {

    /**
     * The profile activity of the running test; each test sets it once, and backToProfile delivers
     * results to it.
     */
    private Activity profile;

    /**
     * Leaves the user info as signing in left it; only firstPassword needs to replace it.
     */
    private Activity openRow(int row) {
        return openRow(row, null);
    }

    /** Signs in, opens the profile (the stand-in giving this user info, if any) once it shows the intro, and taps the row. */
    private Activity openRow(int row, String userInfo) {
        // The user info answer is put after signing in and before the profile is built, so the
        // profile's first request for it already gets the replacement.
        SignIn.signIn(server);
        if (userInfo != null) {
            server.put("/user/center/info", userInfo);
        }
        profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitForText(() -> profile.getWindow().getDecorView(), "My intro");
        // Waiting for the real-name request means the profile's own status load is recorded first;
        // realName relies on this, reading its commit as request 1 after this load at 0.
        waitFor(() -> !server.requests("/user/center/real-name").isEmpty());
        // The welcome words come in their own answer, which the profile hands to its edit page.
        waitFor(() -> !((PersonInfoActivity) profile).words.isEmpty());
        // The click only starts the edit page; MineTab.started gives back the activity it started,
        // which the tests then fill in.
        profile.findViewById(row).performClick();
        return MineTab.started(profile);
    }

    /** The edit page's result goes back to the profile, which shows the new text. */
    private void backToProfile(Activity edit, String shown) {
        // The result code and data are only final once the page is finishing, so reading them
        // earlier could see no result.
        waitFor(edit::isFinishing);
        ShadowActivity done = shadowOf(edit);
        // Robolectric does not return results by itself; receiveResult matches the edit page's own
        // intent to the profile's request and delivers the code and data to it.
        shadowOf(profile).receiveResult(edit.getIntent(), done.getResultCode(), done.getResultIntent());
        waitForText(() -> profile.getWindow().getDecorView(), shown);
    }

    /** Avatar from the album: the picked photo is uploaded, the new portrait goes to the stand-in, the row says it is under review. */
    @Test
    public void avatar() throws Exception {
        // The url in this upload answer is what the portrait update must carry, checked by the
        // new.png match below.
        server.put("/user/common/upload", "{\"url\":\"http://img.example/new.png\"}");
        server.put("/user/center/updatePortrait", "\"ok\"");
        SignIn.signIn(server);
        // Media permissions are granted up front so picking from the album is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        profile.findViewById(R.id.setting_item_change_user_icon).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The menu entry may appear only after the dialog lays out, so the test waits for its text
        // first.
        waitFor(() -> Screen.find(menu, "从手机相册选择") != null);
        View album = Screen.find(menu, "从手机相册选择");
        // The found view is the text itself; the click listener can sit on an enclosing row, so
        // the loop climbs parents until one has a listener.
        while (!album.hasOnClickListeners()) {
            album = (View) album.getParent();
        }
        album.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A real 64 by 64 PNG is written to the cache directory so the picked file can be opened
        // and uploaded like a photo.
        File photo = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file Uri as the picker's result, the same way the system picker would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> !server.requests("/user/center/updatePortrait").isEmpty());
        assertTrue(server.requests("/user/center/updatePortrait").get(0).query.contains("new.png"));
        // The row shows the under-review string rather than the new picture.
        assertTrue(Screen.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.icon_is_audit)));
    }

    @Test
    public void intro() {
        server.put("/user/center/updateInfo", "\"ok\"");
        Activity edit = openRow(R.id.setting_item_profile);
        // The edit page opens holding the intro the profile loaded.
        assertEquals("My intro", ((EditText) edit.findViewById(R.id.edit_profile)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_profile)).setText("Keeper for twenty years");
        edit.findViewById(R.id.tv_btn_save_profile).performClick();
        backToProfile(edit, "Keeper for twenty years");
        // The new intro goes in the request body, not the query.
        assertTrue(server.requests("/user/center/updateInfo").get(0).body.contains("Keeper for twenty years"));
    }

    /** A word typed in the middle of the intro goes where the cursor is, and the cursor stays after it. */
    @Test
    public void introEditMidText() {
        Activity edit = openRow(R.id.setting_item_profile);
        EditText text = edit.findViewById(R.id.edit_profile);
        // The intro handed over opens with the cursor after it.
        assertEquals("My intro".length(), text.getSelectionStart());
        // Worked example: "My intro" has length 8 and the cursor starts there; moving it to 3 puts
        // it after "My ".
        text.setSelection(3);
        // Inserting "own " at the cursor pushes the cursor past it, from 3 to 7, giving "My own
        // intro".
        text.getText().insert(3, "own ");
        // Inserting "short " at the moved cursor lands after "own ", and the cursor goes from 7 to
        // 13.
        text.getText().insert(text.getSelectionStart(), "short ");
        assertEquals("My own short intro", text.getText().toString());
        assertEquals(13, text.getSelectionStart());
    }

    @Test
    public void welcomeWords() {
        // Welcome words are saved through a different path from the intro's update.
        server.put("/imapi/center/updateInfo", "\"ok\"");
        Activity edit = openRow(R.id.setting_item_welcome_words);
        // "hi" is the welcome text the profile loaded and handed to the edit page.
        assertEquals("hi", ((EditText) edit.findViewById(R.id.et_welcome_words)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_welcome_words)).setText("Welcome to my room");
        edit.findViewById(R.id.tv_right).performClick();
        backToProfile(edit, "Welcome to my room");
        assertTrue(server.requests("/imapi/center/updateInfo").get(0).body.contains("Welcome to my room"));
    }

    @Test
    public void realName() {
        // A null status lets the row open the auth form; the answer is switched to 1 before the
        // commit so the commit and later loads see the user as verified.
        server.put("/user/center/real-name", "null");
        Activity edit = openRow(R.id.setting_item_real_name_auth);
        server.put("/user/center/real-name", "1");
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Li Lei");
        ((EditText) edit.findViewById(R.id.edit_id_card)).setText("11010519491231002X");
        edit.findViewById(R.id.tv_commit).performClick();
        // The profile shows the verified line formatted with the name just entered.
        backToProfile(edit, profile.getString(R.string.args_have_real_name, "Li Lei"));
        assertTrue(server.requests("/user/center/real-name").get(1).body.contains("11010519491231002X"));
    }

    /** A user without a password sets a first one: it goes AES-encrypted, and the profile then offers the change page. */
    @Test
    public void firstPassword() {
        server.put("/user/center/initPassword", "\"ok\"");
        // hasPassword 0 makes the row open AddPwdActivity; with the default user info,
        // changePassword gets UpdatePwdActivity instead.
        Activity edit = openRow(R.id.setting_item_change_password,
                "{\"id\":42,\"nickName\":\"Tester\",\"mobile\":\"13812345678\",\"description\":\"My intro\",\"hasPassword\":0}");
        assertEquals(AddPwdActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.newPwd)).setText("goal2024");
        ((EditText) edit.findViewById(R.id.newPwdAgain)).setText("goal2024");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor(edit::isFinishing);
        String body = server.requests("/user/center/initPassword").get(0).body;
        // The body names the newPassword field but must not hold the typed password in plain text.
        assertTrue(body, body.contains("newPassword") && !body.contains("goal2024"));
        // After success the saved user record reports a password, so the row then leads to the
        // change page.
        assertEquals(1, LoginService.getUser().getData().getHasPassword());
    }

    /** Change password: old, new and confirm go AES-encrypted to the stand-in. */
    @Test
    public void changePassword() {
        server.put("/user/center/updatePassword", "\"ok\"");
        Activity edit = openRow(R.id.setting_item_change_password);
        // The signed-in user already has a password, so the same row opens the change page.
        assertEquals(UpdatePwdActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.edit_old_pwd)).setText(SignIn.PASSWORD);
        ((EditText) edit.findViewById(R.id.edit_new_pwd)).setText("goal2024");
        ((EditText) edit.findViewById(R.id.edit_confirm_new_pwd)).setText("goal2024");
        edit.findViewById(R.id.tv_btn_confirm_change_pwd).performClick();
        waitFor(() -> !server.requests("/user/center/updatePassword").isEmpty());
        String body = server.requests("/user/center/updatePassword").get(0).body;
        // Neither the new password nor the old one may appear in plain text.
        assertFalse(body, body.contains("goal2024") || body.contains(SignIn.PASSWORD));
        waitFor(edit::isFinishing);
    }
}
