/*
 * Covers the support pages of the mine tab: the coin ledger, the FAQ, the feedback form and the
 * version history. Pages are either built directly with Robolectric or reached by tapping a
 * mine-tab item, as a user would. Checks read the texts under each page's decor view, or the
 * request bodies the server recorded.
 */
package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.MineTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The 2000dp height lets the lists lay out all rows as children, which
 * versionHistoryTapAfterListenerSet needs to reach a group's third entry.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SupportTest extends AppTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Coin ledger from the task centre: each reward with its task and date. */
    @Test
    public void coinLedger() {
        SignIn.signIn(server);
        // One record with reward 10 is expected to show as "+10" beside its task name.
        server.put("/api/task/record", "{\"next\":0,\"list\":[{\"reward\":10,\"taskName\":\"Daily sign-in\",\"taskDesc\":\"Day 3\",\"createTime\":\"2024-05-03 08:00\"}]}");
        Activity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The bar's right control on the task centre opens the ledger.
        task.findViewById(R.id.tv_right).performClick();
        Activity a = MineTab.started(task);
        waitForText(() -> root(a), "Daily sign-in");
        assertTrue(Screen.texts(root(a)).contains("+10"));
    }

    /** FAQ (implicit action MINE_QUESTION) is open to signed-out users too: questions with answers. */
    @Test
    public void faq() {
        // No sign-in here, since the FAQ must open for signed-out users.
        Activity a = MineTab.tapItem(MineTab.show("常见问题"), "常见问题");
        waitForText(() -> root(a), "忘记密码怎么办？");
        assertTrue(Screen.texts(root(a)).contains("在登录页点击“忘记密码”，通过手机验证码重新设置密码。"));
        // A question row holds just its question and answer, no copy of the page's bar.
        assertTrue(Screen.texts(root(a)).toString(), !Screen.texts(root(a)).contains("Title"));
    }

    /** Feedback (implicit action FEED_BACK): the form's fields reach the stand-in and the page closes. */
    @Test
    public void feedback() {
        SignIn.signIn(server);
        server.put("/inform/feedback/add", "\"ok\"");
        Activity a = MineTab.tapItem(MineTab.show("意见反馈"), "意见反馈");
        ((EditText) a.findViewById(R.id.edit_network)).setText("WiFi");
        ((EditText) a.findViewById(R.id.edit_brand)).setText("Pixel 8");
        ((EditText) a.findViewById(R.id.edit_content)).setText("Scores lag behind the stream");
        ((EditText) a.findViewById(R.id.edit_contact_method)).setText(SignIn.PHONE);
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);
        String body = server.requests("/inform/feedback/add").get(0).body;
        // Network type is also filled in but not checked; content, device brand and contact must
        // all reach the body.
        assertTrue(body, body.contains("Scores lag behind the stream") && body.contains("Pixel 8") && body.contains(SignIn.PHONE));
    }

    /** Feedback with the default contact method (WeChat): a WeChat id longer than a phone number goes whole. */
    @Test
    public void feedbackWeChatContact() {
        SignIn.signIn(server);
        server.put("/inform/feedback/add", "\"ok\"");
        Activity a = MineTab.tapItem(MineTab.show("意见反馈"), "意见反馈");
        ((EditText) a.findViewById(R.id.edit_network)).setText("WiFi");
        ((EditText) a.findViewById(R.id.edit_brand)).setText("Pixel 8");
        ((EditText) a.findViewById(R.id.edit_content)).setText("Scores lag behind the stream");
        ((EditText) a.findViewById(R.id.edit_contact_method)).setText("wxid_sportsfan2024");
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);
        String body = server.requests("/inform/feedback/add").get(0).body;
        // The 18-character id must appear whole as the contactWay value, not cut to a phone
        // number's length.
        assertTrue(body, body.contains("\"contactWay\":\"wxid_sportsfan2024\""));
    }

    @Test
    public void versionHistory() {
        // No sign-in is needed for the version history.
        Activity a = Robolectric.buildActivity(VersionHistoryActivity.class).setup().get();
        waitForText(() -> root(a), "v1.0");
        assertTrue(Screen.texts(root(a)).contains("2、社区增加新玩法，等你来探索；"));
    }

    /** Listeners set once the versions are shown: a tap on a version group, and on an entry in it, reports its place. */
    @Test
    public void versionHistoryTapAfterListenerSet() {
        Activity a = Robolectric.buildActivity(VersionHistoryActivity.class).setup().get();
        waitForText(() -> root(a), "v1.0");
        androidx.recyclerview.widget.RecyclerView groups = a.findViewById(R.id.recycler_version_history);
        // The entry list sits inside the first group's row.
        androidx.recyclerview.widget.RecyclerView entries = groups.getChildAt(0).findViewById(R.id.recycler_version);
        // Both slots start at -1, so a listener that never fires leaves -1 and fails the array
        // check; an array lets the anonymous listeners write to it.
        int[] tapped = {-1, -1};
        ((com.branezo.liveapp.mine.adapter.VersionRecyclerViewAdapter) groups.getAdapter()).setOnRecyclerViewItemClickListener(new com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tapped[0] = position;
            }

            // Long clicks are not tested, so this listener does nothing.
            @Override
            public void onItemLongClick(int position) {
            }
        });
        ((com.branezo.liveapp.mine.adapter.VersionHistoryRecyclerViewAdapter) entries.getAdapter()).setOnRecyclerViewItemClickListener(new com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tapped[1] = position;
            }

            @Override
            public void onItemLongClick(int position) {
            }
        });
        // The second group reports position 1 and the first group's third entry reports 2, which
        // are the numbers the array must hold.
        groups.getChildAt(1).performClick();
        entries.getChildAt(2).performClick();
        org.junit.Assert.assertArrayEquals(new int[] {1, 2}, tapped);
    }
}
