package com.branezo.liveapp.community;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.mine.util.LoginConst;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A tall screen, so the whole page is laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class CommentDetailActivityTest extends AppTest {

    /** Post detail: the post and its circle from the stand-in; a like reaches it with the user's token. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithCommentsAndLike() throws Exception {
        SignIn.signIn(server);
        server.put("/inform/post/detail/11", "{\"id\":11,\"userId\":9,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\",\"content\":\"Who wins tonight?\","
                + "\"circleId\":3,\"circleName\":\"Football Talk\",\"commentNum\":1,\"likeNum\":2,\"hasLike\":0,\"readCount\":40,\"auditStatus\":1}");
        server.put("/inform/circle/info/3", "{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12,\"fans\":30}");
        server.put("/inform/comment/list/byPost", "{\"comments\":[{\"id\":31,\"userName\":\"Bob\",\"content\":\"The home side\",\"pushTimeStr\":\"now\","
                + "\"replyNum\":1,\"children\":[{\"id\":41,\"userName\":\"Dee\",\"content\":\"Agreed\"}]},"
                + "{\"id\":32,\"userName\":\"Cy\",\"content\":\"A draw\",\"pushTimeStr\":\"now\"}],\"totalNum\":2}");
        CommentDetailActivity.enter(RuntimeEnvironment.getApplication(), 11);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        waitForText(() -> a.getWindow().getDecorView(), "Ann");
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains("Who wins tonight?"));
        // The post's statement and the circle card's link read as words, not "States" / "Enter circle".
        waitForText(() -> a.getWindow().getDecorView(), "进入圈子");
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains("声明：本文仅代表作者观点，不代表本平台立场"));
        // The user scrolls down to the comments.
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("A draw");
        });
        // Both comments are on screen together.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("The home side"));
        // A comment's reply is shown under it.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Dee：Agreed"));
        Screen.shot(a.getWindow().getDecorView(), "post_comments");

        a.findViewById(R.id.btn_like).performClick();
        waitFor(() -> !server.requests("/inform/post/like/11").isEmpty());
        assertEquals(SignIn.TOKEN, server.requests("/inform/post/like/11").get(0).token);
    }

    /** A like tapped while signed out leads to sign-in; back on the post, it is loaded again for the user: their like shows, with the comments. */
    @Test
    public void signInFromThePostReloadsIt() throws Exception {
        server.put("/inform/post/detail/11", "{\"id\":11,\"userId\":9,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\",\"content\":\"Who wins tonight?\","
                + "\"circleId\":3,\"circleName\":\"Football Talk\",\"commentNum\":1,\"likeNum\":2,\"hasLike\":0,\"auditStatus\":1}");
        server.put("/inform/circle/info/3", "{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12,\"fans\":30}");
        server.put("/inform/comment/list/byPost", "{\"comments\":[{\"id\":32,\"userName\":\"Cy\",\"content\":\"A draw\",\"pushTimeStr\":\"now\"}],\"totalNum\":1}");
        CommentDetailActivity.enter(RuntimeEnvironment.getApplication(), 11);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("A draw");
        });

        a.findViewById(R.id.btn_like).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = Shadows.shadowOf(a).getNextStartedActivityForResult();
        SignIn.signIn(server);
        // The post as the server gives it to the signed-in user, who liked it before.
        server.put("/inform/post/detail/11", "{\"id\":11,\"userId\":9,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\",\"content\":\"Who wins tonight?\","
                + "\"circleId\":3,\"circleName\":\"Football Talk\",\"commentNum\":1,\"likeNum\":3,\"hasLike\":1,\"auditStatus\":1}");
        // LoginActivity's answer on a sign-in.
        Shadows.shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("loginStatus", LoginConst.CODE_SUCCESS));
        waitFor(() -> a.findViewById(R.id.btn_like).isSelected());
        // The comments are fetched again and shown in the list.
        waitFor(() -> server.requests("/inform/comment/list/byPost").size() == 2);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.isShown() && Screen.texts(list).contains("A draw");
        });
        assertEquals("3", ((android.widget.TextView) a.findViewById(R.id.btn_like)).getText().toString());
    }
}
