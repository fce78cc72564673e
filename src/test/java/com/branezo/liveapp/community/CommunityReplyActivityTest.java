package com.branezo.liveapp.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subFragment.CommunityReplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w360dp-h2000dp")
public class CommunityReplyActivityTest extends AppTest {

    /** Post comment thread: the comment and its replies from the stand-in; a reply typed in the footer reaches it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void threadAndReply() throws Exception {
        SignIn.signIn(server);
        server.put("/inform/comment/detail/31", "{\"comments\":[{\"id\":32,\"userName\":\"Bob\",\"content\":\"Agreed\",\"postId\":7}],\"totalNum\":1}");
        server.put("/inform/comment/reply", "true");
        CommunityReplyRes.DataBean.CommentsBean head = new CommunityReplyRes.DataBean.CommentsBean();
        head.id = 31;
        head.postId = 7;
        head.userName = "Fan";
        head.content = "Great match";
        // (as the post detail screen starts it, for a result)
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CommunityReplyActivity.class)
                .putExtra(CommunityReplyActivity.BUNDLE_ID, head);
        Activity a = Robolectric.buildActivity(CommunityReplyActivity.class, started).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "Great match");
        waitForText(() -> root, "Agreed");

        a.findViewById(R.id.edit_chat_community_info).performClick();
        // (clicks bound by ButterKnife are taken again once the main looper has run)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        // The tap-outside backdrop fills the window above the input bar, which holds the field.
        View backdrop = input.findViewById(R.id.rl_root_comment_dialog);
        View bar = input.findViewById(R.id.layout_input_comment_dialog);
        assertTrue(backdrop.getHeight() > bar.getHeight() && input.findViewById(R.id.edit_input_comment_dialog).getParent() == bar);
        com.branezo.liveapp.Screen.shot(input.getWindow().getDecorView(), "community_reply_input");
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("Me too");
        input.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !server.requests("/inform/comment/reply").isEmpty());
        String body = server.requests("/inform/comment/reply").get(0).body;
        assertTrue(body, body.contains("Me too") && body.contains("31"));
        // The post detail gets the comment back with one more reply.
        waitFor(() -> Shadows.shadowOf(a).getResultCode() == 1002);
        CommunityReplyRes.DataBean.CommentsBean back = (CommunityReplyRes.DataBean.CommentsBean)
                Shadows.shadowOf(a).getResultIntent().getSerializableExtra("COMMENT_REPLY_LIKE_NUM");
        org.junit.Assert.assertEquals(1, back.getReplyNum());
    }
}
