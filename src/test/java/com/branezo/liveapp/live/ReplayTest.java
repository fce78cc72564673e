/*
 * Covers replays from two ends. Through the live tab, the 回放 channel from /api/nav/list loads
 * /inform/movie-highlights/match and shows a date header with its match row. A tap on that row
 * starts ReplayDetailActivity, whose detail request and score are then checked. Built directly,
 * the detail screen plays its mp4 clip in its own player and brings back the header on back. Both
 * tests load DETAIL, whose only clip points at full.mp4.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.live.subactivity.ReplayDetailActivity;

import org.junit.Test;

import java.util.List;

/** Replays: the live tab's 回放 channel lists them by date; a row opens its detail with clips and more replays. */
public class ReplayTest extends AppTest {

    /**
     * Home 湖人 scores 110 and away 勇士 scores 102. The detail screen writes this as 102-110, away
     * score first. newHighlights adds one more replay, id 32.
     */
    static final String DETAIL = "{\"movieHighlightsRes\":{\"league\":\"NBA\",\"sportId\":2,\"matchTime\":\"2026-12-15 11:30:00\","
            + "\"home\":\"湖人\",\"away\":\"勇士\",\"homeScore\":\"110\",\"awayScore\":\"102\"},"
            + "\"highlights\":[{\"title\":\"全场集锦\",\"url\":\"http://127.0.0.1:1/full.mp4\",\"playType\":1}],"
            + "\"newHighlights\":[{\"id\":32,\"title\":\"凯尔特人vs热火 集锦\"}]}";

    @Test
    public void replayChannelListsByDateAndRowOpensDetail() {
        Online.wifi();
        server.put("/api/nav/list", "{\"list\":[{\"id\":12,\"navName\":\"回放\"}]}");
        // One date record and then one match record: the date starts a group and the match is that
        // group's single row.
        server.put("/inform/movie-highlights/match", "{\"records\":[{\"date\":\"2026-12-15\",\"week\":\"星期二\"},"
                + "{\"id\":31,\"home\":\"湖人\",\"away\":\"勇士\",\"homeScore\":\"110\",\"awayScore\":\"102\",\"league\":\"NBA\","
                + "\"matchTime\":\"2026-12-15 11:30:00\",\"sportId\":2}]}");
        server.put("/inform/movie-highlights/detail", DETAIL);
        LiveFragment live = MainTabs.open(server, "[\"score\",\"live\"]", "直播", LiveFragment.class);
        // The channel tab is waited for before the click, because the nav list arrives after the
        // fragment opens.
        waitFor(() -> Screen.find(live.getView(), "回放") != null);
        LiveSearchTest.click(live.getView(), "回放");
        waitForText(() -> live.getView(), "勇士");
        List<String> rows = Screen.texts(live.getView());
        System.out.println("[replay] " + rows);
        assertTrue(rows.toString(), rows.contains("2026-12-15 星期二"));
        // 11:30 is the time part of matchTime 2026-12-15 11:30:00, and the two scores are separate
        // texts.
        assertTrue(rows.toString(), rows.contains("11:30") && rows.contains("102") && rows.contains("110"));
        // The list request carries type=0, even though the channel's id is 12.
        assertTrue(server.requests("/inform/movie-highlights/match").get(0).query.contains("type=0"));

        LiveSearchTest.click(live.getView(), "勇士");
        // The row tap only queues an intent; Opened.next takes it and builds the detail screen
        // from it.
        Activity detail = Opened.next(ReplayDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> Screen.texts(root).contains("全场集锦"));
        List<String> texts = Screen.texts(root);
        System.out.println("[replay detail] " + texts);
        // The detail is fetched by the tapped record's id, 31.
        assertTrue(server.requests("/inform/movie-highlights/detail").get(0).query.contains("id=31"));
        assertEquals("102-110", ((android.widget.TextView) detail.findViewById(R.id.score)).getText().toString());
        assertTrue(texts.toString(), texts.contains("勇士") && texts.contains("凯尔特人vs热火 集锦"));
    }

    /** A clip with an mp4 address plays in the screen's own player in place of the match header. */
    @Test
    public void mp4ClipPlaysInline() {
        Online.wifi();
        // Registers full.mp4 as 60,000 ms long with no prepare delay, so the clip can start
        // playing.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1:1/full.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        server.put("/inform/movie-highlights/detail", DETAIL);
        // The screen is built with KEY_ID 31 and no list tap, and it loads DETAIL.
        ReplayDetailActivity detail = org.robolectric.Robolectric.buildActivity(ReplayDetailActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReplayDetailActivity.class)
                        .putExtra(ReplayDetailActivity.KEY_ID, 31)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> Screen.texts(root).contains("全场集锦"));
        LiveSearchTest.click(root, "全场集锦");
        // The video view may not exist before the tap, so it is looked up again on each poll.
        waitFor(() -> detail.findViewById(R.id.video_view) != null && detail.findViewById(R.id.video_view).isShown());
        assertEquals(View.GONE, detail.layoutHeader.getVisibility());
        assertTrue(detail.isPlaying);
        // The system back key closes the player first and brings the match header back; the screen stays.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        assertEquals(View.VISIBLE, detail.layoutHeader.getVisibility());
    }
}
