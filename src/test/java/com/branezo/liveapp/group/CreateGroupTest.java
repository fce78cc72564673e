/*
 * Drives the group creation form with a signed-in session and stubbed upload and create endpoints.
 * One test fills the name, logo and description and expects the create request to carry all three,
 * with the uploaded address as the image. The other expects a one-character name to be refused
 * with a toast and no create request. Both tests set the logo through pickLogo. pickLogo returns
 * only once the upload address is set.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.create.activity.CreateGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Creating a topic group: logo picked from the gallery and uploaded, name and description filled, the group sent to the stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class CreateGroupTest extends AppTest {

    @Test
    public void filledFormCreatesTheGroup() throws Exception {
        SignIn.signIn(server);
        server.put("/user/common/upload", "{\"url\":\"http://img.example/logo.png\"}");
        server.put("/chat/group", "{\"id\":77,\"topic\":0}");
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class,
                new Intent(MyApp.getContext(), CreateGroupActivity.class)).setup().get();
        // The title bar holds the way back, and the description field is big enough to tap.
        assertTrue(create.findViewById(R.id.layout_title).getHeight() > 0 && create.findViewById(R.id.cancel).isShown());
        // Both views must have a laid-out size, so the checks fail if the title bar or the
        // description field collapses.
        assertTrue(create.groupDesc.getWidth() > 0 && create.groupDesc.getHeight() > 0);
        ((EditText) create.findViewById(R.id.groupName)).setText("英超夜话");
        // With only the name filled, the button stays disabled. It enables once the logo and the
        // description are also set.
        assertFalse(create.createBtn.isEnabled());

        pickLogo(create);
        // The upload body must name a filedir field.
        assertTrue(server.requests("/user/common/upload").get(0).body.contains("filedir"));

        // The description is edited in a dialog. Its confirm button writes the text back to the
        // form and enables the button.
        create.findViewById(R.id.groupDesc).performClick();
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.content_dl)).setText("英超深夜聊球");
        desc.findViewById(R.id.confirm).performClick();
        assertTrue(create.createBtn.isEnabled());
        create.createBtn.performClick();
        // The activity finishing marks a successful create, after which the request body is read.
        waitFor(create::isFinishing);
        String body = server.requests("/chat/group").get(0).body;
        assertTrue(body, body.contains("\"groupName\":\"英超夜话\"") && body.contains("\"desc\":\"英超深夜聊球\"")
                && body.contains("\"groupImg\":\"http://img.example/logo.png\""));
    }

    /** The logo row tapped, "from the gallery" chosen, and the gallery answering with a picture file as Android hands it back. */
    private void pickLogo(CreateGroupActivity create) throws Exception {
        create.findViewById(R.id.layout_headPortrait).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        Screen.find(menu.getWindow().getDecorView(), "从手机相册选择").performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).getNextStartedActivityForResult();
        assertTrue(asked.intent.toString(), Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        File logo = new File(create.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // An 8×8 PNG is written to the cache, so the returned URI points at a real file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the intent the activity asked with, as its reply to that
        // request.
        Shadows.shadowOf(create).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        // headServerUrl becomes non-null only after the upload has answered.
        waitFor(() -> create.headServerUrl != null);
    }

    @Test
    public void oneCharacterNameIsRefused() throws Exception {
        SignIn.signIn(server);
        server.put("/user/common/upload", "{\"url\":\"http://img.example/logo.png\"}");
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class,
                new Intent(MyApp.getContext(), CreateGroupActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.groupName)).setText("英");
        // The name starts as one character. After the logo, the description, set straight on the
        // field, replaces it with another single character.
        pickLogo(create);
        create.groupDesc.setText("聊球");
        ((EditText) create.findViewById(R.id.groupName)).setText("夜");
        // The button still enables with a one-character name, so the length rule is only applied
        // on click.
        assertTrue(create.createBtn.isEnabled());
        create.createBtn.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null
                && Screen.texts(ShadowToast.getLatestToast().getView()).contains("请输入2~32个字的群名称"));
        assertFalse(create.isFinishing());
        // No create request may reach the server, and the activity stays open.
        assertTrue(server.requests("/chat/group").isEmpty());
    }
}
