package com.branezo.liveapp.imformation.activity;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoMoreDialogTest extends AppTest {

    private Dialog more(Activity player) {
        waitFor(() -> player.findViewById(R.id.tv_share) != null && player.findViewById(R.id.tv_share).isShown());
        player.findViewById(R.id.tv_share).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The video's "more" menu: collect asks the stand-in with type 5; report sends the chosen reason for the video. */
    @Test
    public void collectAndReport() {
        SignIn.signIn(server);
        // (the player opens the video at once: the media stand-in knows it)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1/v.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        server.put("/inform/info/collect", "\"ok\"");
        server.put("/inform/post/shield", "true");
        ShortVideo v = new ShortVideo();
        v.setId(5);
        v.setTitle("Late winner");
        v.setMovieUrl("http://127.0.0.1/v.mp4");
        ArrayList<ShortVideo> list = new ArrayList<>();
        list.add(v);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPagerActivity.class)
                .putExtra(ShortVideoPagerActivity.EXTRA_POSITION, 0)
                .putParcelableArrayListExtra(ShortVideoPagerActivity.EXTRA_VIDEO_LIST, list);
        Activity player = Robolectric.buildActivity(ShortVideoPagerActivity.class, intent).setup().get();

        more(player).findViewById(R.id.tv_attention_dialog).performClick();
        waitFor(() -> !server.requests("/inform/info/collect").isEmpty());
        String q = server.requests("/inform/info/collect").get(0).query;
        assertTrue(q, q.contains("collectId=5") && q.contains("type=5") && q.contains("flag=1"));

        more(player).findViewById(R.id.tv_report_dialog).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog report = ShadowDialog.getLatestDialog();
        ((RadioButton) report.findViewById(R.id.rb_ad)).setChecked(true);
        report.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !server.requests("/inform/post/shield").isEmpty());
        String body = server.requests("/inform/post/shield").get(0).body;
        assertTrue(body, body.contains("\"postId\":5") && body.contains("\"actionType\":2"));
    }
}
