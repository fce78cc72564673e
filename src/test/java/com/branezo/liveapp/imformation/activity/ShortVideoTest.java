/*
 * Shows the hot short-video grid for channel id -1 and checks that its first page request asks for
 * pageNum 1. A tap on the card must start the full-screen pager. Robolectric records the started
 * intent instead of launching it, so the test builds the pager from that intent itself. It then
 * checks that the pager asks for the video's details and that the overlay controls cover the video
 * area. The title must sit in the lower half, above the seek bar.
 */
package com.branezo.liveapp.imformation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.imformation.fragment.ShortVideoChildFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ShortVideoTest extends AppTest {

    /**
     * The same address goes into the list answer and the media player shadow, so the pager can
     * prepare the video it is handed.
     */
    private static final String VIDEO = "http://127.0.0.1/v.mp4";

    /** Hot short videos: the grid shows the stand-in's videos; a tap plays it full screen and asks for its details. */
    @Test
    public void gridOpensPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        server.put("/inform/short-movie/list", "{\"records\":[{\"id\":5,\"title\":\"Late winner\",\"checkNum\":300,\"starsNum\":7,"
                + "\"movieUrl\":\"" + VIDEO + "\",\"userId\":9,\"nickName\":\"Ann\"}],\"total\":1,\"pages\":1}");
        server.put("/inform/short-movie/5", "{\"cur\":{\"id\":5,\"title\":\"Late winner\",\"nickName\":\"Ann\",\"commentNum\":3}}");
        ShortVideoChildFragment f = Host.show(ShortVideoChildFragment.newInstance(new VideoChannel(-1, "Hot")));
        waitForText(f::getView, "Late winner");
        // The first load of the grid is page 1.
        assertTrue(server.requests("/inform/short-movie/list").get(0).query.contains("pageNum=1"));

        // The card holds the cover and the words; the row around it takes the tap.
        ((View) Screen.find(f.getView(), "Late winner").getParent().getParent()).performClick();
        // The tap only records the intent; the next line checks it targets the pager before it is
        // built by hand.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortVideoPagerActivity.class.getName(), started.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(ShortVideoPagerActivity.class, started).setup().get();
        View root = player.getWindow().getDecorView();
        waitForText(() -> root, "Late winner");
        waitFor(() -> !server.requests("/inform/short-movie/5").isEmpty());
        // The controls lie over the video (same page area); the title sits at the foot with the seek bar below it.
        View title = Screen.find(root, "Late winner");
        View controls = title;
        // Walks up from the title until it reaches the controls overlay with the id tiktok_View.
        while (controls.getId() != R.id.tiktok_View) {
            controls = (View) controls.getParent();
        }
        // The video container is a sibling of the overlay under the same parent, so both can be
        // compared in the same coordinates.
        View video = ((View) controls.getParent()).findViewById(R.id.container);
        assertEquals(video.getTop(), controls.getTop());
        assertEquals(video.getHeight(), controls.getHeight());
        int[] t = Screen.at(title), s = Screen.at(controls.findViewById(R.id.progress_bar_short_video));
        // Index 1 of Screen.at is compared with heights, so it is the vertical position. The
        // title's top must lie below half the overlay height, and its bottom must not pass the
        // seek bar's top.
        assertTrue(t[1] > controls.getHeight() / 2 && t[1] + title.getHeight() <= s[1]);
    }
}
