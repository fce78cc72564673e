/*
 * Opens the followed-videos page for a signed-in user whose followed list is empty. The page must
 * fall back to a heading and a list of recommended authors from the tj endpoint. It then taps the
 * follow button of author 9. The test checks that the follow request carries the signed-in token
 * and that the button is then removed or hidden.
 */
package com.branezo.liveapp.imformation.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoAttentionFragmentTest extends AppTest {

    /** Followed videos, none yet: recommended authors from the stand-in; following one reaches it and hides the button. */
    @Test
    public void noFollowedVideosShowsAuthorsToFollow() {
        SignIn.signIn(server);
        // An empty first page, total 0, is what makes the page show the recommended authors.
        server.put("/inform/short-movie/list", "{\"records\":[],\"total\":0,\"pages\":0}");
        server.put("/inform/short-movie/tj", "[{\"userId\":9,\"userName\":\"Cara\",\"attentionState\":0,"
                + "\"movie\":[{\"id\":5,\"title\":\"Late winner\"}]}]");
        server.put("/user/center/follow/9", "1");
        ShortVideoAttentionFragment f = Host.show(new ShortVideoAttentionFragment());
        waitForText(f::getView, "你可能感兴趣的人");
        waitForText(f::getView, "Cara");

        View follow = f.getView().findViewById(R.id.fl_attention_btn);
        follow.performClick();
        waitFor(() -> !server.requests("/user/center/follow/9").isEmpty());
        // The follow call must be sent with the token that SignIn set up.
        assertEquals(SignIn.TOKEN, server.requests("/user/center/follow/9").get(0).token);
        // Either outcome passes: the button gone from the tree, or still present but not shown.
        waitFor(() -> f.getView().findViewById(R.id.fl_attention_btn) == null
                || !f.getView().findViewById(R.id.fl_attention_btn).isShown());
    }
}
