package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class CommunityAttentionFragmentTest extends AppTest {

    /** Followed posts: the signed-in user's followed posts from the stand-in, asked with the user's token. */
    @Test
    public void followedPosts() {
        SignIn.signIn(server);
        server.put("/inform/post/list/follow", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\","
                + "\"circleName\":\"Football Talk\",\"circleId\":3}],\"next\":0,\"total\":1}");
        CommunityAttentionFragment f = Host.show(new CommunityAttentionFragment());
        waitForText(f::getView, "Who wins tonight?");
        assertEquals(SignIn.TOKEN, server.requests("/inform/post/list/follow").get(0).token);
    }

    /** Signed out: no request, a sign-in prompt instead of the list. */
    @Test
    public void signedOutShowsLoginPrompt() {
        CommunityAttentionFragment f = Host.show(new CommunityAttentionFragment());
        waitForText(f::getView, "登录后才可以查看您关注的内容哦");
        // The error state's picture shows and its button (white words) has a coloured background.
        android.view.View button = f.getView().findViewById(com.branezo.liveapp.R.id.fl_refresh);
        assertTrue(f.getView().findViewById(com.branezo.liveapp.R.id.iv_error).getWidth() > 0 && button.isShown() && button.getBackground() != null);
        assertTrue(server.requests("/inform/post/list/follow").isEmpty());
    }
}
