/*
 * Drives the topic-groups screen against the test server. A signed-in user sees one recommended
 * group and taps 加入. After the slider check, the app posts the join and the pager moves to the
 * joined-groups page, where the row's layout is checked by screen position. GROUP and slide() are
 * shared with SearchGroupTest, so both tests depend on the dialog being a CustomVerifyDialog whose
 * seekBar field is reachable. The position checks rely on the fixed screen size set by the Config
 * qualifiers.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.group.main.TabGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Topic groups: a recommended group is joined after the slider check and then shows among the joined groups. */
@Config(qualifiers = "w411dp-h891dp")
public class GroupJoinTest extends AppTest {

    /**
     * One group as the server returns it. Id 7 is what the join request must carry as groupId, and
     * isJoin 0 goes with the row offering 加入. Changing the id breaks the body checks here and in
     * SearchGroupTest.
     */
    static final String GROUP = "{\"id\":7,\"groupNum\":1001,\"groupName\":\"英超球迷会\",\"desc\":\"英超每轮聊球\",\"groupCount\":12,\"topic\":1,\"isJoin\":0}";

    /** Drags the slider of the shown verification dialog to the end. */
    static void slide() {
        // Waits until the latest dialog is a CustomVerifyDialog and is showing, so the cast on the
        // next line cannot meet another dialog type.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomVerifyDialog && ShadowDialog.getLatestDialog().isShowing());
        SeekBar bar = ((CustomVerifyDialog) ShadowDialog.getLatestDialog()).seekBar;
        // 100 is SeekBar's default maximum, so this reaches the end only while the dialog leaves
        // that maximum unchanged.
        bar.setProgress(100);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void recommendedGroupIsJoinedAfterTheSlider() throws Exception {
        SignIn.signIn(server);
        // Recommendations hold GROUP, the joined list starts empty and the member call answers
        // true, so the group first appears only as a recommendation.
        server.put("/chat/group/tj", "{\"list\":[" + GROUP + "]}");
        server.put("/chat/group/join", "[]");
        server.put("/chat/group/member", "true");
        TabGroupActivity groups = Robolectric.buildActivity(TabGroupActivity.class,
                new Intent(MyApp.getContext(), TabGroupActivity.class)).setup().get();
        View root = groups.getWindow().getDecorView();
        // Waits on the description rather than the name, because the row's middle target is then
        // found as the parent of the description's view.
        waitForText(() -> root, "英超每轮聊球");
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("加入"));
        // The row's middle tap target holds the group's name and description.
        View middle = (View) Screen.find(root, "英超每轮聊球").getParent();
        waitFor(() -> Screen.find(middle, "英超球迷会") != null);
        Screen.shot(root, "group-recommend-row");
        assertTrue(middle.getId() == R.id.layout_middle && middle.getWidth() > 0 && middle.hasOnClickListeners());

        // Re-stubbed before the tap, so a joined-list request after joining returns GROUP, which
        // is what the second page shows.
        server.put("/chat/group/join", "[" + GROUP + "]");
        Screen.find(root, "加入").performClick();
        slide();
        waitFor(() -> !server.requests("/chat/group/member").isEmpty());
        // The join body must name groupId 7, taken from GROUP.
        assertTrue(server.requests("/chat/group/member").get(0).body, server.requests("/chat/group/member").get(0).body.contains("\"groupId\":7"));
        // Index 1 of the pager is the joined-groups fragment; its view is then searched for the
        // description.
        waitFor(() -> groups.mViewPager.getCurrentItem() == 1);
        waitForText(() -> groups.mFragments.get(1).getView(), "英超每轮聊球");
        // The joined row shows the group's type (赛事群) beside its name, the description under them.
        View joined = groups.mFragments.get(1).getView();
        // Screen coordinates: the type must lie right of the name and within 12 px of its y, and
        // the description lower. For example, name y 300 with type y 306 passes, but type y 320
        // fails.
        int[] name = new int[2], type = new int[2], desc = new int[2];
        Screen.find(joined, "英超球迷会").getLocationOnScreen(name);
        Screen.find(joined, "赛事群").getLocationOnScreen(type);
        Screen.find(joined, "英超每轮聊球").getLocationOnScreen(desc);
        assertTrue(name[0] < type[0] && Math.abs(name[1] - type[1]) < 12 && desc[1] > name[1]);
    }
}
