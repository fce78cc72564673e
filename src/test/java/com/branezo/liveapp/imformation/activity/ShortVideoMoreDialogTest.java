package com.branezo.liveapp.imformation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoMoreDialogTest extends AppTest {

    /**
     * Waits until the share view is on screen, taps it, idles the main looper so the click handler
     * runs, and returns the newest dialog, the "more" menu.
     */
    private Dialog more(Activity player) {
        // Checking for null first avoids calling isShown on a view that is not inflated yet.
        waitFor(() -> player.findViewById(R.id.tv_share) != null && player.findViewById(R.id.tv_share).isShown());
        player.findViewById(R.id.tv_share).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The pager playing one video (id 5) from this address; the media stand-in plays any address. */
    private Activity player(String url) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        ShortVideo v = new ShortVideo();
        v.setId(5);
        v.setTitle("Late winner");
        v.setMovieUrl(url);
        ArrayList<ShortVideo> list = new ArrayList<>();
        list.add(v);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPagerActivity.class)
                .putExtra(ShortVideoPagerActivity.EXTRA_POSITION, 0)
                .putParcelableArrayListExtra(ShortVideoPagerActivity.EXTRA_VIDEO_LIST, list);
        return Robolectric.buildActivity(ShortVideoPagerActivity.class, intent).setup().get();
    }

    /** The video's "more" menu: collect asks the stand-in with type 5; report sends the chosen reason for the video. */
    @Test
    public void collectAndReport() {
        SignIn.signIn(server);
        server.put("/inform/info/collect", "\"ok\"");
        server.put("/inform/post/shield", "true");
        Activity player = player("http://127.0.0.1/v.mp4");

        more(player).findViewById(R.id.tv_attention_dialog).performClick();
        waitFor(() -> !server.requests("/inform/info/collect").isEmpty());
        String q = server.requests("/inform/info/collect").get(0).query;
        assertTrue(q, q.contains("collectId=5") && q.contains("type=5") && q.contains("flag=1"));

        // A fresh menu is opened for the report, and its entry is found by its label.
        ScoreScreens.tap(more(player).getWindow().getDecorView(), "举报");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog report = ShadowDialog.getLatestDialog();
        ((RadioButton) report.findViewById(R.id.rb_ad)).setChecked(true);
        report.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/inform/post/shield").isEmpty());
        String body = server.requests("/inform/post/shield").get(0).body;
        // The body must name video 5 as postId together with the actionType value that the checked
        // rb_ad option leads to.
        assertTrue(body, body.contains("\"postId\":5") && body.contains("\"actionType\":2"));
    }

    /** The "more" menu's save: the video is fetched from its address into the app's files and the user is told. */
    @Test
    public void saveTheVideo() throws Exception {
        // The video address points at the test server, so the download is answered with these
        // exact bytes.
        server.putBody("/media/v.mp4", "video-bytes");
        Activity player = player(server.url() + "/media/v.mp4");
        Dialog more = more(player);
        ScoreScreens.tap(more.getWindow().getDecorView(), "保存视频");
        // On timeout, the rethrown error reports the latest toast's texts, or null if none was
        // shown, plus every recorded request, so a failing download can be told from a missing
        // toast.
        try {
            waitFor(() -> ShadowToast.getLatestToast() != null
                    && com.branezo.liveapp.Screen.texts(ShadowToast.getLatestToast().getView()).contains("视频已保存至本地"));
        } catch (AssertionError e) {
            throw new AssertionError((ShadowToast.getLatestToast() == null ? null : com.branezo.liveapp.Screen.texts(ShadowToast.getLatestToast().getView())) + " " + server.requests());
        }
        // The saved file is expected in the app's external movies folder, named like the last
        // segment of the URL, "v.mp4".
        java.io.File saved = new java.io.File(player.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "v.mp4");
        assertEquals("video-bytes", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
    }
}
