package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.Start;
import com.branezo.liveapp.fragmentation.view.BottomBarTab;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.widget.CustomUserDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
            assertFalse(titles.get(i), Screen.texts(page.getView()).isEmpty());
        }
    }
}
