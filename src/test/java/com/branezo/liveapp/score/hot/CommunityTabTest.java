/*
 * Covers community posts in two places. One is the 社区 bottom tab, opened through MainTabs with
 * "communityMenu" as the menu list. The other is DynamicFragment, the post list for a match. Posts
 * come from the stubbed /inform/post/list/general endpoint, whose request bodies carry the match
 * id and the page. The last test swaps that stub partway through so that one load-more fails, then
 * checks which page the retry asks for.
 */
package com.branezo.liveapp.score.hot;

import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.score.fragment.DynamicFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesCommunityFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The "社区" bottom tab: its 热门 / 关注 tabs, the 热门 page showing the community's posts. */
@Config(qualifiers = "w411dp-h2400dp")
public class CommunityTabTest extends AppTest {

    @Test
    public void communityTabShowsHotPosts() {
        // The circle list stub holds one circle, and its id 3 matches the post's circleId.
        server.put("/inform/circle/list", "[{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12}]");
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\","
                + "\"circleName\":\"Football Talk\",\"circleId\":3,\"likeNum\":2,\"commentNum\":4}],\"next\":0,\"total\":1}");
        HeadlinesCommunityFragment tab = MainTabs.open(server, "[\"communityMenu\"]", "社区", HeadlinesCommunityFragment.class);
        waitForText(tab::getView, "Who wins tonight?");
        List<String> shown = Screen.texts(tab.getView());
        assertTrue(shown.toString(), shown.contains("热门") && shown.contains("关注") && shown.contains("Ann"));
    }

    /** A match's posts (DynamicFragment, for match type and id): both posts listed, the posting button above the list's foot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void matchPostsListBothPosts() throws Exception {
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\",\"likeNum\":2},"
                + "{\"id\":12,\"userName\":\"Ben\",\"title\":\"Derby lineups are out\",\"commentNum\":4}],\"next\":0,\"total\":2}");
        // getInstance(1, 88) is given match type 1 and match id 88, and the 88 must reach the
        // request body as matchId.
        DynamicFragment f = Host.show(DynamicFragment.getInstance(1, 88));
        waitForText(f::getView, "Derby lineups are out");
        Screen.shot(f.getView(), "match-posts");
        List<String> shown = Screen.texts(f.getView());
        assertTrue(shown.toString(), shown.contains("Who wins tonight?") && shown.contains("发帖"));
        assertTrue(server.requests("/inform/post/list/general").get(0).body.contains("\"matchId\":88"));
    }

    /** A match's posts: the page of a load-more that fails is asked for again by the next load-more. */
    @Test
    public void failedLoadMoreIsAskedForAgain() {
        // next 1 with total 2 leaves one more page to load.
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\"}],\"next\":1,\"total\":2}");
        DynamicFragment f = Host.show(DynamicFragment.getInstance(1, 88));
        waitForText(f::getView, "Who wins tonight?");
        // putBody replaces the whole answer with a code 500 body, after which the fragment's state
        // layout must reach ERROR.
        server.putBody("/inform/post/list/general", "{\"code\":500,\"message\":\"busy\"}");
        f.loadMore();
        waitFor(() -> f.mStateLayout.getCurrentState() == com.veldetor.statelayout.StateLayout.ERROR);
        // A good page is stubbed before the second load-more.
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":12,\"userName\":\"Ben\",\"title\":\"Derby lineups are out\"}],\"next\":0,\"total\":2}");
        f.loadMore();
        // Three requests are expected: the first load, the failed load-more and the retry.
        waitFor(() -> server.requests("/inform/post/list/general").size() == 3);
        String body = server.requests("/inform/post/list/general").get(2).body;
        // The retry must ask for page 2 again, the page that failed, rather than moving on.
        assertTrue(body, body.contains("\"page\":2"));
    }
}
