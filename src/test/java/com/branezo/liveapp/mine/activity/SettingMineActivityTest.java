package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingMineActivityTest extends AppTest {

    /** Log out: confirm in the dialog, the stand-in hears it, the saved login is gone and the screen closes. */
    @Test
    public void logOut() {
        SignIn.signIn(server);
        Activity a = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        a.findViewById(R.id.tv_btn_login_out).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals("userId=" + SignIn.USER_ID, server.requests("/user/logout").get(0).query.replaceAll(".*(userId=\\d+).*", "$1"));
        assertFalse(LoginService.isAutoLogin());
    }

    /** About: settings row opens the about page, which names the app's version (from the manifest) and the agreement rows. */
    @Test
    public void about() {
        Activity a = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        com.branezo.liveapp.score.ScoreScreens.tap(a.getWindow().getDecorView(), "关于我们");
        assertEquals(AboutUsActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(com.branezo.liveapp.Screen.texts(about.getWindow().getDecorView()).contains("用户协议"));
        assertEquals("版本: 1.0", ((android.widget.TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    }

    /** Back: the settings bar shows a back picture big enough to tap, and a tap closes the screen; the root holds the rows and takes taps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void back() throws Exception {
        Activity a = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        ImageView back = a.findViewById(R.id.iv_back);
        assertTrue(back.getDrawable() != null && back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        com.branezo.liveapp.Screen.shot(a.getWindow().getDecorView(), "setting_mine_back");
        // The root that five quick taps turn into the host menu holds the settings rows.
        android.view.View root = a.findViewById(R.id.ll_root);
        assertTrue(root.getHeight() > 0 && com.branezo.liveapp.Screen.find(root, "清除缓存") != null);
        for (int i = 0; i < 5; i++) {
            root.performClick();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow && ShadowDialog.getLatestDialog().isShowing());
        // The stand-in has no push token, so nothing is copied and no toast says it was.
        assertTrue(ShadowToast.getLatestToast() == null);
        back.performClick();
        assertTrue(a.isFinishing());
    }
}
