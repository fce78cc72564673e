package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@Config(qualifiers = "w360dp-h2000dp")
public class CommunityCircleFragmentTest extends AppTest {

    /** Circle directory: categories and their circles (with their fan counts) from the stand-in; follow on a circle reaches it and the button turns to followed. */
    @Test
    public void categoriesCirclesAndFollow() {
        SignIn.signIn(server);
        server.put("/inform/circle/list", "[{\"title\":\"Mine\",\"children\":[]},"
                + "{\"title\":\"Ball games\",\"children\":[{\"id\":3,\"title\":\"Football Talk\",\"fans\":30,\"follow\":0}]}]");
        server.put("/inform/circle/follow", "true");
        CommunityCircleFragment f = Host.show(CommunityCircleFragment.getInstance(0));
        waitForText(f::getView, "Ball games");
        waitForText(f::getView, "Football Talk");
        // The circle's row shows its fan count.
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).stream().anyMatch(t -> t.contains("30")));

        String follow = f.getString(R.string.add_attention);
        Screen.find(f.getView(), follow).performClick();
        waitFor(() -> !server.requests("/inform/circle/follow").isEmpty());
        String body = server.requests("/inform/circle/follow").get(0).body;
        assertTrue(body, body.contains("3"));
        waitForText(f::getView, f.getString(R.string.added_attention));
    }

    /** 我的圈子 ("Mine") with no circles followed: the empty state shows its picture and message, nothing under it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myCirclesWithNoneShowsJustTheEmptyMessage() throws Exception {
        SignIn.signIn(server);
        server.put("/inform/circle/list", "[{\"title\":\"Mine\",\"children\":[]},"
                + "{\"title\":\"Ball games\",\"children\":[{\"id\":3,\"title\":\"Football Talk\",\"fans\":30,\"follow\":0},"
                + "{\"id\":4,\"title\":\"Hoops Corner\",\"fans\":12,\"follow\":0}]}]");
        CommunityCircleFragment f = Host.show(CommunityCircleFragment.getInstance(0));
        waitForText(f::getView, "Hoops Corner");
        View mine = Screen.find(f.getView(), "Mine");
        while (!mine.hasOnClickListeners()) mine = (View) mine.getParent();
        mine.performClick();
        View state = (View) f.mStateLayout;
        waitFor(() -> state.findViewById(R.id.tv_no_data) != null && state.findViewById(R.id.tv_no_data).isShown());
        assertEquals(Screen.texts(state).toString(), Arrays.asList("您还没有关注的圈子哦~"), Screen.texts(state));
        assertTrue(state.findViewById(R.id.iv_no_data).getWidth() > 0);
        Screen.shot(f.getActivity().getWindow().getDecorView(), "circle_mine_empty");
    }
}
