package com.branezo.liveapp.score;

import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.score.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A tall screen, so the whole page is laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineFragmentTest extends AppTest {

    /** The user-centre tab shows the signed-in user's name and counts, and the item grid. */
    @Test
    public void userCentreShowsSignedInUser() {
        SignIn.signIn(server);
        server.put("/user/center/info", "{\"id\":42,\"nickName\":\"Tester\",\"attentCount\":7,\"fansCount\":3}");
        MineFragment f = Host.show(new MineFragment());
        waitForText(f::getView, "Tester");
        waitForText(f::getView, "我的收藏");
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).contains("7"));
        assertTrue(Screen.texts(f.getView()).toString(), Screen.texts(f.getView()).containsAll(java.util.List.of("我的订阅", "我的有料", "粉丝")));
    }

    /** Signed out, the header asks to log in and only the public items stay. */
    @Test
    public void signedOutAsksToLogIn() {
        MineFragment f = Host.show(new MineFragment());
        waitForText(f::getView, "我的收藏");
        assertTrue(Screen.texts(f.getView()).toString(),
                Screen.texts(f.getView()).contains(f.getString(com.branezo.liveapp.R.string.login_or_register)));
    }
}
