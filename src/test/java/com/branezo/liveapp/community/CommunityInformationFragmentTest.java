/*
 * Drives the community feed fragment against canned responses for the circle list and the general
 * post list, then checks what it renders and what it does when a posting result comes back. Both
 * tests wait on rendered texts rather than on requests, because the views fill in after Host.show
 * returns. The second test compares the fragment's mItems count before and after onActivityResult,
 * and relies on the reload making a second request to the post list path.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class CommunityInformationFragmentTest extends AppTest {

    /** Community feed (the community tab's 热门 page): hot circles strip, featured titles and post cards. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedShowsCirclesAndPosts() throws Exception {
        // The circle list is a flat array here; two entries let the strip show more than one
        // circle side by side.
        server.put("/inform/circle/list", "[{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12},{\"id\":4,\"title\":\"Derby Fans\",\"postNum\":5}]");
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\","
                + "\"circleName\":\"Football Talk\",\"circleId\":3,\"likeNum\":2,\"commentNum\":4,\"isChosen\":1}],\"next\":0,\"total\":1}");
        CommunityInformationFragment f = Host.show(CommunityInformationFragment.getInstance(true));
        // Ann appears only on the post card, so seeing it means the post list response has been
        // bound, not just the circles.
        waitFor(() -> Screen.texts(f.getView()).contains("Ann"));
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).contains("Football Talk"));
        // The hot circles sit side by side in their strip.
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).contains("Derby Fans"));
        Screen.shot(f.getView(), "community_hot_circles");
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).contains("Who wins tonight?"));
        // The feed's last post scrolls clear of 发帖.
        View list = f.getView().findViewById(R.id.recycler_view);
        assertTrue(Screen.endsAbove(list, f.getView().findViewById(R.id.floating_button_posting)));
    }

    /** Back from a successful post: the feed is rebuilt, not appended to, so no row shows twice. */
    @Test
    public void reloadAfterPostingKeepsOneCopy() {
        server.put("/inform/circle/list", "[{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12}]");
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\","
                + "\"circleName\":\"Football Talk\",\"circleId\":3,\"isChosen\":1}],\"next\":0,\"total\":1}");
        CommunityInformationFragment f = Host.show(CommunityInformationFragment.getInstance(true));
        waitFor(() -> Screen.texts(f.getView()).contains("Ann"));
        // The baseline is whatever rows the first load built; with the same responses served
        // again, a rebuilt list matches it while an appended one would be larger.
        int rows = f.mItems.size();
        f.onActivityResult(CommunityInformationFragment.RQ_POSITING, android.app.Activity.RESULT_OK, null);
        // Waiting for both a second post-list request and the refresh layout to be visible again
        // means the reload has been bound before counting, not merely sent.
        waitFor(() -> server.requests("/inform/post/list/general").size() == 2
                && f.getView().findViewById(R.id.refresh_layout_recyclerview).getVisibility() == View.VISIBLE);
        // Putting mItems in the message shows which rows came twice when the counts differ.
        assertEquals(f.mItems.toString(), rows, f.mItems.size());
    }
}
