/*
 * Follows one match through the singleton MatchFloatViewUtils: adding it attaches a
 * MatchFloatView, moving the host activity to the background and back switches the view between
 * GONE and VISIBLE, tapping it opens a dialog listing the match, and removing the match detaches
 * the view and empties the static followed-id list. The singleton's view field outlives each test,
 * so it is cleared first. After each step the main looper is idled so posted work has run before
 * the assertions.
 */
package com.branezo.liveapp.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.view.MatchFloatView;
import com.branezo.liveapp.entity.FloatMatchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The floating match window the match detail screens add a match to: it floats over the app,
 * hides while the app is in the background, and closes when its last match is taken off.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchFloatWindowTest extends AppTest {

    @Test
    public void floatsWhileTheAppIsShownAndClosesWithItsLastMatch() throws Exception {
        MatchFloatViewUtils floats = MatchFloatViewUtils.getInstance();
        floats.mFloatView = null; // the singleton outlives each test's app
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // Set between building and setup so onCreate already sees the theme when it creates the
        // content.
        c.get().setTheme(R.style.AppTheme);
        c.setup();

        FloatMatchBean match = new FloatMatchBean();
        match.setMatchId("1001");
        match.setMatchType(1);
        // The view is added with the application context, and the same MatchFloatView object is
        // then checked through every later step.
        floats.addFloatView(MyApp.getContext().getApplicationContext(), match);
        shadowOf(Looper.getMainLooper()).idle();
        MatchFloatView window = floats.mFloatView;
        assertTrue(window.isAttachedToWindow());
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(1, window.getMatchList().size());

        // Only the visibility is checked here; the window itself is reused below, so hiding must
        // not replace it.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, window.getVisibility());
        c.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, window.getVisibility());

        // The tap target holds the avatar; it opens the list, whose backdrop fills the window and closes it.
        View target = window.findViewById(R.id.ll_float_layout);
        // The avatar's direct parent is the tap target, so a tap on the avatar reaches the layout
        // that opens the list.
        assertSame(target, window.findViewById(R.id.avatar_view).getParent());
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        View backdrop = list.findViewById(R.id.state_layout_base_recycler_view_activity);
        RecyclerView rows = list.findViewById(R.id.recyclerView_base);
        assertSame(backdrop, rows.getParent());
        assertEquals(1, rows.getAdapter().getItemCount());
        // The backdrop is taller than the one-row list, so part of it lies outside the rows and a
        // tap there reaches the backdrop, which closes the dialog.
        assertTrue(backdrop.getHeight() > rows.getHeight());
        Screen.shot(list.getWindow().getDecorView(), "match_float_list");
        backdrop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShowing());

        // Removing the only match detaches the window and must also clear FOLLOW_MATCH_ID_LIST,
        // which is static and so shared beyond this test.
        floats.removeFloatView(match);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isAttachedToWindow());
        assertTrue(MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.isEmpty());
    }
}
