/*
 * Follows a post through the circle picker: the compose screen asks SelectCircleActivity for a
 * result, the picked circle comes back and is shown in the topic field, and the saved post carries
 * that circle's id. The two activities are not linked by a real task, so the test hands the
 * picker's result code and intent to the compose screen itself with receiveResult, keyed by the
 * intent the compose screen started for.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.subActivity.SelectCircleActivity;
import com.shengrendan.xrich.RichTextEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@Config(qualifiers = "w360dp-h2000dp")
public class SelectCircleActivityTest extends AppTest {

    /** Circle picker: the circles from the stand-in; the one tapped returns to the post, which goes out in that circle. */
    @Test
    public void pickCircleForPost() {
        SignIn.signIn(server);
        server.put("/inform/circle/list", "[{\"id\":3,\"title\":\"Football Talk\"},{\"id\":4,\"title\":\"Hoops\"}]");
        server.put("/inform/post/addSave", "true");
        PostingActivity.enter(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, started).setup().get();

        posting.findViewById(R.id.tv_select_topic).performClick();
        // The recorded start also holds the request code, which receiveResult needs to route the
        // answer back.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(posting).getNextStartedActivityForResult();
        assertEquals(SelectCircleActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectCircleActivity.class, asked.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        waitForText(() -> root, "Hoops");
        View row = Screen.find(root, "Football Talk");
        // Stops at the RecyclerView's direct child, the row the adapter binds, so the click lands
        // on the row and not on its text.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The picker finishes within the click itself, so isFinishing is checked without waiting.
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = Shadows.shadowOf(picker);
        // Passing asked.intent lets the shadow match the request code it recorded when the picker
        // was started.
        Shadows.shadowOf(posting).receiveResult(asked.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals("Football Talk", ((TextView) posting.findViewById(R.id.tv_select_topic)).getText().toString());

        ((RichTextEditor) posting.findViewById(R.id.et_new_content)).getLastFocusEdit().setText("Big match tonight");
        posting.findViewById(R.id.tv_post).performClick();
        waitFor(() -> !server.requests("/inform/post/addSave").isEmpty());
        String body = server.requests("/inform/post/addSave").get(0).body;
        // circleId 3 is Football Talk's id in the registered list, which ties the posted circle to
        // the row tapped.
        assertTrue(body, body.contains("\"circleId\":3"));
    }
}
