/*
 * Checks the compose screen end to end: text typed into the rich editor, or restored from a saved
 * draft, is sent to the post save path when the post button is clicked, and the activity finishes
 * afterwards. The first test starts the screen through its enter helper and replays the intent it
 * fired; the second builds the activity with no intent, so only the saved draft supplies the
 * content.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.shengrendan.xrich.RichTextEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class PostingActivityTest extends AppTest {

    /** Compose a post: the typed text reaches the stand-in with the user's token and the screen closes. */
    @Test
    public void postReachesServer() {
        SignIn.signIn(server);
        server.put("/inform/post/addSave", "true");
        PostingActivity.enter(RuntimeEnvironment.getApplication());
        // enter starts the activity from the application context, so the intent is read back from
        // the application's shadow rather than from an activity.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PostingActivity a = Robolectric.buildActivity(PostingActivity.class, started).setup().get();
        ((RichTextEditor) a.findViewById(R.id.et_new_content)).getLastFocusEdit().setText("Big match tonight");
        a.findViewById(R.id.tv_post).performClick();
        waitFor(() -> !server.requests("/inform/post/addSave").isEmpty());
        String body = server.requests("/inform/post/addSave").get(0).body;
        assertTrue(body, body.contains("Big match tonight"));
        // The recorded request's token must equal the one SignIn set up, so the post goes out
        // under the signed-in user.
        assertEquals(SignIn.TOKEN, server.requests("/inform/post/addSave").get(0).token);
        waitFor(a::isFinishing);
    }

    /** A restored draft that is posted is not offered again the next time. */
    @Test
    public void postedDraftIsCleared() {
        SignIn.signIn(server);
        server.put("/inform/post/addSave", "true");
        // key_save_posting is the preference the screen restores its draft from; writing it before
        // the activity is built makes the draft appear on start.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP("key_save_posting", "Saved draft");
        PostingActivity a = Robolectric.buildActivity(PostingActivity.class).setup().get();
        waitFor(() -> Screen.texts(a.getWindow().getDecorView()).contains("Saved draft"));
        a.findViewById(R.id.tv_post).performClick();
        waitFor(a::isFinishing);
        assertTrue(server.requests("/inform/post/addSave").get(0).body.contains("Saved draft"));
        // The key is read only after the screen is finishing, so the draft must be cleared by the
        // time it closes.
        assertEquals("", SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString("key_save_posting"));
    }
}
