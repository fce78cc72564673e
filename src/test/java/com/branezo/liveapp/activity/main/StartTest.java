package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.Start;
import com.branezo.liveapp.fragmentation.view.BottomBarTab;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.widget.CustomUserDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The app's start: consent on the first run, then the domain config, the server menu and MainActivity's tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksConsentAndAgreeingGoesOnToMainActivity() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Start.follow(welcome, 5);

        CustomUserDialog dialog = (CustomUserDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screen.texts(Screen.top(welcome)).contains("用户隐私政策概要"));
        assertTrue(server.requests("/api/apiDomain/config").isEmpty());

        dialog.checkBox.performClick();
        dialog.bt_confirm.performClick();

        Activity shown = Start.follow(welcome, 50);
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_can_init_app"));
        assertEquals(1, server.requests("/api/apiDomain/config").size());
        assertTrue(shown instanceof MainActivity);
    }

    @Test
    public void laterRunShowsTheTabsOfTheServerMenu() {
        // The 有料 tab's followed-matches row binds its list as given: the back end sends [] for none.
        server.put("/tj/match/index", "[]");
        server.put("/inform/apk/menu", "{\"status\":0,\"tabBar\":[\"score\",\"live\",\"recMenu\",\"communityMenu\",\"DataMenu\",\"userCenter\"]}");
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_can_init_app", true);
        // A first-launch date stored in another form does not parse; the start goes on all the same.
        com.dralario.chat.utils.MMKVUtils.setString("pref_first_launch_date", "2026/12/17");

        Activity shown = Start.run(WelcomeActivity.class);

        assertEquals(1, server.requests("/api/apiDomain/config").size());
        assertEquals(1, server.requests("/inform/apk/menu").size());
        assertTrue(Screen.describe(shown), shown instanceof MainActivity);
        MainActivity main = (MainActivity) shown;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.mBottomBar.getChildCount(); i++) {
            titles.add(((BottomBarTab) main.mBottomBar.getChildAt(i)).getTitle());
        }
        assertEquals(Arrays.asList("赛事", "直播", "有料", "社区", "数据", "我的"), titles);

        for (int i = 0; i < titles.size(); i++) {
            main.mBottomBar.getChildAt(i).performClick();
            Start.follow(main, 10);
            assertEquals(i, main.mViewPager.getCurrentItem());
            Fragment page = main.mFragments.get(i);
            assertTrue(titles.get(i), page.isResumed());
            // A page shows its loading ring alone until its first answer comes.
            waitFor(() -> !Screen.texts(page.getView()).isEmpty());
        }
    }

    /** Backing out of the splash before its 3 s are up: the main screen does not open after the user left. */
    @Test
    public void splashLeftBeforeItsDelayOpensNoMainScreen() {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_can_init_app", true);
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> !server.requests("/inform/apk/menu").isEmpty());
        c.get().finish();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, mainScreensStarted());
    }

    /** The splash recreated (e.g. turned) before its 3 s are up: the main screen opens once, not once per splash. */
    @Test
    public void splashRecreatedBeforeItsDelayOpensTheMainScreenOnce() {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_can_init_app", true);
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> !server.requests("/inform/apk/menu").isEmpty());
        c.recreate();
        waitFor(() -> server.requests("/inform/apk/menu").size() == 2);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, mainScreensStarted());
    }

    private static int mainScreensStarted() {
        int n = 0;
        for (Intent i; (i = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(i.getComponent().getClassName())) n++;
        }
        return n;
    }

    /** The guide: its picture pages in a pager; swiping onto the last (empty) page opens MainActivity and closes the guide. */
    @Test
    public void guidePagesSwipeOnToTheMainScreen() {
        GuideMainActivity guide = Robolectric.buildActivity(GuideMainActivity.class).setup().get();
        assertEquals(4, guide.mViewPager.getAdapter().getCount());
        assertTrue(guide.mFragments.get(0).getView().isShown());
        guide.mViewPager.setCurrentItem(1);
        assertTrue(guide.mFragments.get(1).getView().isShown());

        guide.mViewPager.setCurrentItem(3);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** The full-screen ad over the main screen (the first of the ads sent); closing it hides its picture and close button too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullScreenAdClosesWithItsPicture() throws Exception {
        server.put("/tj/match/index", "[]");
        server.put("/inform/advert/v2/adv", "[{\"id\":7,\"title\":\"Cup final\",\"bannerImg\":\"http://127.0.0.1:9/ad1.png\"},"
                + "{\"id\":8,\"title\":\"Derby\",\"bannerImg\":\"http://127.0.0.1:9/ad2.png\"}]");
        server.put("/inform/apk/menu", "{\"status\":0,\"tabBar\":[\"score\",\"userCenter\"]}");
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_can_init_app", true);
        MainActivity main = (MainActivity) Start.run(WelcomeActivity.class);
        waitFor(() -> main.ivMainAdv.isShown());
        View root = main.findViewById(android.R.id.content);
        Screen.shot(root, "main-ad");
        assertTrue(main.ivMainAdvClose.isShown());
        assertEquals("http://127.0.0.1:9/ad1.png", main.mBannerDataBean.getBannerImg());

        main.ivMainAdvClose.performClick();
        Start.follow(main, 5);
        Screen.shot(root, "main-tabs");
        assertFalse(main.ivMainAdv.isShown() || main.ivMainAdvClose.isShown());
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("Title"));
        // The tabs' bar is at the foot of the screen, under the pages.
        assertEquals(root.getHeight(), main.mBottomBar.getBottom());
        assertTrue(main.mViewPager.getBottom() <= main.mBottomBar.getTop());
    }
}
