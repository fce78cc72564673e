/*
 * Checks that a set-up MainActivity asks for an update and offers a newer version in a
 * CustomVersionDialog, whose commit button starts a view intent on the download address. The
 * answer is registered before the activity is built, the test waits until that dialog is the
 * latest one, then it reads the shown texts and the download layout's visibility before clicking
 * commit.
 */
package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.commom.dialog.CustomVersionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** MainActivity's update check: a newer version from the stand-in is offered in the update dialog, whose button opens the download page. */
public class UpdateCheckTest extends AppTest {

    @Test
    public void newerVersionIsOfferedAndUpdateOpensTheDownload() {
        // Built from the server's own address, so the last assertion can compare the intent's data
        // with the exact string.
        String download = server.url() + "/download/app.apk";
        server.put("/inform/apk/update", "{\"versionName\":\"4.9.0\",\"downloadUrl\":\"" + download + "\",\"updateUrlType\":2,"
                + "\"updateForce\":0,\"updateTitle\":\"发现新版本\",\"updateDesc\":\"修复了已知问题\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomVersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The request must carry apkName=mileball in its query, not in a body.
        assertTrue(server.requests("/inform/apk/update").get(0).query.contains("apkName=mileball"));
        List<String> shown = Screen.texts(dialog.getWindow().getDecorView());
        // The answer's versionName 4.9.0 is shown with a V in front, as V4.9.0.
        assertTrue(shown.toString(), shown.containsAll(List.of("发现新版本", "V4.9.0", "修复了已知问题", "更新")));
        assertFalse(shown.toString(), shown.contains("Extra download"));
        // The extra download row stays GONE for this answer, which is why "Extra download" is
        // absent from the texts.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_download_layout).getVisibility());

        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // Read from the activity's shadow, so the button starts the view intent from MainActivity
        // itself.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(download, browser.getDataString());
    }
}
