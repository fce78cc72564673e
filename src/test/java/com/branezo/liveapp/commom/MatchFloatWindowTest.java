package com.branezo.liveapp.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.view.MatchFloatView;
import com.branezo.liveapp.entity.FloatMatchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The floating match window the match detail screens add a match to: it floats over the app,
 * hides while the app is in the background, and closes when its last match is taken off.
 */
public class MatchFloatWindowTest extends AppTest {

    @Test
    public void floatsWhileTheAppIsShownAndClosesWithItsLastMatch() {
        MatchFloatViewUtils floats = MatchFloatViewUtils.getInstance();
        floats.mFloatView = null; // the singleton outlives each test's app
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();

        FloatMatchBean match = new FloatMatchBean();
        match.setMatchId("1001");
        match.setMatchType(1);
        floats.addFloatView(MyApp.getContext().getApplicationContext(), match);
        shadowOf(Looper.getMainLooper()).idle();
        MatchFloatView window = floats.mFloatView;
        assertTrue(window.isAttachedToWindow());
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(1, window.getMatchList().size());

        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, window.getVisibility());
        c.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, window.getVisibility());

        floats.removeFloatView(match);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isAttachedToWindow());
        assertTrue(MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.isEmpty());
    }
}
