/*
 * Opens each of the signed-in user's own pages from the user-centre tab and checks what they show
 * from canned server replies. The pages are the home page, wealth level, follows, fans, posts,
 * collections, browse history, messages and reservations. tab() signs in, registers the
 * user-centre info with name, intro and counts, and shows the tab. Each test then reaches a page
 * by tapping a view id or an item title through MineTab, and waits for text from the reply. The
 * later tests cover paging: a failed page that is asked for again, fans that are not duplicated
 * after the activity restarts, and second pages loaded by a simulated pull-up drag.
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.mine.fragment.CollectionMicroVideoFragment;
import com.branezo.liveapp.mine.fragment.MineBrowseFragment;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.MineTab;
import com.branezo.liveapp.score.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's own pages, each reached from the user-centre tab with the stand-in answering. */
@Config(qualifiers = "w360dp-h2000dp")
public class MyPagesTest extends AppTest {

    /**
     * Every test goes through here, so attentCount 7 and fansCount 3 in this reply are the values
     * homePage checks.
     */
    private MineFragment tab() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/user/center/info", "{\"id\":42,\"nickName\":\"Tester\",\"description\":\"My intro\",\"attentCount\":7,\"fansCount\":3}");
        return MineTab.show("我的收藏");
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Home page from the avatar: name, intro, follow and fan counts, and the user's posts below. */
    @Test
    public void homePage() {
        // Here total is a string and the list key is postList; the home page lists this post under
        // its header.
        server.put("/inform/post/list/my", "{\"next\":0,\"total\":\"1\",\"postList\":[{\"id\":5,\"title\":\"Derby day thoughts\",\"userName\":\"Tester\",\"pushTimeStr\":\"1h ago\",\"likeNum\":4,\"commentNum\":2}]}");
        MineFragment f = tab();
        // The name must show on the tab before the avatar is tapped, so the info reply has already
        // been applied.
        waitForText(f::getView, "Tester");
        // Tapping the avatar starts the home page; tapView returns that started activity.
        Activity a = MineTab.tapView(f, R.id.icon_mine);
        waitForText(() -> root(a), "Derby day thoughts");
        assertEquals("7", ((android.widget.TextView) a.findViewById(R.id.tv_attention_count)).getText().toString());
        assertEquals("3", ((android.widget.TextView) a.findViewById(R.id.tv_fans_count)).getText().toString());
        assertTrue(Screen.texts(root(a)).contains("Tester"));
        // Expanded header: the compact toolbar row waits for the collapse; the edit picture sits above the tabs.
        assertEquals(View.GONE, a.findViewById(R.id.rl_toolbar_layout).getVisibility());
        int[] edit = new int[2], tabs = new int[2];
        a.findViewById(R.id.iv_user_edit).getLocationInWindow(edit);
        a.findViewById(R.id.indicators).getLocationInWindow(tabs);
        // A smaller window y for the edit picture than for the tabs means it sits above them.
        assertTrue(edit[1] < tabs[1]);
    }

    /** Wealth level (implicit action WEALTH_LEVEL): level, and what is left to the next level. */
    @Test
    public void wealthLevel() {
        // Level "3", next "4", wealth 150 of 400: the page shows V3 and a gap of 400 - 150 = 250
        // to level 4.
        server.put("/api/user/coin", "{\"level\":\"3\",\"nextLevel\":\"4\",\"wealth\":150,\"nextWealth\":400}");
        Activity a = MineTab.tapItem(tab(), "财富等级");
        waitForText(() -> root(a), "V3");
        assertTrue(Screen.texts(root(a)).contains("还需要250财富经验值达到4级"));
    }

    @Test
    public void follows() {
        // Counts arrive as strings; the row puts the 粉丝数 label before fansCount, which gives "粉丝数
        // 88".
        server.put("/api/attention/pageAttention", "{\"next\":0,\"list\":[{\"userId\":\"9\",\"nickName\":\"Anchor Kim\",\"fansCount\":\"88\"}]}");
        Activity a = MineTab.tapView(tab(), R.id.ll_mine_follow);
        waitForText(() -> root(a), "Anchor Kim");
        assertTrue(Screen.texts(root(a)).contains("粉丝数 88"));
        // The row reads the name over the fan count, beside the avatar.
        int[] name = new int[2], count = new int[2];
        Screen.find(root(a), "Anchor Kim").getLocationInWindow(name);
        Screen.find(root(a), "粉丝数 88").getLocationInWindow(count);
        // The same x with a smaller y stacks the name above the count in one column; an x above 0
        // leaves room for the avatar to their left.
        assertTrue(name[1] < count[1] && name[0] == count[0] && name[0] > 0);
        // The page's two titles, follows selected
        assertTrue(Screen.find(root(a), "我关注的").isSelected() && Screen.find(root(a), "我的粉丝") != null);
    }

    @Test
    public void fans() {
        server.put("/api/attention/pageFans", "{\"next\":0,\"list\":[{\"userId\":\"8\",\"nickName\":\"Fan Zoe\",\"createTime\":\"2024-05-01\"}]}");
        // The fans entry opens MyAttentionActivity, the class that the later paging tests cast it
        // to.
        Activity a = MineTab.tapView(tab(), R.id.ll_mine_fans);
        waitForText(() -> root(a), "Fan Zoe");
    }

    @Test
    public void posts() {
        server.put("/inform/post/list/my", "{\"next\":0,\"total\":\"1\",\"postList\":[{\"id\":6,\"title\":\"Cup final ticket queue\",\"userName\":\"Tester\",\"pushTimeStr\":\"2h ago\",\"likeNum\":12,\"commentNum\":1}]}");
        Activity a = MineTab.tapView(tab(), R.id.my_community);
        waitForText(() -> root(a), "Cup final ticket queue");
        // 12 is the like count, shown as its own text in the row.
        assertTrue(Screen.texts(root(a)).contains("12"));
    }

    @Test
    public void collections() {
        server.put("/inform/info/my/collect", "{\"next\":0,\"total\":1,\"collectList\":[{\"id\":3,\"title\":\"Transfer window wrap\",\"columnName\":\"News\",\"pushTimeStr\":\"2024-05-02\"}]}");
        Activity a = MineTab.tapItem(tab(), "我的收藏");
        waitForText(() -> root(a), "Transfer window wrap");
        // The collection list is requested with type=3; the micro-video tab asks with type=5.
        assertTrue(server.requests("/inform/info/my/collect").get(0).query.contains("type=3"));
    }

    /** Browse history (implicit action BROWSE_RECORD). */
    @Test
    public void browseHistory() {
        server.put("/inform/info/my/history", "{\"next\":0,\"total\":1,\"collectList\":[{\"id\":4,\"title\":\"Late winner analysed\",\"columnName\":\"News\",\"pushTimeStr\":\"2024-05-03\"}]}");
        Activity a = MineTab.tapItem(tab(), "浏览记录");
        waitForText(() -> root(a), "Late winner analysed");
    }

    /** My messages: the likes tab lists who liked what, and the unread marks show on the other tabs. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void messages() throws Exception {
        // commentMark is 2 and the other marks are 0, so only the reply count turns visible while
        // the system count stays gone.
        server.put("/inform/notice/list", "{\"next\":0,\"commentMark\":2,\"sysMark\":0,\"feedbackMark\":0,\"likeMark\":0,"
                + "\"notices\":[{\"userName\":\"Liker Bo\",\"pushTimeStr\":\"5m ago\",\"content\":\"liked your post\"}]}");
        Activity a = MineTab.tapView(tab(), R.id.rl_mine_message);
        waitForText(() -> root(a), "Liker Bo");
        // The count turns visible only after the reply arrives, so the test waits for it instead
        // of asserting at once.
        waitFor(() -> a.findViewById(R.id.tv_reply_count).getVisibility() == View.VISIBLE);
        // The sender's tap target holds the sender's avatar and name.
        View info = (View) Screen.find(root(a), "Liker Bo").getParent();
        Screen.shot(root(a), "mine-like-messages");
        // The name's parent must be the rl_user_info box, which holds the avatar, is laid out with
        // a width and has a click listener.
        assertTrue(info.getId() == R.id.rl_user_info && info.findViewById(R.id.iv_user_header) != null && info.getWidth() > 0 && info.hasOnClickListeners());
        assertEquals(View.GONE, a.findViewById(R.id.tv_system_count).getVisibility());
    }

    /** Match reservations: date-grouped matches; cancelling one asks first, then reaches the stand-in. */
    @Test
    public void reservations() {
        // One date group holds match 77; the cancel request's query must name it.
        server.put("/api/attention/getAttentionMatchByUser", "{\"list\":[{\"date\":\"05-04 Saturday\",\"list\":[{\"id\":77,\"matchId\":\"77\",\"matchType\":1,"
                + "\"isReserve\":1,\"homeName\":\"Red Lions\",\"awayName\":\"Blue Sharks\",\"leagueName\":\"Premier\",\"matchTime\":\"1714820400000\"}]}]}");
        server.put("/api/attention/operAttention", "\"ok\"");
        Activity a = MineTab.tapView(tab(), R.id.my_subscribe);
        waitForText(() -> root(a), "Red Lions");
        assertTrue(Screen.texts(root(a)).contains("05-04 Saturday"));
        a.findViewById(R.id.iv_reserved_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling asks for confirmation first; the request goes out only after confirm.
        assertTrue(Screen.texts(ask.getWindow().getDecorView()).contains("确定取消预约本场比赛?"));
        ask.findViewById(R.id.confirm).performClick();
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        assertTrue(server.requests("/api/attention/operAttention").get(0).query.contains("77"));
    }

    /** A like on a short video opens that video. */
    @Test
    public void likeOnShortVideoOpensThatVideo() {
        // The notice carries an extra with postId 55, and the started video list must begin with
        // that id.
        server.put("/inform/notice/list", "{\"next\":0,\"notices\":[{\"userName\":\"Liker Bo\",\"pushTimeStr\":\"5m ago\",\"content\":\"liked your video\","
                + "\"extra\":{\"postType\":3,\"postId\":55,\"postTitle\":\"Volley\"}}]}");
        Activity a = MineTab.tapView(tab(), R.id.rl_mine_message);
        waitForText(() -> root(a), "Liker Bo");
        // The loop climbs from the name text to the view whose parent is the RecyclerView, the row
        // itself, because the row's click is what is tested.
        View row = Screen.find(root(a), "Liker Bo");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The started intent is read directly, without building the video activity; the first
        // entry of its parcelled list must be video 55.
        android.content.Intent video = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        java.util.List<ShortVideo> list = video.getParcelableArrayListExtra(ShortVideoPagerActivity.EXTRA_VIDEO_LIST);
        assertEquals(55, list.get(0).getId());
    }

    /** A failed next page of fans is asked for again on the next load-more. */
    @Test
    public void fansLoadMoreAsksAgainForAFailedPage() {
        // next 2 marks more fans, so loadMore asks for page 2.
        server.put("/api/attention/pageFans", "{\"next\":2,\"list\":[{\"userId\":\"8\",\"nickName\":\"Fan Zoe\",\"createTime\":\"2024-05-01\"}]}");
        MyAttentionActivity a = (MyAttentionActivity) MineTab.tapView(tab(), R.id.ll_mine_fans);
        waitForText(() -> root(a), "Fan Zoe");
        // From now on the fans request fails with code 500.
        server.putBody("/api/attention/pageFans", "{\"code\":500,\"message\":\"server busy\"}");
        a.mFansFragment.loadMore();
        // The wait also needs the loading dialog closed, so the failure has been handled, not only
        // sent, before the retry.
        waitFor(() -> server.requests("/api/attention/pageFans").size() == 2 && !a.mFansFragment.globalLoadingDialog.isShowing());
        a.mFansFragment.loadMore();
        waitFor(() -> server.requests("/api/attention/pageFans").size() == 3);
        String query = server.requests("/api/attention/pageFans").get(2).query;
        // The third request, the retry, still asks for page 2, so the failed page is not skipped.
        assertTrue(query, query.contains("page=2"));
    }

    /** Coming back to the fans page after loading more shows the first page once. */
    @Test
    public void fansShownOnceAfterComingBack() throws Exception {
        // The same reply with next 2 is reused, and replace swaps the name to tell the pages
        // apart.
        String zoe = "{\"next\":2,\"list\":[{\"userId\":\"8\",\"nickName\":\"Fan Zoe\",\"createTime\":\"2024-05-01\"}]}";
        server.put("/api/attention/pageFans", zoe);
        MineFragment f = tab();
        f.getView().findViewById(R.id.ll_mine_fans).performClick();
        // The activity is built from the intent the tab started, and the controller is kept so the
        // lifecycle can be driven by hand.
        org.robolectric.android.controller.ActivityController<MyAttentionActivity> c = org.robolectric.Robolectric.buildActivity(
                MyAttentionActivity.class, org.robolectric.Shadows.shadowOf(f.requireActivity()).getNextStartedActivity()).setup();
        MyAttentionActivity a = c.get();
        waitForText(() -> root(a), "Fan Zoe");
        server.put("/api/attention/pageFans", zoe.replace("Zoe", "Max"));
        a.mFansFragment.loadMore();
        waitForText(() -> root(a), "Fan Max");
        server.put("/api/attention/pageFans", zoe);
        // The reply is set back to Zoe's page before the stop, so the reload on return gets that
        // page.
        c.pause().stop();
        // Idling for a second and then sleeping lets delayed and background work finish before the
        // activity comes back.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(200);
        c.restart().start().resume();
        // Three requests are made: the first page, the load-more and the reload on return. Only
        // one item remaining shows that the reload replaced the list instead of adding to Zoe and
        // Max.
        waitFor(() -> server.requests("/api/attention/pageFans").size() == 3 && !a.mFansFragment.globalLoadingDialog.isShowing());
        assertEquals(1, a.mFansFragment.mItems.size());
    }

    /** Fifteen collected videos: after the first ten, pulling up at the end asks for the rest. */
    @Test
    public void collectedVideosLoadTheSecondPage() {
        // Builds ten rows with ids 1 to 10 and titles Clip 0 to Clip 9, with commas between them
        // and none before the first.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"Clip ").append(i)
                    .append("\",\"imageList\":[\"http://127.0.0.1/c.png\"],\"pushTimeStr\":\"2024-05-02\"}");
        }
        // total 15 with ten rows and next 2 leaves five rows to fetch on page 2.
        server.put("/inform/info/my/collect", "{\"next\":2,\"total\":15,\"collectList\":[" + rows + "]}");
        MyCollectionActivity a = (MyCollectionActivity) MineTab.tapItem(tab(), "我的收藏");
        // Switches to the micro-video tab by its title.
        Screen.find(root(a), "微视频").performClick();
        CollectionMicroVideoFragment videos = a.mCollectionMicroVideoFragment;
        waitFor(() -> videos.getView() != null && videos.getView().isShown() && videos.mItems.size() == 10);
        // Scrolls far past the end, so the pull-up starts from the bottom of the list.
        videos.mRecyclerView.scrollBy(0, 100000);
        pullUp(videos.mRefreshLayout);
        // Any request carrying both type=5 and page=2 counts, in whatever order the parameters
        // come.
        waitFor(() -> server.requests("/inform/info/my/collect").stream().anyMatch(r -> r.query.contains("type=5") && r.query.contains("page=2")));
    }

    /** Browse history: a next page of the same day shows its item under that day. */
    @Test
    public void browseHistoryNextPageOfTheSameDay() {
        // Both items carry the same day; the second one arrives on page 2.
        server.put("/inform/info/my/history", "{\"next\":2,\"total\":2,\"collectList\":[{\"id\":4,\"title\":\"Late winner analysed\",\"columnName\":\"News\",\"pushTimeStr\":\"2024-05-03\"}]}");
        BaseTabActivity a = (BaseTabActivity) MineTab.tapItem(tab(), "浏览记录");
        waitForText(() -> root(a), "Late winner analysed");
        server.put("/inform/info/my/history", "{\"next\":0,\"total\":2,\"collectList\":[{\"id\":5,\"title\":\"Derby preview\",\"columnName\":\"News\",\"pushTimeStr\":\"2024-05-03\"}]}");
        // The history list is the first fragment of the tab activity.
        MineBrowseFragment history = (MineBrowseFragment) a.mFragments.get(0);
        history.mRecyclerView.scrollBy(0, 100000);
        pullUp(history.mRefreshLayout);
        waitForText(() -> root(a), "Derby preview");
    }

    /** A user's drag upwards over the list's lower half. */
    private static void pullUp(View layout) {
        // All events share the down time t, and each move is 10 ms later and 40 pixels higher than
        // the last.
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts 10 pixels above the bottom edge, in the horizontal middle.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        // Ten moves reach y - 400 at t + 100, and the up at t + 120 ends there, so the whole drag
        // is 400 pixels upwards.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
