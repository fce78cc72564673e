/*
 * Exercises the 阵容 tab of the football detail for match 101. answerLineup stubs the match and a
 * full lineup with formations, managers, team names and one starter per side. The other tests stub
 * their own lineups to pin one case each: a penalty incident, an away starter with no position,
 * and the share flow. The share flow runs from the share button through the share sheet to the
 * chooser intent. Teams are switched by tapping a team name on the LineupFragment page, which is
 * looked up in the activity's fragment manager.
 */
package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManagerGlobal;


import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.football.detail.data.fragment.LineupFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The football detail's 阵容 tab: formations and managers, the starting players of the team picked below. */
@Config(qualifiers = "w411dp-h2400dp")
public class LineupTabTest extends AppTest {

    /**
     * The home starter has position F and the away starter M, so 前锋 or 中场 alone shows which team
     * is on screen.
     */
    private static void answerLineup(stubserver.StubServer server) {
        ScoreScreens.answerFootballMatch(server);
        server.put("/live/fb/team/line/up/all", "{\"lineUp\":{\"homeFormation\":\"4-3-3\",\"awayFormation\":\"4-2-3-1\","
                + "\"homeManager\":\"Arteta\",\"awayManager\":\"Pochettino\",\"homeTeamName\":\"Arsenal\",\"awayTeamName\":\"Chelsea\"},"
                + "\"firstPlayer\":{\"home\":[{\"id\":1,\"name\":\"Bukayo·Saka\",\"number\":\"7\",\"position\":\"F\",\"x\":50,\"y\":80}],"
                + "\"away\":[{\"id\":2,\"name\":\"Cole·Palmer\",\"number\":\"20\",\"position\":\"M\",\"x\":50,\"y\":60}]}}");
    }

    @Test
    public void lineupShowsFormationAndEachTeamsPlayers() {
        answerLineup(server);
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "阵容");
        View root = c.get().getWindow().getDecorView();
        // A formation is expected as "阵型 " plus its value, and a manager as "教练：" plus the name.
        waitForText(() -> root, "阵型 4-3-3");
        List<String> shown = Screen.texts(root);
        // The name "Bukayo·Saka" is expected to show as "Saka", the part after the middle dot.
        assertTrue(shown.toString(), shown.contains("教练：Arteta") && shown.contains("阵型 4-2-3-1") && shown.contains("Saka"));
        // Only the home team shows at first: 前锋 for its F starter, and no 中场 from the away
        // starter.
        assertTrue(shown.toString(), shown.contains("前锋") && !shown.contains("中场"));
        // The pitch's player figures: a small picture each, no placeholder rating on the slots left empty.
        View picture = root.findViewById(R.id.imageView);
        // The first imageView must be laid out and be at most 48 dp tall, with the dp converted to
        // pixels through the display density.
        assertTrue(picture.getHeight() > 0 && picture.getHeight() <= 48 * root.getResources().getDisplayMetrics().density);
        assertFalse(shown.toString(), shown.contains("Rating num"));
        assertTrue(server.requests("/live/fb/team/line/up/all").get(0).query.contains("matchId=101"));
        // The lineup's floating tip is one button worded 说明 over the screen, not a column of other screens' views.
        View tip = Screen.find(root, "说明");
        // The tip's parent must be the activity's content frame itself.
        assertTrue(shown.toString(), tip != null && tip.getParent() == root.findViewById(android.R.id.content));

        // The tip opens the legend: the icons the lineup draws, each with its word.
        tip.performClick();
        // The legend is the latest popup window that Robolectric recorded for the application.
        android.widget.PopupWindow legend = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> words = Screen.texts(legend.getContentView());
        // The legend must hold exactly ten texts, 黄牌 and 两黄变红 among them.
        assertTrue(words.toString(), words.size() == 10 && words.contains("黄牌") && words.contains("两黄变红"));
        legend.dismiss();
        View lineup = ScoreScreens.page(c.get().getSupportFragmentManager(), LineupFragment.class);
        // Tapping Chelsea must bring up the away starter's 中场 and clear the home 前锋.
        ScoreScreens.tap(lineup, "Chelsea");
        waitForText(() -> root, "中场");
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("前锋"));
        c.pause().stop().destroy();
    }

    /** A penalty in the lineup's 事件记录 reads 点球, not 红牌. */
    @Test
    public void penaltyIncidentReadsPenalty() {
        ScoreScreens.answerFootballMatch(server);
        // homePlayerIncidentsList holds one incident of type 8 at minute "30", expected to show as
        // "30′" and be labelled 点球.
        server.put("/live/fb/team/line/up/all", "{\"lineUp\":{\"homeFormation\":\"4-3-3\",\"homeTeamName\":\"Arsenal\",\"awayTeamName\":\"Chelsea\"},"
                + "\"firstPlayer\":{\"home\":[{\"id\":1,\"name\":\"Bukayo·Saka\",\"number\":\"7\",\"position\":\"F\",\"x\":50,\"y\":80}],\"away\":[]},"
                + "\"homePlayerIncidentsList\":[{\"type\":8,\"minute\":\"30\",\"player\":{\"name\":\"Bukayo·Saka\",\"number\":\"7\"}}]}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "30′");
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("点球") && !shown.contains("红牌"));
        c.pause().stop().destroy();
    }

    /** The other team's starting player with no position shows none, not the position of the player shown before. */
    @Test
    public void playerWithoutPositionShowsNone() {
        ScoreScreens.answerFootballMatch(server);
        server.put("/live/fb/team/line/up/all", "{\"lineUp\":{\"homeFormation\":\"4-3-3\",\"homeTeamName\":\"Arsenal\",\"awayTeamName\":\"Chelsea\"},"
                + "\"firstPlayer\":{\"home\":[{\"id\":1,\"name\":\"Bukayo·Saka\",\"number\":\"7\",\"position\":\"F\",\"x\":50,\"y\":80}],"
                + "\"away\":[{\"id\":2,\"name\":\"Cole·Palmer\",\"number\":\"20\",\"x\":50,\"y\":60}]}}");
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "前锋");
        ScoreScreens.tap(ScoreScreens.page(c.get().getSupportFragmentManager(), LineupFragment.class), "Chelsea");
        // The main looper is idled for 100 ms so that the switch to Chelsea is bound before the
        // checks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Palmer"));
        // Palmer shows, yet 前锋 from the home starter must not carry over to him.
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("前锋"));
        c.pause().stop().destroy();
    }

    /** The lineup's share button, then 分享到微信 in the share sheet: the lineup picture is handed on to a share as a content uri. */
    @Test
    public void sharedLineupIsHandedOn() {
        answerLineup(server);
        ActivityController<FootballMatchDetailActivity> c = ScoreScreens.detail(FootballMatchDetailActivity.class, 101, "阵容");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "阵型 4-3-3");
        ScoreScreens.page(c.get().getSupportFragmentManager(), LineupFragment.class).findViewById(R.id.iv_btn_shareLineUp).performClick();
        // This reads WindowManagerGlobal's private mViews list by reflection, and its last entry,
        // the window added most recently, is taken as the share sheet.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        windows.get(windows.size() - 1).findViewById(R.id.tv_share_wechat).performClick();

        // Each check first idles the main looper for 100 ms, so the share work posted to it can
        // run until an activity start is recorded.
        waitFor(() -> { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return Shadows.shadowOf(c.get()).peekNextStartedActivity() != null; });
        Intent chooser = Shadows.shadowOf(c.get()).getNextStartedActivity();
        // The recorded start is a chooser, and its EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri is queried through the activity's content resolver, and
        // try-with-resources closes the cursor.
        try (Cursor shared = c.get().getContentResolver().query(image, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            // The shared picture's display name must be 分享阵容.jpg and its size must be above zero,
            // so an empty file fails.
            assertEquals("分享阵容.jpg", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertTrue(shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        c.pause().stop().destroy();
    }
}
