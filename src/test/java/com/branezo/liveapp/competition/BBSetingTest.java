/*
 * Opens the basketball settings from the score centre's basketball tab, switches off one
 * followed-match push in the push dialog, and checks the change three ways: the counter text, the
 * POST to the push config path, and the setting stored once the screen stops. The basketball
 * fragment is found in CompetitionFragment.mFragments after its tab is tapped, and the centre
 * fragment is removed at the end so it does not stay attached to the host.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.activity.BBSetingActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.main.BasketballMainFragment;
import com.branezo.liveapp.score.settings.service.BBSettingsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The basketball score settings the basketball tab's gear opens: a followed-match push switched off, sent and kept. */
@Config(qualifiers = "w411dp-h2400dp")
public class BBSetingTest extends AppTest {

    @Test
    public void switchingOffTheQuarterScorePushIsSentAndKept() {
        SignIn.signIn(server);
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "篮球");
        // The tab's fragment and its view appear only after the tap has been handled, so both are
        // waited for.
        waitFor(() -> basketball(centre) != null && basketball(centre).getView() != null);
        basketball(centre).getView().findViewById(R.id.fb_set_btn).performClick();
        // The gear starts the settings screen from the host activity, so the intent is read from
        // that activity's shadow and replayed.
        Intent intent = Shadows.shadowOf(centre.requireActivity()).getNextStartedActivity();
        ActivityController<BBSetingActivity> c = Robolectric.buildActivity(BBSetingActivity.class, intent).setup();
        BBSetingActivity settings = c.get();
        // The counter reads switched-on pushes over the total: three of three before any change.
        assertEquals("3/3", settings.mAttentionPush.getText().toString());

        settings.mAttentionPush.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One click on tv_push_score turns that push off, and the counter drops from 3/3 to 2/3 at
        // once.
        dialog.findViewById(R.id.tv_push_score).performClick();
        assertEquals("2/3", settings.mAttentionPush.getText().toString());
        dialog.dismiss();
        // (signing in read the push switches from the same path with a GET)
        waitFor(() -> server.requests("/user/umeng/match/config").stream().anyMatch(r -> r.method.equals("POST")));
        // Filtering on POST skips the GET made while signing in; the first POST is the one
        // checked.
        String sent = server.requests("/user/umeng/match/config").stream().filter(r -> r.method.equals("POST")).findFirst().get().body;
        assertTrue(sent, sent.contains("\"bkSectionBtn\":false"));

        // pause and stop run before the stored settings are read, so the change must be saved by
        // then.
        c.pause().stop();
        assertEquals(2, BBSettingsService.getSettings().getPush_single_score());
        // commitNow removes the centre at once, before the test returns.
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /**
     * Returns the first BasketballMainFragment in mFragments, or null while none is there, which
     * the wait above treats as not ready.
     */
    private static BasketballMainFragment basketball(CompetitionFragment centre) {
        for (Fragment f : centre.mFragments) {
            if (f instanceof BasketballMainFragment) return (BasketballMainFragment) f;
        }
        return null;
    }
}
