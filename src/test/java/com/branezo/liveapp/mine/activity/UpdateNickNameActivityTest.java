/*
 * Checks the nickname edit round trip: the profile's row starts the nickname page for a result,
 * the saved name is sent as a query parameter, and the result handed back makes the profile show
 * the new name.
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class UpdateNickNameActivityTest extends AppTest {

    /** Profile edit: the nickname row opens the nickname page; the new name reaches the stand-in and shows on the profile. */
    @Test
    public void changeNickname() {
        SignIn.signIn(server);
        server.put("/user/center/updateNickName", "true");
        Activity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        profile.findViewById(R.id.setting_item_nick_name).performClick();
        // The page is built from the very intent the profile asked for, so its extras and the
        // request match carry over.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(UpdateNickNameActivity.class, asked.intent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_nick)).setText("Goalie7");
        edit.findViewById(R.id.tv_btn_save_nick_name).performClick();
        waitFor(edit::isFinishing);
        assertTrue(server.requests("/user/center/updateNickName").get(0).query.contains("nickName=Goalie7"));

        ShadowActivity shadowEdit = Shadows.shadowOf(edit);
        // The result is delivered against that same intent, so the profile accepts it as the
        // answer to its request.
        Shadows.shadowOf(profile).receiveResult(asked.intent, shadowEdit.getResultCode(), shadowEdit.getResultIntent());
        waitForText(() -> profile.getWindow().getDecorView(), "Goalie7");
    }
}
