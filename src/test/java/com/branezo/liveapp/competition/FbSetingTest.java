/*
 * Drives the football settings screen, reached from the match centre's gear button while signed
 * in. The started intent is replayed into a Robolectric-built settings activity. The test changes
 * the odds company through its bottom popup and toggles the notice-push switch. It checks that the
 * company choice is written to shared preferences right away, that the switch change is POSTed to
 * the push config path, and that the stored settings match the switch once the activity has paused
 * and stopped.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.activity.FbSetingActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The football score settings the football tab's gear opens: the odds company picked, the notice push switched, kept on leaving. */
@Config(qualifiers = "w411dp-h2400dp")
public class FbSetingTest extends AppTest {

    @Test
    public void pickedCompanyAndPushSwitchAreKeptAndSentToTheServer() {
        SignIn.signIn(server);
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        waitFor(() -> centre.getView().findViewById(R.id.fb_set_btn) != null);
        centre.getView().findViewById(R.id.fb_set_btn).performClick();
        // The tap records a start request; building the activity from that same intent gives it
        // whatever the tab put in it.
        Intent intent = Shadows.shadowOf(centre.requireActivity()).getNextStartedActivity();
        ActivityController<FbSetingActivity> c = Robolectric.buildActivity(FbSetingActivity.class, intent).setup();
        FbSetingActivity settings = c.get();
        // The company text before any pick is the default the screen shows for a fresh sign-in.
        assertEquals("BET365", settings.tv_set_company.getText().toString());

        settings.rl_set_company.performClick();
        View popup = settings.bottomPopup.getContentView();
        // The popup's window is not laid out under Robolectric: it is measured and laid out as the screen would.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        ScoreScreens.tap(popup, "HG皇冠");
        assertEquals("HG皇冠", settings.tv_set_company.getText().toString());
        assertEquals(3, SharedPreferencesUtil.getInstance(settings).getInt("ODDS_COMPANY_ID"));

        // The switch's start state is read, not assumed, so the checks below hold whichever way
        // sign-in left it.
        boolean was = settings.mNoticePush.isChecked();
        settings.mNoticePush.performClick();
        // (signing in read the push switches from the same path with a GET)
        waitFor(() -> server.requests("/user/umeng/match/config").stream().anyMatch(r -> r.method.equals("POST")));
        String sent = server.requests("/user/umeng/match/config").stream().filter(r -> r.method.equals("POST")).findFirst().get().body;
        // The POST body must carry the flipped value: if the switch started on, it says false, and
        // the reverse.
        assertTrue(sent, sent.contains("\"footballBar\":" + !was));

        // Pausing and stopping the activity is how the screen is left. The stored notice value is
        // read after that: 2 when the switch started on and is now off, 1 when it started off.
        c.pause().stop();
        assertEquals(was ? 2 : 1, SettingsService.getSettings().getNotice_bar_push());
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
