/*
 * Checks the text live on the basketball 赛况 tab using canned play-by-play answers. sectionNum
 * picks which stN list is shown first, and the quarter buttons in BBTextLiveFragment switch to
 * another quarter's list. Each test opens match 202 with its answer already queued and waits for
 * play text before asserting.
 */
package com.branezo.liveapp.score.basketball;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The basketball detail's 赛况 tab, 文字直播: the latest quarter's plays; a quarter button shows that quarter's plays. */
@Config(qualifiers = "w411dp-h2400dp")
public class TextLiveTest extends AppTest {

    @Test
    public void quarterButtonsSwitchThePlays() {
        ScoreScreens.answerBasketballMatch(server);
        // sectionNum 2 makes st2 the opening list, so its play shows and st1's play does not.
        server.put("/live/basket/match/tlive/202", "{\"sectionNum\":2,"
                + "\"st1\":[{\"time\":\"11:40\",\"description\":\"James makes layup\",\"homeScore\":2,\"awayScore\":0,\"section\":1,\"eventParty\":1}],"
                + "\"st2\":[{\"time\":\"10:05\",\"description\":\"Tatum makes three\",\"homeScore\":25,\"awayScore\":20,\"section\":2,\"eventParty\":2}]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        waitForText(() -> root, "Tatum makes three");
        assertFalse(Screen.texts(root).contains("James makes layup"));
        // The quarter button of the text live (the trend block above marks its quarters with the same words).
        ScoreScreens.tap(ScoreScreens.page(c.get().getSupportFragmentManager(),
                com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBTextLiveFragment.class), "第一节");
        // Picking 第一节 replaces the list with st1's plays rather than adding to it.
        waitForText(() -> root, "James makes layup");
        assertFalse(Screen.texts(root).contains("Tatum makes three"));
        c.pause().stop().destroy();
    }

    @Test
    public void anEmptyLatestQuarterKeepsTheQuarterButtons() {
        ScoreScreens.answerBasketballMatch(server);
        // The latest quarter has no plays, yet the buttons must still show so that earlier
        // quarters can be reached.
        server.put("/live/basket/match/tlive/202", "{\"sectionNum\":2,"
                + "\"st1\":[{\"time\":\"11:40\",\"description\":\"James makes layup\",\"homeScore\":2,\"awayScore\":0,\"section\":1,\"eventParty\":1}],"
                + "\"st2\":[]}");
        ActivityController<BasketballMatchDetailActivity> c = ScoreScreens.detail(BasketballMatchDetailActivity.class, 202, "赛况");
        View root = c.get().getWindow().getDecorView();
        // Waiting on the fragment's own view proves the button exists there, and not only in the
        // trend block.
        waitForText(() -> ScoreScreens.page(c.get().getSupportFragmentManager(),
                com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBTextLiveFragment.class), "第一节");
        ScoreScreens.tap(ScoreScreens.page(c.get().getSupportFragmentManager(),
                com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBTextLiveFragment.class), "第一节");
        waitForText(() -> root, "James makes layup");
        c.pause().stop().destroy();
    }
}
