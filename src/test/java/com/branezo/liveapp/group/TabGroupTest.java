/*
 * Builds the topic-groups screen for a signed-in user with one joined group. It checks that only
 * one tab row and one back button show. It then follows the create path: tapping create shows a
 * dialog, whose tv_create_group button leads to CreateGroupActivity, with the qualification check
 * requested exactly once on the way.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.create.activity.CreateGroupActivity;
import com.branezo.liveapp.group.main.TabGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Topic groups: creating a group asks the stand-in for the qualification first, then opens the create screen. */
@Config(qualifiers = "w411dp-h891dp")
public class TabGroupTest extends AppTest {

    private Activity open() {
        SignIn.signIn(server);
        server.put("/chat/group/join", "[{\"id\":8,\"groupNum\":2002,\"groupName\":\"西甲夜话\",\"desc\":\"西甲深夜聊球\",\"topic\":1}]");
        return Robolectric.buildActivity(TabGroupActivity.class, new Intent(MyApp.getContext(), TabGroupActivity.class)).setup().get();
    }

    @Test
    public void createGroupChecksTheQualification() {
        // The check endpoint answers 2, and with that answer the flow must still reach the create
        // screen.
        server.put("/chat/group/qualified/check", "2");
        Activity groups = open();
        // One row of tabs (the segment tabs) and one back picture.
        assertTrue(groups.findViewById(R.id.tl_ball_type).isShown() && !groups.findViewById(R.id.indicators).isShown());
        assertTrue(groups.findViewById(R.id.btn_back).isShown() && !groups.findViewById(R.id.iv_back).isShown());
        groups.findViewById(R.id.createGroupBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_group).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still read it.
        waitFor(() -> Shadows.shadowOf(groups).peekNextStartedActivity() != null);
        assertEquals(CreateGroupActivity.class.getName(), Shadows.shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
        // Exactly one check request over the whole flow, dialog step included.
        assertEquals(1, server.requests("/chat/group/qualified/check").size());
    }
}
