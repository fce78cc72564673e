/*
 * Checks that SocketUtil.toast shows an event only for matches the user follows. An
 * AppCompatActivity themed with AppTheme hosts the popup, and AttentionService marks match 1001 as
 * followed. The event helper builds each MsgBean from JSON and then sets the team names.
 */
package com.branezo.liveapp.socket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.util.SocketUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The football socket's in-app event popup, as the score lists hand it a pushed event (with the
 * team names of the row): by default only matches the user follows pop up.
 */
public class ScoreEventPopupTest extends AppTest {

    @Test
    public void goalInAFollowedMatchPopsUpOthersDoNot() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme at creation, so the theme is set before
        // setup.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity screen = c.setup().get();
        AttentionService.insert(1001);

        SocketUtil.toast(event(1002, "Everton", "Fulham"), screen);
        // Idling runs any posted popup work before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.texts(screen.getWindow().getDecorView()).contains("Everton"));

        SocketUtil.toast(event(1001, "Arsenal", "Chelsea"), screen);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = Screen.texts(screen.getWindow().getDecorView());
        // The expected texts come from the event: time 45, both team names, and scores 2 and 1.
        assertTrue(shown.toString(), shown.containsAll(List.of("45'进球", "Arsenal", "Chelsea", "2", "1")));
    }

    private static MsgBean event(int matchId, String home, String away) {
        // Only the id differs between events; the names are not in the JSON and are set
        // afterwards.
        MsgBean bean = JSON.parseObject("{\"id\":" + matchId + ",\"type\":1,\"event\":0,\"time\":\"45\",\"home\":2,\"away\":1}", MsgBean.class);
        bean.setHomeName(home);
        bean.setAwayName(away);
        return bean;
    }
}
