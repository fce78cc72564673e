/*
 * Tests the push settings screen opened from the signed-in settings screen. In the first test the
 * screen loads the settings answer and its switches mirror it. The finish switch is then flipped,
 * and pausing the activity sends a POST with the new values and stores them under
 * SocketSettingsService.KEY. In the second test the load fails; pausing then sends no POST and
 * leaves the JSON saved beforehand untouched.
 */
package com.branezo.liveapp.score.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.activity.SettingMineActivity;
import com.branezo.liveapp.score.settings.activity.SocketSettingsActivity;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 推送设置 (from the settings screen, signed in): the switches show the back end's settings; a change is sent and kept when the screen is left. */
public class PushSettingsTest extends AppTest {

    @Test
    public void switchesShowAndSyncTheSettings() {
        SignIn.signIn(server);
        // A mix of 1 and 0 values, so the screen has to show both checked and unchecked switches.
        server.put("/user/push/settings", "{\"goalBtn\":1,\"endBtn\":0,\"beforeBtn\":1,\"finalBtn\":1,\"sysBtn\":0,\"quietTimeBtn\":0}");
        Activity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        settings.findViewById(R.id.setting_push_notify_layout).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(SocketSettingsActivity.class.getName()));
        // The intent the settings screen started is passed on, so the push screen gets the same
        // extras.
        org.robolectric.android.controller.ActivityController<SocketSettingsActivity> c =
                Robolectric.buildActivity(SocketSettingsActivity.class, next).setup();
        Activity push = c.get();
        Switch finish = push.findViewById(R.id.btn_finish);
        // Waiting on a switch the answer turns on shows the load has been applied before the other
        // switches are read.
        waitFor(() -> ((Switch) push.findViewById(R.id.btn_score)).isChecked());
        assertFalse(finish.isChecked());
        assertTrue(finish.getText().toString().equals("完场提醒") && Screen.texts(push.getWindow().getDecorView()).contains("进球提醒"));
        assertFalse(((Switch) push.findViewById(R.id.btn_sys_broadcast)).isChecked());

        finish.performClick();
        // The back end accepts the update.
        server.put("/user/push/settings", "true");
        // Pausing the activity stands for leaving the screen; the POST is awaited only after it.
        c.pause();
        waitFor(() -> server.requests("/user/push/settings").stream().anyMatch(r -> r.method.equals("POST")));
        String sent = server.requests("/user/push/settings").stream().filter(r -> r.method.equals("POST")).findFirst().get().body;
        // endBtn went from 0 to 1 through the click, while goalBtn and sysBtn keep their loaded
        // values.
        assertTrue(sent, sent.contains("\"endBtn\":1") && sent.contains("\"goalBtn\":1") && sent.contains("\"sysBtn\":0"));
        waitFor(() -> SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SocketSettingsService.KEY).contains("\"endBtn\":1"));
    }

    /** The settings fail to load: leaving the screen then sends nothing and keeps the settings stored before. */
    @Test
    public void failedLoadSendsAndStoresNothing() {
        SignIn.signIn(server);
        SocketSettingsService.save("{\"goalBtn\":1,\"endBtn\":0,\"beforeBtn\":1,\"finalBtn\":1,\"sysBtn\":0,\"quietTimeBtn\":0}");
        // An answer with code 500 in its body, so the load counts as failed.
        server.putBody("/user/push/settings", "{\"code\":500,\"message\":\"busy\"}");
        org.robolectric.android.controller.ActivityController<SocketSettingsActivity> c =
                Robolectric.buildActivity(SocketSettingsActivity.class).setup();
        long answered = System.currentTimeMillis() + 1500;
        // A fixed 1.5 s wait, since nothing on screen marks a failed load that could be waited
        // for.
        waitFor(() -> System.currentTimeMillis() > answered);
        // The back end is up again when the screen is left.
        server.put("/user/push/settings", "true");
        c.pause();
        long sent = System.currentTimeMillis() + 1500;
        // Another fixed wait: the check is that no POST arrives, which no condition can wait for.
        waitFor(() -> System.currentTimeMillis() > sent);
        assertFalse(server.requests("/user/push/settings").stream().anyMatch(r -> r.method.equals("POST")));
        // goalBtn 1 comes from the JSON saved before the screen opened.
        assertTrue(SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SocketSettingsService.KEY).contains("\"goalBtn\":1"));
    }
}
